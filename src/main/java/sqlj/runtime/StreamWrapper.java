/*
 * Wraps an input stream so reads pass through FilterInputStream, and records a declared length
 * alongside it for binding.
 */
package sqlj.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An input stream passed to or read from the database as a stream
 * column or parameter. Binding it needs its length in bytes.
 */
public class StreamWrapper extends FilterInputStream
{
  /**
   * Declared length from the constructor; -1 means none was given. Nothing here compares it with
   * the bytes actually read.
   */
  private int m_length;

  public StreamWrapper(InputStream in)
  {
    this(in, -1);
  }

  public StreamWrapper(InputStream in, int length)
  {
    super(in);
    m_length = length;
  }

  /** The wrapped stream */
  public InputStream getInputStream()
  {
    return in;
  }

  /** The length in bytes, or -1 if not set */
  public int getLength()
  {
    return m_length;
  }
}
