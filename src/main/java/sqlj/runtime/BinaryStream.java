/*
 * Marks a wrapped stream as raw bytes; the length stays -1 unless one is given.
 */
package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of uninterpreted bytes.
 */
public class BinaryStream extends StreamWrapper
{
  public BinaryStream(InputStream in)
  {
    super(in);
  }

  public BinaryStream(InputStream in, int length)
  {
    super(in, length);
  }
}
