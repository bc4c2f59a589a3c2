package oracle.sql;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.Datum, the base of its SQL value classes. Here a
 * datum holds the standard JDBC value it was read as, or is to be bound as, and the JDBC type code
 * of that value; the stand-in driver (oracle.jdbc) binds and reads it through standard JDBC.
 */
public abstract class Datum
{
  private final Object m_value;
  private final int m_sqlType;

  protected Datum(Object value, int sqlType)
  {
    m_value = value;
    m_sqlType = sqlType;
  }

  /** The standard JDBC value the stand-in driver binds for this datum. */
  public Object jdbcValue()
  {
    return m_value;
  }

  /** The JDBC type code of the value (oracle.jdbc.OracleTypes). */
  public int getSqlType()
  {
    return m_sqlType;
  }

  public String toString()
  {
    return String.valueOf(m_value);
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass()
           && java.util.Objects.deepEquals(m_value, ((Datum)o).m_value);
  }

  public int hashCode()
  {
    return m_value instanceof byte[] ? java.util.Arrays.hashCode((byte[])m_value)
                                     : java.util.Objects.hashCode(m_value);
  }

  /**
   * The datum for a value read through standard JDBC (null for SQL NULL), by the value's class.
   */
  public static Datum fromJdbc(Object v) throws SQLException
  {
    return fromJdbc(v, null);
  }

  /** The same, a STRUCT with the connection it was read over. */
  public static Datum fromJdbc(Object v, java.sql.Connection conn) throws SQLException
  {
    if (v == null || v instanceof Datum) return (Datum)v;
    if (v instanceof BigDecimal) return new NUMBER((BigDecimal)v);
    if (v instanceof Number) return new NUMBER(new BigDecimal(v.toString()));
    if (v instanceof Boolean) return new NUMBER(((Boolean)v).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO);
    if (v instanceof String) return new CHAR((String)v);
    if (v instanceof java.util.Date) return new DATE(new java.sql.Timestamp(((java.util.Date)v).getTime()));
    if (v instanceof byte[]) return new RAW((byte[])v);
    if (v instanceof Blob) return new BLOB(((Blob)v).getBytes(1, (int)((Blob)v).length()));
    if (v instanceof Clob) return new CLOB(((Clob)v).getSubString(1, (int)((Clob)v).length()));
    if (v instanceof Array) return new ARRAY((Array)v);
    return new STRUCT(v, conn);
  }
}
