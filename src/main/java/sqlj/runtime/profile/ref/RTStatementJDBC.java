/*
 * Wraps the JDBC statement of one profile entry and reads its OUT parameters back with typed
 * getters. The constructor prepares the SQL, hands the statement to RTStatementJDBCBase and, for a
 * callable statement, registers every OUT and INOUT parameter before any execution;
 * prepareDynamicStatement registers them again for a statement prepared later. Every getter maps
 * its parameter position through index, and the primitive getters check wasNull right after each
 * read.
 */
package sqlj.runtime.profile.ref;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Map;

import sqlj.runtime.SQLNullException;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ScrollableResultSetDescriptor;
import sqlj.runtime.profile.TypeInfo;

/**
 * The statement of a profile entry over JDBC: a prepared statement for
 * statement type 2, a callable statement (with its OUT parameters
 * registered) otherwise. An entry with meta binds is prepared only when
 * it is executed, once its SQL text is complete.
 */
public class RTStatementJDBC extends RTStatementJDBCBase
{
  public RTStatementJDBC(Connection conn, EntryInfo ei)
    throws SQLException
  {
    super(prepare(conn, ei), conn, false, typeMap(conn), ei);
    // A callable statement is also kept as callableStmt, which all getters read, and its OUT
    // parameters are registered before it can run.
    if (preparedStmt instanceof CallableStatement)
    {
      callableStmt = (CallableStatement) preparedStmt;
      registerOutParameters();
    }
  }

  /** The connection's type map, or null if it maps nothing */
  private static Map typeMap(Connection conn) throws SQLException
  {
    // An empty map becomes null, so getObject uses the plain getObject(int) call instead of
    // passing an empty map to the driver.
    Map map = conn.getTypeMap();
    return (map == null || map.isEmpty()) ? null : map;
  }

  private static PreparedStatement prepare(Connection conn, EntryInfo ei)
    throws SQLException
  {
    // With meta binds the SQL text is not complete yet, so nothing is prepared here and null is
    // returned.
    if (ei.getMetaBinds() != null)
      return null;

    String sql = ei.getSQLString();
    ScrollableResultSetDescriptor d = ei.getScrollableDescriptor();
    // Type 2 gets prepareStatement and any other type gets prepareCall; a scrollable descriptor
    // adds its result set type and concurrency to either call.
    if (ei.getStatementType() == 2)
      return (d == null) ? conn.prepareStatement(sql)
        : conn.prepareStatement(sql, d.getType(), d.getConcurrency());
    else
      return (d == null) ? conn.prepareCall(sql)
        : conn.prepareCall(sql, d.getType(), d.getConcurrency());
  }

  public RTStatement prepareDynamicStatement() throws SQLException
  {
    RTStatement s = super.prepareDynamicStatement();
    // A freshly prepared statement has no OUT registrations, so a callable one gets them before it
    // runs; a null result is passed on untouched.
    if (s != null && callableStmt != null)
      registerOutParameters();
    return s;
  }

  /**
   * The JDBC index of parameter pos: itself, or where meta binds are
   * spliced into the SQL text, the index the meta binds give it.
   */
  private int index(int pos)
  {
    Object[] metaBinds = m_entryInfo.getMetaBinds();
    // Example: meta binds {3, 1} send parameter 1 to JDBC index 3 and parameter 2 to index 1; each
    // element must be an Integer, and the array must cover every parameter position.
    return (metaBinds == null) ? pos : ((Integer) metaBinds[pos-1]).intValue();
  }

  /** Registers each OUT and INOUT parameter with its SQL type */
  private void registerOutParameters() throws SQLException
  {
    for (int i = 1; i <= m_entryInfo.getParamCount(); i++)
    {
      TypeInfo ti = m_entryInfo.getParamInfo(i);
      // IN parameters are skipped; every other mode is registered.
      if (ti.getMode() == ParameterMetaData.parameterModeIn)
        continue;
      // A named SQL type needs the three-argument form; otherwise the type code alone is given.
      if (ti.getSQLTypeName() == null)
        callableStmt.registerOutParameter(index(i), ti.getSQLType());
      else
        callableStmt.registerOutParameter(index(i), ti.getSQLType(),
                                          ti.getSQLTypeName());
    }
  }

  /** val, unless the OUT value just read was NULL */
  private Object orNull(Object val) throws SQLException
  {
    // Must run right after the getter whose value it checks, since wasNull reports on the last
    // value read; the argument expression does that read first.
    return callableStmt.wasNull() ? null : val;
  }

