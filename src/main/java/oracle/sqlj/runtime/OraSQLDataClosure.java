/*
 * Reads SQLData objects with the driver's getObject and a type map, and binds them with the
 * default setObject; OUT registration with the object type name is inherited from the CustomDatum
 * closure.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

/**
 * The closure of SQLData classes (code JAVA2_SQLDATA): a value of the
 * SQL object type named in the type info is read through a type map that
 * maps that name to the class (the connection context's type map, if it
 * names the class), and bound with setObject.
 */
class OraSQLDataClosure extends OraCustomDatumClosure
{
  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return rs.getOracleResultSet().getObject(position,
      typeMap(rs.getTypeMap(), interfaceNeeded, typeInfo));
  }

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return stmt.getOracleCallableStatement().getObject(position,
      typeMap(stmt.getTypeMap(), interfaceNeeded, typeInfo));
  }

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException
  {
    stmt.setObjectDefault(position, value);
  }

  private static Map typeMap(Map contextMap, Class c, OraTypeInfo typeInfo)
  {
    // containsValue only checks that the class is mapped somewhere, not under which name.
    // Otherwise a one-entry map is built for each read, from the type info's object type name (for
    // example EMP_T) to the class. Hashtable rejects a null key, so the type info must carry an
    // object type name.
    if (contextMap != null && contextMap.containsValue(c)) return contextMap;
    Hashtable map = new Hashtable(1);
    map.put(typeInfo.getSQLObjectTypeName(), c);
    return map;
  }
}
