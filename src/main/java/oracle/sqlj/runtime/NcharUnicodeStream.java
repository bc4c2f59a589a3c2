/*
 * Wraps an input stream exactly as UnicodeStream does, passing the stream and an optional length
 * to the superclass; the distinct class is the only difference.
 */
package oracle.sqlj.runtime;

import java.io.InputStream;

import sqlj.runtime.UnicodeStream;

/**
 * A Unicode stream bound or read as national character data.
 */
public class NcharUnicodeStream extends UnicodeStream
{
  public NcharUnicodeStream(InputStream in)
  {
    super(in);
  }

  public NcharUnicodeStream(InputStream in, int length)
  {
    super(in, length);
  }
}
