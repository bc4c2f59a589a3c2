package oracle.jdbc;

import java.sql.SQLException;
import java.sql.Statement;

/*
 * Stands in for the vendor driver's oracle.jdbc.OracleStatement. creationState() tells whether a
 * statement came from the connection's explicit (keyed) cache; the stand-in keeps none, so its
 * statements are always newly created. defineColumnType is a fetch hint, which the PostgreSQL
 * driver does not need: the server sends each column's type.
 */
public interface OracleStatement extends Statement
{
  /** creationState() of a statement taken from the explicit cache. */
  int EXPLICIT = 2;

  int creationState();

  void closeWithKey(String key) throws SQLException;

  void defineColumnType(int column, int type) throws SQLException;

  void defineColumnType(int column, int type, int size) throws SQLException;

  void defineColumnType(int column, int type, String typeName) throws SQLException;
}
