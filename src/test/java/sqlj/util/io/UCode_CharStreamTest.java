/*
 * Reads byte arrays through UCode_CharStream in a named encoding. It checks the characters
 * returned, the line.column end position after each read, the token image, backup and the errors
 * counted in the ErrorLogger. BeginToken starts a token and readChar continues it.
 */
package sqlj.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class UCode_CharStreamTest
{
  private ErrorLogger log = new ErrorLogger();

  private UCode_CharStream stream(byte[] bytes, String encoding) throws Exception
  {
    return new UCode_CharStream(new ByteArrayInputStream(bytes), encoding, log);
  }

  /**
   * Formats the end position of the last character read, for example "2.1".
   */
  private static String pos(CharStream s)
  {
    return s.getEndLine() + "." + s.getEndColumn();
  }

  /** Line ends of any kind count as one LF; columns start at 1 on each line. */
  @Test
  public void positionsAcrossLineEnds() throws Exception
  {
    CharStream s = stream("ab\r\ncd\re".getBytes("8859_1"), "8859_1");
    assertEquals('a', s.BeginToken());
    assertEquals("1.1", pos(s));
    assertEquals('b', s.readChar());
    assertEquals('\n', s.readChar());
    assertEquals("1.3", pos(s));
    assertEquals('c', s.readChar());
    assertEquals("2.1", pos(s));
    assertEquals('d', s.readChar());
    assertEquals('\n', s.readChar());
    assertEquals('e', s.readChar());
    assertEquals("3.1", pos(s));
    // The image runs from BeginToken and holds the converted line ends.
    assertEquals("ab\ncd\ne", s.GetImage());
  }

  /** The bytes are decoded in the given encoding; unicode escapes become their characters. */
  @Test
  public void decodesEncodingAndEscapes() throws Exception
  {
    CharStream s = stream("\u00e9\\u0041x".getBytes("UTF-8"), "UTF8");
    assertEquals('\u00e9', s.BeginToken());
    assertEquals('A', s.readChar());
    assertEquals("1.7", pos(s));
    assertEquals('x', s.readChar());
    assertEquals("1.8", pos(s));
    // Puts back x and A; rereading A again ends at 1.7, so the six-column width of the escape is
    // kept across backup.
    s.backup(2);
    assertEquals('A', s.readChar());
    assertEquals("1.7", pos(s));
    assertEquals(0, log.errorCount());
  }

  /** Bytes that are not valid in the encoding are logged and end the read. */
  @Test
  public void malformedInputIsReported() throws Exception
  {
    // 0xff is never valid in UTF-8; the IOException may come from either call, and the error is
    // logged once.
    CharStream s = stream(new byte[] { 'a', (byte) 0xff, 'b' }, "UTF-8");
    try {
      s.BeginToken();
      s.readChar();
      fail("malformed input read");
    } catch (IOException e) {
    }
    assertEquals(1, log.errorCount());
  }

  @Test(expected = UnsupportedEncodingException.class)
  public void unknownEncodingIsRejected() throws Exception
  {
    // The encoding name is checked when the stream is built, before any byte is read.
    stream(new byte[0], "no-such-encoding");
  }
}
