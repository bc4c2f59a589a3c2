/*
 * Turns cursors into iterator objects and back. Reading a cursor, from a column or an OUT
 * parameter, wraps the driver's ResultSet in a new OraRTResultSet. That result set uses the type
 * info's iterator entry and the closures and type map of its source. The iterator class's
 * constructor taking RTResultSet, which CursorCodegen generates, is then called reflectively;
 * binding unwraps the iterator to its ResultSet.
 */
package oracle.sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;

/**
 * The closure of iterators (code CURSOR): a cursor column or OUT
 * parameter becomes an instance of the iterator class over the cursor's
 * rows, described by the iterator's entry; an iterator is bound as its
 * cursor.
 */
class OraIterClosure extends OraTypeClosureImpl
{
  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return iterator(rs.getOracleResultSet().getCursor(position), interfaceNeeded, typeInfo,
                    rs.getClosures(), rs.getTypeMap());
  }

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return iterator(stmt.getOracleCallableStatement().getCursor(position), interfaceNeeded,
                    typeInfo, stmt.getClosures(), stmt.getTypeMap());
  }

  public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
    throws SQLException
  {
    // Registered as a cursor whatever SQL type the type info carries.
    stmt.getRTCallableStatement().registerOutParameter(position, OracleTypes.CURSOR);
  }

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException
  {
    // A null iterator binds a null cursor; any other value must be a ResultSetIterator.
    stmt.getOraclePreparedStatement().setCursor(position,
      value == null ? null : ((ResultSetIterator)value).getResultSet());
  }

  private Object iterator(ResultSet cursor, Class iterClass, OraTypeInfo typeInfo,
                          OraTypeClosure[] closures, java.util.Map typeMap)
    throws SQLException
  {
    // A null cursor yields a null iterator rather than an empty one.
    if (cursor == null) return null;
    try
    {
      // No statement is given to the nested result set; the closures and type map go along so the
      // iterator's own cursor or object columns are read the same way.
      return iterClass.getConstructor(new Class[] { RTResultSet.class }).newInstance(
        new Object[] { new OraRTResultSet(cursor, null, typeInfo.getIteratorEntry(),
                                          closures, typeMap) });
    }
    catch (Exception e)
    {
      // Any reflection failure, such as a class without that constructor, is reported as an
      // incompatible type.
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(iterClass, ResultSet.class);
      return null;
    }
  }
}
