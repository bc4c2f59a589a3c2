package oracle.jpub;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/* Input stream that supplies one extra newline character once the
 * underlying stream is exhausted, so that the last line of the input
 * is always terminated.
 */

public class LFInputStream extends FilterInputStream {
  /**
   * Stream that appends one newline after the underlying data ends.
   */
  public LFInputStream(InputStream i) {
    super(i);
  }

  private boolean eofSeen = false;

  public int available() throws IOException {
    // Counts the pending trailing newline.
    return super.available()+1;
  }

  public int read() throws IOException {
    int i = super.read();
    // Only the first end of stream becomes a newline; later reads return -1.
    if (i == -1 && !eofSeen) {
      eofSeen = true;
      return 0x0A;
    }
    return i;
  }

  public int read(byte[] b, int off, int len) throws IOException {
    int i = super.read(b, off, len);
    // The newline is added only when the underlying stream reports end of stream, as a single
    // newline byte.
    if (i < 0 && len > 0 && !eofSeen) {
      eofSeen = true;
      b[off] = (byte)0x0A;
      return 1;
    }
    return i;
  }

}
