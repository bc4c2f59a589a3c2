/*
 * Gives the default behaviour the other closures build on. Reads and binds go to the default
 * methods of the statement or result set, which skip the closure lookup. OUT parameters are
 * registered with the type info's SQL type alone, and subclasses override only what differs.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;

/**
 * The closure of the standard types: values are read and bound the way
 * the JDBC runtime does it, and OUT parameters are registered with their
 * SQL type. The closures of other types extend it.
 */
class OraTypeClosureImpl implements OraTypeClosure
{
  /**
   * The class keeps no fields, so one instance can be shared.
   */
  static final OraTypeClosure DEFAULT_CLOSURE = new OraTypeClosureImpl();

  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return rs.getObjectDefault(position, interfaceNeeded);
  }

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return stmt.getObjectDefault(position, interfaceNeeded);
  }

  public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
    throws SQLException
  {
    stmt.getRTCallableStatement().registerOutParameter(position, typeInfo.getSQLType());
  }

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException
  {
    stmt.setObjectDefault(position, value);
  }
}
