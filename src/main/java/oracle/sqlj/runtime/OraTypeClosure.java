/*
 * Defines the four operations every type closure supplies: reading from a result set column,
 * reading from a statement's OUT parameter, registering an OUT parameter, and binding.
 * OraRTStatement and OraRTResultSet choose the closure by type code and pass themselves in.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;

/**
 * How values of one type code (OraConsts) are read from a result set
 * column or an OUT parameter, registered as OUT parameters and bound.
 * OraClosureFactory builds the tables of closures, one per type code.
 */
interface OraTypeClosure
{
  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException;

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException;

  public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
    throws SQLException;

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException;
}
