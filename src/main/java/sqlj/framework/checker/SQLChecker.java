package sqlj.framework.checker;

import java.sql.Connection;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.HasOptions;

/**
 * An SQL checker analyses SQL operations, either offline (without a
 * connection) or online against a database. Checkers are created by
 * class name and need a public constructor without arguments.
 */
public interface SQLChecker extends HasOptions
{
  /**
   * Categorizes the operation, sets the modes of its host items and
   * reports problems in the error log. The connection is null when
   * checking offline.
   */
  public void describeSQLOperation(ErrorLog el, Connection conn,
                                   SQLOperation op);

  /**
   * Whether this checker can check against the database with the given
   * product name and version.
   */
  public boolean supportsDatabase(ErrorLog el, Connection conn,
                                  String dbName, String dbVersion);
}
