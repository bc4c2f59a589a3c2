/*
 * Adds the scrollable positioning moves. Each one is delegated to the RTResultSet and passed
 * through moved, so endFetch reports whether the new position holds a row.
 */
package sqlj.runtime.ref;

import java.sql.SQLException;

import sqlj.runtime.ScrollableResultSetIterator;
import sqlj.runtime.profile.RTResultSet;

/**
 * Base of the scrollable iterator classes.
 */
public class ScrollableResultSetIterImpl
  extends ResultSetIterImpl implements ScrollableResultSetIterator
{
  public ScrollableResultSetIterImpl(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public ScrollableResultSetIterImpl(RTResultSet resultSet, int columnCount)
    throws SQLException
  {
    super(resultSet, columnCount);
  }

  public boolean absolute(int row)
    throws SQLException
  {
    return moved(getRTResultSet().absolute(row));
  }

  public boolean first()
    throws SQLException
  {
    return moved(getRTResultSet().first());
  }

  public boolean last()
    throws SQLException
  {
    return moved(getRTResultSet().last());
  }

  public boolean previous()
    throws SQLException
  {
    // A move that finds no row, such as previous before the first row, sets endFetch to true just
    // as a next past the end does.
    return moved(getRTResultSet().previous());
  }

  public boolean relative(int rows)
    throws SQLException
  {
    return moved(getRTResultSet().relative(rows));
  }
}
