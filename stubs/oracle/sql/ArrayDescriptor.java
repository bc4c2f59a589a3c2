package oracle.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.ArrayDescriptor: a collection type as the data
 * dictionary view ALL_COLL_TYPES (stubs/dictionary.sql) gives it, i.e. a PostgreSQL
 * domain over an array type.
 */
public class ArrayDescriptor
{
  private String m_name;
  private String m_pgName;
  private String m_baseName;

  private ArrayDescriptor(String name, String pgName, String baseName)
  {
    m_name = name;
    m_pgName = pgName;
    m_baseName = baseName;
  }

  /**
   * The descriptor of the named type, [schema.]name; without a schema, the user's.
   */
  public static ArrayDescriptor createDescriptor(String name, Connection c) throws SQLException
  {
    String[] n = StructDescriptor.split(name, c);
    PreparedStatement ps = c.prepareStatement("SELECT ELEM_TYPE_OWNER, ELEM_TYPE_NAME " +
                                              "FROM ALL_COLL_TYPES WHERE OWNER = ? AND TYPE_NAME = ?");
    try
    {
      ps.setString(1, n[0]);
      ps.setString(2, n[1]);
      ResultSet rs = ps.executeQuery();
      if (!rs.next())
        throw new SQLException("no collection type " + name);
      String owner = rs.getString(1);
      return new ArrayDescriptor(n[0] + "." + n[1], StructDescriptor.pgName(n),
                                 owner == null ? rs.getString(2) : owner + "." + rs.getString(2));
    }
    finally
    {
      ps.close();
    }
  }

  public String getName()
  {
    return m_name;
  }

  String getPgName()
  {
    return m_pgName;
  }

  /**
   * The name of the element type.
   */
  public String getBaseName()
  {
    return m_baseName;
  }
}
