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
  private int m_length;

  private StructDescriptor(String name, String pgName, int length)
  {
    m_name = name;
    m_pgName = pgName;
    m_length = length;
  }

  /**
   * The descriptor of the named type, [schema.]name; without a schema, the user's.
   */
  public static StructDescriptor createDescriptor(String name, Connection c) throws SQLException
  {
    String[] n = split(name, c);
    PreparedStatement ps = c.prepareStatement(
      "SELECT COUNT(*) FROM ALL_TYPE_ATTRS WHERE OWNER = ? AND TYPE_NAME = ?");
    try
    {
      ps.setString(1, n[0]);
      ps.setString(2, n[1]);
      ResultSet rs = ps.executeQuery();
      rs.next();
      if (rs.getInt(1) == 0)
        throw new SQLException("no object type " + name);
      return new StructDescriptor(n[0] + "." + n[1], pgName(n), rs.getInt(1));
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
    return m_length;
  }
}
