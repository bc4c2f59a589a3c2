/*
 * Declares the cursor moves of a scrollable iterator: to an absolute row, to the first or last
 * row, back one row, or by a relative offset.
 */
package sqlj.runtime;

import java.sql.SQLException;

/**
 * An iterator that can move backwards and to given rows.
 */
public interface Scrollable
{
  public boolean absolute(int row) throws SQLException;

  public boolean first() throws SQLException;

  public boolean last() throws SQLException;

  public boolean previous() throws SQLException;

  public boolean relative(int rows) throws SQLException;
}
