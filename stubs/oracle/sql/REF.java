package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.REF, a reference to an object. PostgreSQL has no
 * object references: the value is what the standard JDBC driver reads for the column, and the
 * object behind it can be neither read nor written (the calls the published <Type>Ref classes
 * make say so).
 */
public class REF extends Datum
{
  public REF(Object v)
  {
    super(v, Types.REF);
  }

  /** The connection the reference was read over; none is known to a value read as such. */
  public Connection getConnection() throws SQLException
  {
    // Always null here, where the vendor's REF gives its connection.
    return null;
  }

  public Connection getJavaSqlConnection() throws SQLException
  {
    return getConnection();
  }

  public STRUCT getSTRUCT() throws SQLException
  {
    throw new SQLFeatureNotSupportedException("PostgreSQL has no object references");
  }

  public void setValue(STRUCT value) throws SQLException
  {
    throw new SQLFeatureNotSupportedException("PostgreSQL has no object references");
  }
}
