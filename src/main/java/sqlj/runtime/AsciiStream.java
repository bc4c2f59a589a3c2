/*
 * Marks a wrapped stream as ASCII data; the length stays -1 unless one is given.
 */
package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of ASCII characters.
 */
public class AsciiStream extends StreamWrapper
{
  public AsciiStream(InputStream in)
  {
    super(in);
  }

  public AsciiStream(InputStream in, int length)
  {
    super(in, length);
  }
}
