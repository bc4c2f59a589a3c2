/*
 * Marks a wrapped stream as Unicode characters; the length stays -1 unless one is given.
 */
package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of Unicode characters (two bytes each).
 */
public class UnicodeStream extends StreamWrapper
{
  public UnicodeStream(InputStream in)
  {
    super(in);
  }

  public UnicodeStream(InputStream in, int length)
  {
    super(in, length);
  }
}
