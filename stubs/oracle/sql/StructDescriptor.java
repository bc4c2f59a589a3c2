package oracle.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.StructDescriptor: an object type as the data
 * dictionary view ALL_TYPE_ATTRS (stubs/dictionary.sql) gives it, i.e. a PostgreSQL
 * composite type.
 */
public class StructDescriptor
{
  private String m_name;
  private String m_pgName;
  // the dictionary name of each attribute's type, owner.name for an object or collection type
  private String[] m_attrTypes;

  private StructDescriptor(String name, String pgName, String[] attrTypes)
  {
    m_name = name;
    m_pgName = pgName;
    m_attrTypes = attrTypes;
  }

  /**
   * The descriptor of the named type, [schema.]name; without a schema, the user's.
   */
  public static StructDescriptor createDescriptor(String name, Connection c) throws SQLException
  {
    String[] n = split(name, c);
    PreparedStatement ps = c.prepareStatement(
      "SELECT ATTR_TYPE_OWNER || '.' || ATTR_TYPE_NAME, ATTR_TYPE_NAME FROM ALL_TYPE_ATTRS "
      + "WHERE OWNER = ? AND TYPE_NAME = ? ORDER BY ATTR_NO");
    try
    {
      ps.setString(1, n[0]);
      ps.setString(2, n[1]);
      ResultSet rs = ps.executeQuery();
      java.util.Vector types = new java.util.Vector();
      while (rs.next())
        types.addElement(rs.getString(1) != null ? rs.getString(1) : rs.getString(2));
      if (types.size() == 0)
        throw new SQLException("no object type " + name);
      return new StructDescriptor(n[0] + "." + n[1], pgName(n), (String[])types.toArray(new String[0]));
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * Schema and name of a dictionary name, the schema the user's where none is given.
   */
  static String[] split(String name, Connection c) throws SQLException
  {
    int dot = name.lastIndexOf('.');
    if (dot >= 0)
      return new String[] { name.substring(0, dot), name.substring(dot + 1) };
    PreparedStatement ps = c.prepareStatement("SELECT USERNAME FROM USER_USERS");
    try
    {
      ResultSet rs = ps.executeQuery();
      rs.next();
      return new String[] { rs.getString(1), name };
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * The PostgreSQL name of a dictionary name: names in upper case stand for lower-case ones.
   */
  static String pgName(String[] n)
  {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < n.length; i++)
      b.append(i > 0 ? "." : "").append('"')
       .append(n[i].equals(n[i].toUpperCase()) ? n[i].toLowerCase() : n[i]).append('"');
    return b.toString();
  }

  public String getName()
  {
    return m_name;
  }

  String getPgName()
  {
    return m_pgName;
  }

  public int getLength()
  {
    return m_attrTypes.length;
  }

  String getAttributeType(int i)
  {
    return m_attrTypes[i];
  }
}
