package sqlj.framework.checker;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import sqlj.framework.JSClass;

/**
 * SQL type properties that a simple checker needs for executing
 * statements against a database.
 */
public interface SQLTypeProperties
{
  /**
   * Binds an SQL NULL of the SQL type that fits the given Java type
   * at the given position of the statement.
   */
  public void bindNull(JSClass bindType, int pos, PreparedStatement pstmt)
    throws SQLException;
}
