package sqlj.runtime;

import java.sql.SQLException;

/**
 * An iterator whose columns are read by position, with FETCH ... INTO.
 */
public interface PositionedIterator extends ResultSetIterator
{
  /** True once a FETCH has gone past the last row */
  public boolean endFetch() throws SQLException;
}
