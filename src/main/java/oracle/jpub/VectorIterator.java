/*
 * Forward-only cursor over a Vector; hasNext reads the size on each call, so elements appended
 * meanwhile are still visited.
 */
package oracle.jpub;

import java.util.Vector;

/**
 * Walks the elements of a Vector in order.
 */
public class VectorIterator
{
  private Vector m_vector;
  private int m_next = 0;

  public VectorIterator(Vector v)
  {
    m_vector = v;
  }

  public boolean hasNext()
  {
    return m_next < m_vector.size();
  }

  public Object next()
  {
    return m_vector.elementAt(m_next++);
  }
}
