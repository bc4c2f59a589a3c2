/*
 * Routes each column read. resultInfo finds the column's customized type info; if there is one,
 * the closure of its code reads the value, otherwise the inherited reader does. A closure that
 * wants default behaviour calls getObjectDefault, which goes straight to the superclass and so
 * does not come back to the closure. Nested cursors use the first constructor and query results
 * use the second, which also ties closing to the runtime's result set.
 */
package oracle.sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.TypeInfo;

/**
 * The result set of a customized profile entry: a column whose type the
 * customizer gave a code is read through the closure of that code, any
 * other one as in sqlj.runtime.ref.OraRTResultSet.
 */
public class OraRTResultSet extends sqlj.runtime.ref.OraRTResultSet
{
  private OraEntryInfo m_entry;
  private OraTypeClosure[] m_closures;
  private Map m_typeMap;
  // the runtime's result set of the statement, told when this one closes
  private RTResultSet m_base;

  OraRTResultSet(ResultSet rs, OraclePreparedStatement stmt, OraEntryInfo entry,
                 OraTypeClosure[] closures, Map typeMap)
  {
    super(rs, stmt, null, typeMap);
    m_entry = entry;
    m_closures = closures;
    m_typeMap = typeMap;
  }

  OraRTResultSet(RTResultSet base, OraEntryInfo entry, OraTypeClosure[] closures, Map typeMap)
    throws SQLException
  {
    this(base.getJDBCResultSet(), null, entry, closures, typeMap);
    // Only this constructor sets m_base, so close() reaches the runtime's result set only for
    // query results.
    m_base = base;
  }

  public OracleResultSet getOracleResultSet()
  {
    return rs;
  }

  OraTypeClosure[] getClosures()
  {
    return m_closures;
  }

  Map getTypeMap()
  {
    return m_typeMap;
  }

  public void close() throws SQLException
  {
    super.close();
    if (m_base != null) m_base.close();
  }

  public Object getObject(int pos, Class type) throws SQLException
  {
    OraTypeInfo ti = resultInfo(pos);
    if (ti == null) return super.getObject(pos, type);
    return OraRTStatement.closure(m_closures, ti).getObject(this, pos, type, ti);
  }

  Object getObjectDefault(int pos, Class type) throws SQLException
  {
    return super.getObject(pos, type);
  }

  /**
   * The customized type of column pos: a named iterator's columns are
   * found by name, a positional one's by position.
   */
  private OraTypeInfo resultInfo(int pos) throws SQLException
  {
    // Without an entry or closures, every column takes the default path.
    if (m_entry == null || m_closures == null) return null;
    int count = m_entry.getResultSetCount();
    // In this case columns are matched by label rather than position; for example, a column
    // labelled ENAME matches the result info named ename because case is ignored, and a label that
    // matches nothing is read by default.
    if (m_entry.getResultSetType() == 32)
    {
      String label = rs.getMetaData().getColumnLabel(pos);
      for (int i = 1; i <= count; i++)
      {
        TypeInfo ti = m_entry.getResultSetInfo(i);
        if (label.equalsIgnoreCase(ti.getName())) return (OraTypeInfo)ti;
      }
      return null;
    }
    // A positional read past the customized columns, for example pos 4 with three infos, also
    // falls back to the default reader.
    return pos <= count ? (OraTypeInfo)m_entry.getResultSetInfo(pos) : null;
  }
}
