package oracle.sql;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Vector;

/*
 * Stands in for the vendor driver's reading and writing of SQLData classes: the stand-in driver
 * reads an object as the class a type map gives for its type, and binds a SQLData object as a
 * STRUCT, through the streams (OracleJdbc2SQLInput, OracleSQLOutput) made here over the
 * attribute values.
 */
public class SQLDataStream implements InvocationHandler
{
  private Object[] m_attrs;
  private StructDescriptor m_descriptor;
  private Map m_map;
  private Connection m_conn;
  private int m_next;
  private boolean m_wasNull;
  private Vector m_out = new Vector();

  private SQLDataStream(Object[] attrs, StructDescriptor descriptor, Map map, Connection conn)
  {
    m_attrs = attrs;
    m_descriptor = descriptor;
    m_map = map;
    m_conn = conn;
  }

  /**
   * A value read (a composite value, or the text of one with the dictionary name of its type) as
   * an object of the class the map gives for its object type, else as a STRUCT; a value of
   * another type as it is.
   */
  public static Object read(Object v, String type, Map map, Connection c) throws SQLException
  {
    StructDescriptor d;
    try
    {
      if (type == null)
        type = String.valueOf(v.getClass().getMethod("getType").invoke(v)).replace("\"", "");
      d = StructDescriptor.createDescriptor(type.equals(type.toLowerCase()) ? type.toUpperCase() : type, c);
    }
    catch (Exception e)
    {
      return v;
    }
    Class k = (Class)map.get(d.getName());
    if (k == null) return new STRUCT(v, c);
    try
    {
      SQLData o = (SQLData)k.getConstructor().newInstance();
      SQLDataStream s = new SQLDataStream(new STRUCT(v).getAttributes(), d, map, c);
      o.readSQL((SQLInput)Proxy.newProxyInstance(SQLDataStream.class.getClassLoader(),
                                                 new Class[] { OracleJdbc2SQLInput.class }, s), d.getName());
      return o;
    }
    catch (ReflectiveOperationException e)
    {
      throw new SQLException("cannot make a " + k.getName() + ": " + e);
    }
  }

  /** A SQLData object as the STRUCT of its type that its writeSQL writes. */
  public static STRUCT write(SQLData o, Connection c) throws SQLException
  {
    SQLDataStream s = new SQLDataStream(null, null, null, c);
    o.writeSQL((SQLOutput)Proxy.newProxyInstance(SQLDataStream.class.getClassLoader(),
                                                 new Class[] { OracleSQLOutput.class }, s));
    return new STRUCT(StructDescriptor.createDescriptor(o.getSQLTypeName(), c), c, s.m_out.toArray());
  }

  public Object invoke(Object proxy, Method m, Object[] a) throws Throwable
  {
    String name = m.getName();
    Class r = m.getReturnType();
    if (name.startsWith("write"))
    {
      m_out.addElement(a[0] instanceof SQLData ? write((SQLData)a[0], m_conn) : a[0]);
      return null;
    }
    if (name.equals("wasNull")) return Boolean.valueOf(m_wasNull);
    String type = m_descriptor.getAttributeType(m_next);
    String s = (String)m_attrs[m_next++];
    m_wasNull = s == null;
    if (name.equals("readObject") && type.indexOf('.') >= 0)
      return s == null ? null : read(s, type, m_map, m_conn);
    if (r.isPrimitive())
    {
      BigDecimal b = s == null ? BigDecimal.ZERO : new BigDecimal(s);
      return BigDecimal.class.getMethod(r.getName() + "Value").invoke(b);
    }
    if (s == null) return null;
    if (r == java.sql.Array.class)
    {
      // a collection as the array PostgreSQL reads of its text
      PreparedStatement ps = m_conn.prepareStatement(
        "SELECT ?::" + StructDescriptor.pgName(StructDescriptor.split(type, m_conn)));
      try
      {
        ps.setString(1, s);
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getArray(1);
      }
      finally
      {
        ps.close();
      }
    }
    if (r == String.class) return s;
    // the value of the attribute's type, or of the type read
    Object v = r == BigDecimal.class || type.matches("NUMBER|INTEGER|SMALLINT|REAL|FLOAT|DOUBLE PRECISION")
               ? new BigDecimal(s)
               : r == Timestamp.class || type.matches("DATE|TIMESTAMP")
               ? Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s)
               : type.equals("RAW") ? bytes(s) : s;
    if (name.equals("readOracleObject")) return Datum.fromJdbc(v, m_conn);
    if (r.isInstance(v)) return v;
    throw new SQLFeatureNotSupportedException(name + " of " + type);
  }

  /** The bytes of bytea text (\x followed by hex digits). */
  private static byte[] bytes(String s)
  {
    byte[] b = new byte[(s.length() - 2) / 2];
    for (int i = 0; i < b.length; i++)
      b[i] = (byte)Integer.parseInt(s.substring(2 + 2 * i, 4 + 2 * i), 16);
    return b;
  }
}
