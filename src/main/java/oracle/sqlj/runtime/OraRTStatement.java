/*
 * Wraps the runtime's JDBC statement so that each parameter goes through the closure of its
 * customized type code. The constructor registers OUT parameters through the closures right after
 * the superclass constructor, and prepareDynamicStatement repeats this for a newly prepared
 * statement. setObject and getObject look up the parameter's type info and hand the call to its
 * closure; closures that want ordinary behaviour call setObjectDefault or getObjectDefault.
 * Queries return an OraRTResultSet that applies the same closures to columns.
 */
package oracle.sqlj.runtime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.RTStatementJDBC;

/**
 * The statement of a customized profile entry, over the driver's
 * prepared or callable statement. A parameter whose type the customizer
 * gave a code is bound, registered as OUT parameter and read back
 * through the closure of that code (OraClosureFactory); the others as in
 * the JDBC runtime.
 */
public class OraRTStatement extends RTStatementJDBC
{
  /** The version of this runtime: version/type/jdk/yymmdd */
  public static String runtimeVersion = "9.0.1/90/17/010423";

  private OraEntryInfo m_entry;
  private OraTypeClosure[] m_closures;

  OraRTStatement(Connection conn, OraEntryInfo entry, OraTypeClosure[] closures)
    throws SQLException
  {
    super(conn, entry);
    m_entry = entry;
    m_closures = closures;
    // registerParameters reads the inherited callableStmt, so it can run only after the superclass
    // constructor.
    registerParameters();
  }

  public OracleCallableStatement getOracleCallableStatement()
  {
    // These casts require the vendor driver's statement classes; OraCustomization accepts only
    // OracleConnection connections.
    return (OracleCallableStatement)callableStmt;
  }

  public OraclePreparedStatement getOraclePreparedStatement()
  {
    return (OraclePreparedStatement)preparedStmt;
  }

  /** The callable statement OUT parameters are registered on */
  public CallableStatement getRTCallableStatement()
  {
    return callableStmt;
  }

  OraTypeClosure[] getClosures()
  {
    return m_closures;
  }

  /** The closure of a customized type */
  static OraTypeClosure closure(OraTypeClosure[] closures, OraTypeInfo ti)
  {
    // The SERIALIZABLE code uses the shared static closure, not the per-connection table; every
    // other code indexes the table directly, so the table needs an entry at each code the
    // customizer assigns.
    return ti.getOraCode() == OraConsts.SERIALIZABLE ? SERIALIZABLE_CLOSURE
                                                     : closures[ti.getOraCode()];
  }

  private OraTypeInfo param(int pos)
  {
    return (OraTypeInfo)m_entry.getParamInfo(pos);
  }

  /**
   * Registers the OUT and IN OUT parameters again, through the closures
   * of their types.
   */
  private void registerParameters() throws SQLException
  {
    // With no callable statement, nothing is registered.
    if (callableStmt == null) return;
    for (int i = 1; i <= m_entry.getParamCount(); i++)
    {
      OraTypeInfo ti = param(i);
      // Every parameter whose mode is not 1 is registered; per the method comment, these are the
      // OUT and IN OUT parameters.
      if (ti.getMode() != 1)
        closure(m_closures, ti).registerParameter(this, i, ti);
    }
  }

  public RTStatement prepareDynamicStatement() throws SQLException
  {
    RTStatement prepared = super.prepareDynamicStatement();
    // Registration is repeated only when the superclass returns a statement; a null result skips
    // it.
    if (prepared != null) registerParameters();
    return prepared;
  }

  public RTResultSet executeRTQuery() throws SQLException
  {
    // The query's result set is wrapped so its columns use this entry's result infos and closures,
    // together with the inherited m_typeMap.
    return new OraRTResultSet(super.executeRTQuery(), m_entry, m_closures, m_typeMap);
  }

  public void setObject(int pos, Object data) throws SQLException
  {
    OraTypeInfo ti = param(pos);
    // Every bind goes through a closure, including standard types; their closure calls
    // setObjectDefault, because calling setObject would route back here again.
    closure(m_closures, ti).setObject(this, pos, data, ti);
  }

  void setObjectDefault(int pos, Object data) throws SQLException
  {
    super.setObject(pos, data);
  }

  public Object getObject(int pos, Class type) throws SQLException
  {
    OraTypeInfo ti = param(pos);
    return closure(m_closures, ti).getObject(this, pos, type, ti);
  }

  Object getObjectDefault(int pos, Class type) throws SQLException
  {
    return super.getObject(pos, type);
  }

  /**
   * Java objects kept serialized in a RAW or BLOB column (code
   * SERIALIZABLE): bound and read as their bytes.
   */
  private static final OraTypeClosure SERIALIZABLE_CLOSURE = new OraTypeClosureImpl()
    {
      public Object getObject(OraRTStatement stmt, int position, Class interfaceNeeded, OraTypeInfo typeInfo)
        throws SQLException
      {
        // Reads the value as raw bytes through the inherited getBytes; SQL NULL gives null without
        // deserializing.
        byte[] bytes = stmt.getBytes(position);
        if (bytes == null) return null;
        Object result = null;
        try
        {
          ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
          result = in.readObject();
          in.close();
        }
        catch (Exception e)
        {
          // Any deserialization failure, including a missing class, is reported as bytes
          // incompatible with the requested type.
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(interfaceNeeded, byte[].class);
        }
        // A deserialized object of the wrong class is also rejected, for example a String read
        // where an Integer is requested.
        if (result != null && !interfaceNeeded.isInstance(result))
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(interfaceNeeded, result.getClass());
        return result;
      }

      public void setObject(OraRTStatement stmt, int position, Object value, OraTypeInfo typeInfo)
        throws SQLException
      {
        // Null binds SQL NULL through setBytes instead of being serialized.
        if (value == null)
        {
          stmt.setBytes(position, null);
          return;
        }
        try
        {
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          ObjectOutputStream out = new ObjectOutputStream(bytes);
          out.writeObject(value);
          out.close();
          // The object stream is closed before toByteArray so that all buffered object data is in
          // the array.
          stmt.setBytes(position, bytes.toByteArray());
        }
        catch (java.io.IOException e)
        {
          // Only I/O failures are caught here, which includes NotSerializableException for values
          // that cannot be serialized.
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(byte[].class, value.getClass());
        }
      }
    };
}
