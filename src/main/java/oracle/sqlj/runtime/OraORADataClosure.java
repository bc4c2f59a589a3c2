/*
 * Reads ORAData values through the driver's getORAData, using a factory found by reflection, and
 * binds them with setORAData; OUT registration, including the object type name, is inherited from
 * the CustomDatum closure.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The closure of ORAData classes (code ORA_DATA): a value is made by the
 * factory the class gives (its static getORADataFactory method, else
 * getFactory) and bound as the Datum it turns itself into.
 */
class OraORADataClosure extends OraCustomDatumClosure
{
  public Object getObject(OraRTResultSet rs, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return rs.getOracleResultSet().getORAData(position, factory(interfaceNeeded));
  }

  public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
    throws SQLException
  {
    return stmt.getOracleCallableStatement().getORAData(position, factory(interfaceNeeded));
  }

  public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
    throws SQLException
  {
    stmt.getOraclePreparedStatement().setORAData(position, (ORAData)value);
  }

  private static ORADataFactory factory(Class c) throws SQLException
  {
    try
    {
      // This only probes for getORADataFactory; if that method is missing, getFactory is used
      // instead, so a class that has both always uses getORADataFactory.
      c.getMethod("getORADataFactory", new Class[0]);
      return (ORADataFactory)factory(c, "getORADataFactory");
    }
    catch (NoSuchMethodException e)
    {
      return (ORADataFactory)factory(c, "getFactory");
    }
  }
}
