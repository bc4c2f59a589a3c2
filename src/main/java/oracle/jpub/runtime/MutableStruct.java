/*
 * Holds the attribute values of an object for a published class. They come either as given by the
 * caller or lazily read from a STRUCT. m_sqlTypes and m_factories run parallel to the values and
 * choose each one's conversion. The static toJava, toOracle and toDatum convert single values and
 * are shared with MutableArray, so both classes convert their elements alike. getAttribute stores
 * the converted value back, while getOracleAttribute leaves it as read.
 */
package oracle.jpub.runtime;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * The attribute values of an object held by a published class. Values are kept as they were read
 * (a STRUCT's attributes) until an accessor asks for one; it is then converted to the Java type
 * of the attribute's SQL type code (or, where the attribute has a factory, to the published class
 * the factory makes) and kept so. toDatum turns the values back into a STRUCT.
 */
public class MutableStruct
{
  private Object[] m_attrs;
  private STRUCT m_struct;
  /**
   * One SQL type code per attribute, in the order of the attribute values.
   */
  private int[] m_sqlTypes;
  /**
   * One ORADataFactory or CustomDatumFactory per attribute, or null where the value needs no
   * published class.
   */
  private Object[] m_factories;

  public MutableStruct(Object[] attrs, int[] sqlTypes, ORADataFactory[] factories)
  {
    this(attrs, null, sqlTypes, factories);
  }

  public MutableStruct(Object[] attrs, int[] sqlTypes, CustomDatumFactory[] factories)
  {
    this(attrs, null, sqlTypes, factories);
  }

  public MutableStruct(STRUCT s, int[] sqlTypes, ORADataFactory[] factories)
  {
    this(null, s, sqlTypes, factories);
  }

  public MutableStruct(STRUCT s, int[] sqlTypes, CustomDatumFactory[] factories)
  {
    this(null, s, sqlTypes, factories);
  }

  private MutableStruct(Object[] attrs, STRUCT s, int[] sqlTypes, Object[] factories)
  {
    m_attrs = attrs;
    m_struct = s;
    m_sqlTypes = sqlTypes;
    m_factories = factories;
  }

  private Object[] attrs() throws SQLException
  {
    // When built without values, m_struct must be set; its attributes are read on first use and
    // kept from then on.
    if (m_attrs == null)
      m_attrs = m_struct.getAttributes();
    return m_attrs;
  }

  public Object getAttribute(int i) throws SQLException
  {
    Object v = attrs()[i];
    // A STRUCT attribute read as text is made into a STRUCT on the connection of the STRUCT read,
    // before toJava.
    if (v instanceof String && m_sqlTypes[i] == Types.STRUCT)
      v = new STRUCT(v, m_struct.getJavaSqlConnection());
    v = toJava(v, m_sqlTypes[i], m_factories[i]);
    // Storing the converted value means the next get, and toDatum, use it without converting
    // again.
    m_attrs[i] = v;
    return v;
  }

  public void setAttribute(int i, Object v) throws SQLException
  {
    // attrs() reads the STRUCT first, so setting one attribute keeps the others.
    attrs()[i] = v;
  }

  public Datum getOracleAttribute(int i) throws SQLException
  {
    // The Datum form is not stored back, so the attribute keeps its value as read.
    return toOracle(attrs()[i], m_sqlTypes[i]);
  }

  public void setOracleAttribute(int i, Datum v) throws SQLException
  {
    attrs()[i] = v;
  }

  public Datum toDatum(Connection c, String sqlName) throws SQLException
  {
    Object[] a = attrs();
    Object[] values = new Object[a.length];
    for (int i = 0; i < a.length; i++)
      values[i] = toDatum(a[i], c);
    // Every value is turned into a Datum first, so published attributes become their STRUCTs or
    // ARRAYs before the new STRUCT is built.
    return new STRUCT(StructDescriptor.createDescriptor(sqlName, c), c, values);
  }

  /**
   * A published object as the Datum it stands for; other values as they are.
   */
  static Object toDatum(Object v, Connection c) throws SQLException
  {
    if (v instanceof ORAData)
      return ((ORAData) v).toDatum(c);
    // A CustomDatum needs an OracleConnection; any other Connection makes the cast throw
    // ClassCastException.
    if (v instanceof CustomDatum)
      return ((CustomDatum) v).toDatum((OracleConnection) c);
    return v;
  }

