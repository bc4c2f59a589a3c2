/*
 * Moves over the rows of an RTResultSet and remembers whether the last move found a row, which
 * endFetch reports. Every move goes through moved, so the scrollable subclass keeps the same flag.
 * The column-count constructor closes the result before raising an error on a mismatch.
 */
package sqlj.runtime.ref;

import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;

/**
 * Base of the iterator classes: iterates over the rows of an RTResultSet.
 * A named iterator finds its columns by name; a positional one checks
 * the number of columns.
 */
public class ResultSetIterImpl
  implements ResultSetIterator
{
  private RTResultSet m_rs;
  /**
   * False until a move fails, so endFetch is false before the first next.
   */
  private boolean m_endFetch = false;

  public ResultSetIterImpl(RTResultSet resultSet)
    throws SQLException
  {
    m_rs = resultSet;
  }

  /**
   * An iterator over a result of columnCount columns.
   *
   * @exception SQLException (RTR-0004) if the result has another number
   *   of columns
   */
  public ResultSetIterImpl(RTResultSet resultSet, int columnCount)
    throws SQLException
  {
    this(resultSet);
    // Example: an iterator declared with 3 columns over a query with 4 gets its result closed and
    // an error naming 3 and 4.
    int found = resultSet.getColumnCount();
    if (found != columnCount)
    {
      // Closed here, since the failing constructor hands no iterator back that could close it.
      resultSet.close();
      RuntimeRefErrors.raise_WRONG_NUM_COLS(columnCount, found);
    }
  }

  /** The index of the column named name */
  protected int findColumn(String name)
    throws SQLException
  {
    return m_rs.findColumn(name);
  }

  /** The result the iterator reads */
  protected RTResultSet getRTResultSet()
  {
    return m_rs;
  }

  public ResultSet getResultSet()
    throws SQLException
  {
    return m_rs.getJDBCResultSet();
  }

  public boolean next()
    throws SQLException
  {
    return moved(m_rs.next());
  }

  /** Notes whether a move of the iterator (next, or a scrollable one) found a row */
  boolean moved(boolean valid)
  {
    // Each move overwrites the flag, so a later successful move clears it again.
    m_endFetch = !valid;
    return valid;
  }

  public boolean endFetch()
    throws SQLException
  {
    return m_endFetch;
  }

  public void close()
    throws SQLException
  {
    m_rs.close();
  }

  public boolean isClosed()
    throws SQLException
  {
    return m_rs.isClosed();
  }
}