  /**
   * val, for a primitive type.
   *
   * @exception SQLNullException if the OUT value just read was NULL
   */
  private Object noNull(Object val) throws SQLException
  {
    // A primitive getter returns 0 or false for SQL NULL, which a primitive result can't tell
    // apart from a real value, so NULL is an error here.
    if (callableStmt.wasNull())
      throw new SQLNullException();
    return val;
  }

  public CallableStatement getJDBCCallableStatement()
  {
    return callableStmt;
  }

  public Object getObject(int pos, Class type) throws SQLException
  {
    Object val = (m_typeMap == null) ? callableStmt.getObject(index(pos))
                 : callableStmt.getObject(index(pos), m_typeMap);
    // A null value passes for any type; otherwise its class must be type or a subtype, so an
    // Integer value fits type Number but not String.
    if (val != null && !type.isAssignableFrom(val.getClass()))
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, val.getClass());
    return val;
  }

  public boolean getBooleanNoNull(int pos) throws SQLException
  {
    return ((Boolean) noNull(callableStmt.getBoolean(index(pos)))).booleanValue();
  }

  public Boolean getBooleanWrapper(int pos) throws SQLException
  {
    return (Boolean) orNull(callableStmt.getBoolean(index(pos)));
  }

  public byte getByteNoNull(int pos) throws SQLException
  {
    return ((Byte) noNull(callableStmt.getByte(index(pos)))).byteValue();
  }

  public Byte getByteWrapper(int pos) throws SQLException
  {
    return (Byte) orNull(callableStmt.getByte(index(pos)));
  }

  public double getDoubleNoNull(int pos) throws SQLException
  {
    return ((Double) noNull(callableStmt.getDouble(index(pos)))).doubleValue();
  }

  public Double getDoubleWrapper(int pos) throws SQLException
  {
    return (Double) orNull(callableStmt.getDouble(index(pos)));
  }

  public float getFloatNoNull(int pos) throws SQLException
  {
    return ((Float) noNull(callableStmt.getFloat(index(pos)))).floatValue();
  }

  public Float getFloatWrapper(int pos) throws SQLException
  {
    return (Float) orNull(callableStmt.getFloat(index(pos)));
  }

  public int getIntNoNull(int pos) throws SQLException
  {
    return ((Integer) noNull(callableStmt.getInt(index(pos)))).intValue();
  }

  public Integer getIntWrapper(int pos) throws SQLException
  {
    // Example: for a NULL value getInt returns 0 and wasNull is true, so null is returned instead
    // of 0.
    return (Integer) orNull(callableStmt.getInt(index(pos)));
  }

  public long getLongNoNull(int pos) throws SQLException
  {
    return ((Long) noNull(callableStmt.getLong(index(pos)))).longValue();
  }

  public Long getLongWrapper(int pos) throws SQLException
  {
    return (Long) orNull(callableStmt.getLong(index(pos)));
  }

  public short getShortNoNull(int pos) throws SQLException
  {
    return ((Short) noNull(callableStmt.getShort(index(pos)))).shortValue();
  }

  public Short getShortWrapper(int pos) throws SQLException
  {
    return (Short) orNull(callableStmt.getShort(index(pos)));
  }

  /**
   * The object-valued getters return null for SQL NULL themselves, so they need no wasNull check.
   */
  public BigDecimal getBigDecimal(int pos) throws SQLException
  {
    return callableStmt.getBigDecimal(index(pos));
  }

  public Blob getBlob(int pos) throws SQLException
  {
    return callableStmt.getBlob(index(pos));
  }

  public byte[] getBytes(int pos) throws SQLException
  {
    return callableStmt.getBytes(index(pos));
  }

  public Clob getClob(int pos) throws SQLException
  {
    return callableStmt.getClob(index(pos));
  }

  public Date getDate(int pos) throws SQLException
  {
    return callableStmt.getDate(index(pos));
  }

  public Ref getRef(int pos) throws SQLException
  {
    return callableStmt.getRef(index(pos));
  }

  public String getString(int pos) throws SQLException
  {
    return callableStmt.getString(index(pos));
  }

  public Time getTime(int pos) throws SQLException
  {
    return callableStmt.getTime(index(pos));
  }

  public Timestamp getTimestamp(int pos) throws SQLException
  {
    return callableStmt.getTimestamp(index(pos));
  }
}