  /**
   * A value as read (the text of a composite's field, a value of an array, a Datum) as the Java
   * type of the SQL type code, made into a published class by the factory if there is one; a
   * value already converted stays as it is.
   */
  static Object toJava(Object v, int sqlType, Object factory) throws SQLException
  {
    // STRUCT and ARRAY values are kept whole so a factory can make a published class from them;
    // other Datums become their JDBC value first.
    if (v instanceof Datum && !(v instanceof STRUCT) && !(v instanceof ARRAY))
      v = ((Datum) v).jdbcValue();
    if (v == null || v instanceof ORAData || v instanceof CustomDatum)
      return v;
    // The text form is the fallback input for the types below when the value is not already of a
    // usable class.
    String s = v.toString();
    switch (sqlType)
    {
      case Types.NUMERIC:
      case Types.DECIMAL:
        return v instanceof BigDecimal ? v : new BigDecimal(s);
      case Types.INTEGER:
      case Types.SMALLINT:
        // A Number is truncated by intValue, so 3.7 gives 3, while the text "3.7" makes
        // Integer.valueOf throw NumberFormatException.
        return v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : Integer.valueOf(s);
      case Types.REAL:
        return v instanceof Number ? Float.valueOf(((Number) v).floatValue()) : Float.valueOf(s);
      case Types.FLOAT:
      case Types.DOUBLE:
        return v instanceof Number ? Double.valueOf(((Number) v).doubleValue()) : Double.valueOf(s);
      case Types.DATE:
      case Types.TIMESTAMP:
        if (v instanceof java.util.Date)
          return new Timestamp(((java.util.Date) v).getTime());
        // A 10-character text holds only a date, so " 00:00:00" is added to give Timestamp.valueOf
        // the time it requires.
        return Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s);
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
      case Types.BLOB:
        if (v instanceof byte[])
          return v;
        // Skips 2 leading characters and reads hex pairs: a 6-character text gives (6 - 2) / 2 = 2
        // bytes, from characters 2-3 and 4-5. "FF" is 255, which the byte cast makes -1.
        byte[] b = new byte[(s.length() - 2) / 2];
        for (int i = 0; i < b.length; i++)
          b[i] = (byte) Integer.parseInt(s.substring(2 + 2 * i, 4 + 2 * i), 16);
        return b;
      case Types.STRUCT:
        return create(v instanceof STRUCT ? (STRUCT) v : new STRUCT(v), sqlType, factory);
      case Types.ARRAY:
        ARRAY a = v instanceof ARRAY ? (ARRAY) v : v instanceof Array ? new ARRAY((Array) v)
                : new ARRAY(null, null, ARRAY.parse(s));
        return create(a, sqlType, factory);
      default:
        // CHAR, VARCHAR, CLOB and all other codes give the text form.
        return s;
    }
  }

  private static Object create(Datum d, int sqlType, Object factory) throws SQLException
  {
    if (factory instanceof ORADataFactory)
      return ((ORADataFactory) factory).create(d, sqlType);
    if (factory instanceof CustomDatumFactory)
      return ((CustomDatumFactory) factory).create(d, sqlType);
    // With no factory, the STRUCT or ARRAY itself is returned.
    return d;
  }

  /**
   * A value as read as the oracle.sql type of the SQL type code.
   */
  static Datum toOracle(Object v, int sqlType) throws SQLException
  {
    if (v instanceof Datum)
      return (Datum) v;
    // Conversion runs without a factory, so STRUCT and ARRAY codes give the Datum itself, which is
    // already returned above.
    v = toJava(v, sqlType, null);
    // BLOB and CLOB come from toJava as bytes and text, so they are wrapped here instead of going
    // through Datum.fromJdbc.
    if (v != null && sqlType == Types.BLOB)
      return new BLOB((byte[]) v);
    if (v != null && sqlType == Types.CLOB)
      return new CLOB((String) v);
    return Datum.fromJdbc(v);
  }
}
