/*
 * Wraps an input stream exactly as AsciiStream does, passing the stream and an optional length to
 * the superclass; the distinct class is the only difference.
 */
package oracle.sqlj.runtime;

import java.io.InputStream;

import sqlj.runtime.AsciiStream;

/**
 * An ASCII stream bound or read as national character data.
 */
public class NcharAsciiStream extends AsciiStream
{
  public NcharAsciiStream(InputStream in)
  {
    super(in);
  }

  public NcharAsciiStream(InputStream in, int length)
  {
    super(in, length);
  }
}
