package sqlj.framework.checker;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.HasOptions;

/**
 * The database access a checker needs: describing queries, describing
 * stored procedures and parsing statements.
 */
public interface SimpleChecker extends HasOptions
{
  /** Whether the given database can be used. */
  public boolean supportsDatabase(ErrorLog el, Connection conn,
                                  String dbName, String dbVersion);

  /** Describes the result of the query of the operation, or null. */
  public ResultSetMetaData describeResultSet(ErrorLog el, Connection conn,
                                             SQLOperation op);

  /**
   * Describes a stored procedure or function whose name is given as a
   * Vector of SQLTokens. Returns one sqlj.runtime.profile.RTResultSet per
   * signature, with rows in the layout of
   * DatabaseMetaData.getProcedureColumns, or null.
   */
  public Enumeration getProcedureColumns(ErrorLog el, Connection conn,
                                         Vector qualifiedName);

  /** Parses the statement, with the SQL types of its host items. */
  public void parse(ErrorLog el, Connection conn, SQLOperation op,
                    short[] sql_types);
}
