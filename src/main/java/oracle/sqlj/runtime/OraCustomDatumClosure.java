/*
 * Reads, registers and binds CustomDatum values. Both getObject methods get the class's factory by
 * reflection and pass it to the driver's getCustomDatum, and setObject binds through
 * setCustomDatum. The ORAData closure reuses the static factory helper, and both it and the
 * SQLData closure inherit registerParameter.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;

import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;

/**
 * The closure of CustomDatum classes (code CUSTOM_DATUM): a value is
 * made by the factory the class gives (its static getFactory method) and
 * bound as the Datum it turns itself into.
 */
class OraCustomDatumClosure extends OraTypeClosureImpl
{
  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return rs.getOracleResultSet().getCustomDatum(position,
      (CustomDatumFactory)factory(interfaceNeeded, "getFactory"));
  }

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return stmt.getOracleCallableStatement().getCustomDatum(position,
      (CustomDatumFactory)factory(interfaceNeeded, "getFactory"));
  }

  public void registerParameter(OraRTStatement stmt, int position, OraTypeInfo typeInfo)
    throws SQLException
  {
    // Without an object type name, only the SQL type is registered, as the default closure does;
    // with one, the three-argument form also names the object type.
    if (typeInfo.getSQLObjectTypeName() == null)
      super.registerParameter(stmt, position, typeInfo);
    else
      stmt.getRTCallableStatement().registerOutParameter(position, typeInfo.getSQLType(),
                                                         typeInfo.getSQLObjectTypeName());
  }

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException
  {
    stmt.getOraclePreparedStatement().setCustomDatum(position, (CustomDatum)value);
  }

  /** The factory of a class, from the static method of that name */
  static Object factory(Class c, String getter) throws SQLException
  {
    try
    {
      // The getter must be a public no-argument method, and invoking it with a null receiver
      // requires it to be static; any failure, including a missing method, is reported as an
      // incompatible type.
      return c.getMethod(getter, new Class[0]).invoke(null, new Object[0]);
    }
    catch (Exception e)
    {
      sqlj.runtime.error.ProfileRefErrors.raise_INCOMPATIBLE_TYPE(c, Object.class);
      return null;
    }
  }
}
