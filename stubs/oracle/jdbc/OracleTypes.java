package oracle.jdbc;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.jdbc.OracleTypes: the SQL type codes generated code and
 * the runtime pass to setNull and registerOutParameter. Where a standard code exists it is that
 * code (java.sql.Types); the stand-in driver maps the others, and the vendor forms of the standard
 * ones, to what the PostgreSQL driver takes (see oracle.jdbc.driver.OracleDriver).
 */
public class OracleTypes
{
  public static final int BIT = Types.BIT;
  public static final int TINYINT = Types.TINYINT;
  public static final int SMALLINT = Types.SMALLINT;
  public static final int INTEGER = Types.INTEGER;
  public static final int BIGINT = Types.BIGINT;
  public static final int REAL = Types.REAL;
  public static final int DOUBLE = Types.DOUBLE;
  public static final int NUMERIC = Types.NUMERIC;
  public static final int NUMBER = Types.NUMERIC;
  public static final int CHAR = Types.CHAR;
  public static final int VARCHAR = Types.VARCHAR;
  public static final int LONGVARCHAR = Types.LONGVARCHAR;
  public static final int NCHAR = Types.NCHAR;
  public static final int VARBINARY = Types.VARBINARY;
  public static final int LONGVARBINARY = Types.LONGVARBINARY;
  public static final int RAW = Types.BINARY;
  public static final int DATE = Types.DATE;
  public static final int TIME = Types.TIME;
  public static final int TIMESTAMP = Types.TIMESTAMP;
  public static final int BLOB = Types.BLOB;
  public static final int CLOB = Types.CLOB;
  public static final int NCLOB = Types.NCLOB;
  public static final int STRUCT = Types.STRUCT;
  public static final int ARRAY = Types.ARRAY;
  public static final int REF = Types.REF;
  public static final int ROWID = Types.ROWID;
  public static final int OTHER = Types.OTHER;
  /** A cursor (result set) value; PostgreSQL's refcursor. */
  public static final int CURSOR = -10;
  /** A server-side file locator; PostgreSQL has none. */
  public static final int BFILE = -13;
}
