/*
 * Declares the row iteration that every SQLJ iterator shares: next moves through rows,
 * getResultSet exposes the JDBC result behind them, and close releases it.
 */
package sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An iterator over the rows of a query result.
 */
public interface ResultSetIterator
{
  /** Release the result set */
  public void close() throws SQLException;

  /** The JDBC result set behind this iterator */
  public ResultSet getResultSet() throws SQLException;

  public boolean isClosed() throws SQLException;

  /** Advance to the next row; false when there is none */
  public boolean next() throws SQLException;
}
