package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.jdbc.OracleConnection: a connection with the vendor's
 * statement cache keyed by a caller's string and the flag that makes queries return their rows as
 * a cursor. The stand-in driver (oracle.jdbc.driver.OracleDriver) implements it over a PostgreSQL
 * connection; it keeps no statement cache, so its size is 0 and a keyed lookup finds nothing.
 */
public interface OracleConnection extends Connection
{
  int getStmtCacheSize();

  PreparedStatement prepareStatementWithKey(String key) throws SQLException;

  CallableStatement prepareCallWithKey(String key) throws SQLException;

  boolean getCreateStatementAsRefCursor();

  void setCreateStatementAsRefCursor(boolean value);
}
