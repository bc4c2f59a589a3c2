package oracle.jdbc.driver;

import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleSql, which turns JDBC SQL (with ?
 * markers and JDBC escapes) into the SQL the driver sends. The PostgreSQL driver takes JDBC SQL
 * and does that itself, so the SQL this stand-in sends is the JDBC SQL as it is.
 */
public class OracleSql
{
  public OracleSql()
  {
  }

  public String parse(String sql) throws SQLException
  {
    return sql;
  }
}
