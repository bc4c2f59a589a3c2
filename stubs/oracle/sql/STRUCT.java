package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/*
 * Stands in for the vendor driver's oracle.sql.STRUCT, a value of an object type. Over PostgreSQL
 * that is a composite value: as read, the object the standard JDBC driver returns for it (or the
 * text of a composite nested in another), whose fields getAttributes gives as text; as made from
 * attribute values, a value of the composite type its StructDescriptor names, which the stand-in
 * driver binds as it is.
 */
public class STRUCT extends Datum
{
  private StructDescriptor m_descriptor;
  private Connection m_conn;
  private Object[] m_attrs;

  public STRUCT(Object v)
  {
    super(v, Types.STRUCT);
  }

  /** A value read over the connection conn. */
  public STRUCT(Object v, Connection conn)
  {
    this(v);
    m_conn = conn;
  }

  public STRUCT(StructDescriptor descriptor, Connection conn, Object[] attrs) throws SQLException
  {
    super(pgValue(descriptor.getPgName(), record(descriptor, attrs)), Types.STRUCT);
    m_descriptor = descriptor;
    m_conn = conn;
    m_attrs = attrs;
  }

  private static String record(StructDescriptor descriptor, Object[] attrs) throws SQLException
  {
    if (attrs.length != descriptor.getLength())
      throw new SQLException(descriptor.getName() + " has " + descriptor.getLength()
                             + " attributes, not " + attrs.length);
    StringBuffer b = new StringBuffer("(");
    for (int i = 0; i < attrs.length; i++)
    {
      String s = text(attrs[i]);
      if (i > 0)
        b.append(',');
      if (s != null)
        b.append('"').append(s.replace("\\", "\\\\").replace("\"", "\"\"")).append('"');
    }
    return b.append(')').toString();
  }

  /**
   * A value as PostgreSQL reads it in a composite or array literal; null for NULL.
   */
  static String text(Object v)
  {
    if (v instanceof STRUCT || v instanceof ARRAY)
      return String.valueOf(((Datum) v).jdbcValue());
    if (v instanceof Datum)
      v = ((Datum) v).jdbcValue();
    if (v == null)
      return null;
    if (v instanceof byte[])
    {
      StringBuffer b = new StringBuffer("\\x");
      byte[] a = (byte[]) v;
      for (int i = 0; i < a.length; i++)
        b.append(Character.forDigit((a[i] >> 4) & 15, 16)).append(Character.forDigit(a[i] & 15, 16));
      return b.toString();
    }
    if (v instanceof java.math.BigDecimal)
      return ((java.math.BigDecimal) v).toPlainString();
    return v.toString();
  }

  /**
   * The standard JDBC driver's object for a value of the named type given as text.
   */
  static Object pgValue(String type, String value) throws SQLException
  {
    try
    {
      Class c = Class.forName("org.postgresql.util.PGobject");
      Object o = c.getConstructor().newInstance();
      c.getMethod("setType", String.class).invoke(o, type);
      c.getMethod("setValue", String.class).invoke(o, value);
      return o;
    }
    catch (Exception e)
    {
      throw new SQLException("cannot make a value of " + type + ": " + e);
    }
  }

  /**
   * The attributes: those it was made from, or for a value read the text of each field (null
   * for NULL).
   */
  public Object[] getAttributes() throws SQLException
  {
    // For a value read over a connection, every field comes back as a String, or null for NULL,
    // unlike the vendor driver, whose getAttributes maps each attribute to its Java type, such as
    // a BigDecimal for a NUMBER.
    if (m_attrs == null)
    {
      String s = String.valueOf(jdbcValue());
      Vector v = new Vector();
      int i = 1;
      while (i < s.length())
      {
        StringBuffer f = null;
        if (s.charAt(i) == '"')
        {
          f = new StringBuffer();
          for (i++; i < s.length(); i++)
          {
            char c = s.charAt(i);
            if (c == '\\' || (c == '"' && i + 1 < s.length() && s.charAt(i + 1) == '"'))
              c = s.charAt(++i);
            else if (c == '"')
              break;
            f.append(c);
          }
          i++;
        }
        else
        {
          int end = i;
          while (s.charAt(end) != ',' && s.charAt(end) != ')')
            end++;
          if (end > i)
            f = new StringBuffer(s.substring(i, end));
          i = end;
        }
        v.addElement(f == null ? null : f.toString());
        i++;
      }
      m_attrs = v.toArray();
    }
    return m_attrs;
  }

  public String getSQLTypeName() throws SQLException
  {
    // A value made by the one- or two-argument constructor has no descriptor, so this gives null
    // and getDescriptor gives null, whereas in the vendor driver a STRUCT read from a query gives
    // its type's qualified name.
    return m_descriptor == null ? null : m_descriptor.getName();
  }

  public StructDescriptor getDescriptor()
  {
    return m_descriptor;
  }

  public Connection getJavaSqlConnection() throws SQLException
  {
    return m_conn;
  }

  public Connection getConnection() throws SQLException
  {
    return m_conn;
  }
}
