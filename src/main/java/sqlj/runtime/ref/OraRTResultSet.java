/*
 * Wraps an Oracle JDBC result set so SQLJ-generated iterator classes can read rows through the
 * RTResultSet interface. Most methods pass straight to the wrapped set. The NoNull and Wrapper
 * getters turn SQL NULL into an SQLNullException or a null object. getObject uses reflection to
 * pick a conversion from the requested target class. close() also closes an optional owning
 * prepared statement, returning it to the connection's statement cache under a tag when caching is
 * on, and finalize() closes anything still open.
 */
package sqlj.runtime.ref;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.sql.BLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;
import oracle.sql.RAW;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;

/**
 *  This class wraps a JDBC OracleResultSet. It provides communication between 
 *  the runtime and an instance of sqlj-generated class
 */
public class OraRTResultSet implements RTResultSet {

  // Protected members
  protected OracleResultSet rs;
  
  // Private members
  private boolean m_isClosed    = false;
  /**
   * Set only by next(), so it reflects whether the last next() call landed on a row; absolute,
   * relative, first, last and previous leave it unchanged.
   */
  private boolean m_isValidRow  = false;
  /**
   * Optional SQL-type-to-class map used by getObject for SQLData targets and the generic fallback;
   * null means the driver's default mapping.
   */
  private Map     m_typeMap     = null;
  /**
   * Statement that produced this result set and is closed along with it; null when the wrapper
   * does not own a statement, and reset to null after closing.
   */
  private OraclePreparedStatement m_ops = null;
  /**
   * Key under which m_ops goes back to the statement cache; used only when m_ops is non-null.
   */
  private String  m_tag         = null;
  /**
   * Lazily resolved class objects shared by all instances; each is filled on first use by
   * classForName in getObject and then reused.
   */
  static Class resultSetIteratorClass;
  static Class rtResultSetClass;
  static Class jdbcResultSetClass;
  static Class oraDataClass;
  static Class customDatumClass;
  static Class sqlDataClass;
  static Class datumClass;
  static Class serializableClass;
 
  /**
   *  Constructs an instance of OraRTResultSet from a JDBC ResultSet  
   *  @param set - an instance of OracleResultSet of the JDBC driver
   */
  public OraRTResultSet(ResultSet set) {
    // No owning statement, tag or type map, so close() touches only the result set.
    this(set, null, null, null);
  }

  /**
   *  Constructs an instance of OraRTResultSet from a JDBC ResultSet  
   *  @param set - an instance of OracleResultSet of the JDBC driver
   *  @param m_ops - the statement to be closed
   *  @param m_tag - the tag
   */
  public OraRTResultSet(ResultSet set, OraclePreparedStatement m_ops, String m_tag, Object typeMap) 
  {
    // The cast fails with ClassCastException if the set is not an OracleResultSet, and the Object
    // type map must be a java.util.Map.
    rs = (OracleResultSet)set;
    this.m_ops = m_ops;
    this.m_tag = m_tag;
    this.m_typeMap = (Map)typeMap;
  }

  public boolean absolute(int set) throws SQLException
    { return rs.absolute(set); }

  public void afterLast() throws SQLException
    { rs.afterLast(); }

  public void beforeFirst() throws SQLException
    { rs.beforeFirst(); }

  /**
   * Turns a missing class into a NoClassDefFoundError, so callers need no checked-exception
   * handling for the class lookups.
   */
  static Class classForName(String name) {
    try { return Class.forName(name); }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
    
  public void clearWarnings() throws SQLException
    { rs.clearWarnings(); }

  public void close() throws SQLException {
    // Makes close idempotent, so a second call, including one from finalize, does nothing.
    if (!m_isClosed) {
      // The flag is set before any driver call, so if rs.close() or the statement close throws,
      // the wrapper still counts as closed and is not retried.
      m_isClosed  = true;
      rs.close();
      if (m_ops != null) {
        if (m_tag != null) {
          // With a positive statement cache size and a tag, closeWithKey keeps the statement
          // cached for reuse under m_tag; otherwise the statement is fully closed.
          if (((OracleConnection)m_ops.getConnection()).getStmtCacheSize() > 0)
            m_ops.closeWithKey(m_tag);
          else
            m_ops.close();
        } 
        else 
          m_ops.close();
        m_ops = null;
      }
    }
  }

  /**
   * Runs the superclass finalizer first and then, in finally, closes the wrapper even if that step
   * threw.
   */
  protected void finalize() throws Throwable {
    // finalize next level
    try { super.finalize(); }
    finally {
      // if we are responsible, do it
      if (!m_isClosed) close();
    }
  }
  
  public int findColumn(String set) throws SQLException
    { return rs.findColumn(set); }

  public boolean first() throws SQLException
    { return rs.first(); }

  public AsciiStream getAsciiStreamWrapper(int set) throws SQLException {
    InputStream result = rs.getAsciiStream(set);
    // Returns null, not a wrapper, when the driver gives no stream or reports the column as NULL.
    return result != null && !rs.wasNull() ? new AsciiStream(result) : null;
  }

  public BigDecimal getBigDecimal(int set) throws SQLException
    { return rs.getBigDecimal(set); }

  public BinaryStream getBinaryStreamWrapper(int set) throws SQLException {
    InputStream result = rs.getBinaryStream(set);
    return result != null && !rs.wasNull() ? new BinaryStream(result) : null;
  }

  public Blob getBlob(int set) throws SQLException
    { return rs.getBlob(set); }

  /**
   * Primitive getters return 0 or false for SQL NULL, so wasNull() is the only way to tell; for
   * example, a NULL column makes getIntNoNull throw SQLNullException while getIntWrapper returns
   * null.
   */
  public boolean getBooleanNoNull(int set) throws SQLException {
    boolean result = rs.getBoolean(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }
  
  public Boolean getBooleanWrapper(int set) throws SQLException {
    boolean result = rs.getBoolean(set);
    return rs.wasNull() ? null : new Boolean(result);
  }
  
  public byte getByteNoNull(int set) throws SQLException  {
    byte  result = rs.getByte(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Byte getByteWrapper(int set) throws SQLException  {
    byte  result = rs.getByte(set);
    return rs.wasNull() ? null : new Byte(result);
  }

  public byte[] getBytes(int set) throws SQLException
    { return rs.getBytes(set); }

  public Clob getClob(int set) throws SQLException
    { return rs.getClob(set); }

  /**
   * Fetches the metadata again on every call.
   */
  public int getColumnCount() throws SQLException
    { return rs.getMetaData().getColumnCount();}

  public String getCursorName()  throws SQLException
    { return rs.getCursorName(); }

  public Date getDate(int set) throws SQLException
    { return rs.getDate(set); }

  public double getDoubleNoNull(int set) throws SQLException {
    double  result = rs.getDouble(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Double getDoubleWrapper(int set) throws SQLException {
    double result = rs.getDouble(set);
    return rs.wasNull() ? null : new Double(result);
  }

  public int getFetchDirection() throws SQLException
    { return rs.getFetchDirection(); }

  public int getFetchSize() throws SQLException
    { return rs.getFetchSize(); }

  public float getFloatNoNull(int set) throws SQLException {
    float result = rs.getFloat(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Float getFloatWrapper(int set) throws SQLException {
    float result = rs.getFloat(set);
    return rs.wasNull() ? null : new Float(result);
  }

  public int getIntNoNull(int set) throws SQLException {
    int   result = rs.getInt(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Integer getIntWrapper(int set) throws SQLException {
    int   result = rs.getInt(set);
    return rs.wasNull() ? null : new Integer(result);
  }

  public ResultSet getJDBCResultSet()
    { return rs; }

  public long getLongNoNull(int set) throws SQLException {
    long  result = rs.getLong(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Long getLongWrapper(int set) throws SQLException {
    long  result = rs.getLong(set);
    return rs.wasNull() ? null : new Long(result);
  }

  /**
   * Picks the first matching branch in a fixed order: iterator, ORAData, CustomDatum, SQLData,
   * Datum, Serializable, then a generic read. A class fitting several categories takes the
   * earliest one.
   */
  public Object getObject(int set, Class target) throws SQLException {
    ResultSet childJdbcRSet;
    if ((resultSetIteratorClass!=null ? resultSetIteratorClass : 
        (resultSetIteratorClass=classForName("sqlj.runtime.ResultSetIterator"))).isAssignableFrom(target))
    {
      try {
        // Reads the column as a nested cursor and exposes it as a plain JDBC result set.
        childJdbcRSet=rs.getCursor(set);
        // The target iterator must have a public constructor taking an RTResultSet. The child is
        // wrapped with no statement, tag or type map, so closing the iterator closes only the
        // nested cursor.
        return target.getConstructor(new Class[]{
          (rtResultSetClass!=null ? rtResultSetClass : 
           (rtResultSetClass=classForName("sqlj.runtime.profile.RTResultSet")))
        }).newInstance(new Object[]{
          new OraRTResultSet(childJdbcRSet)
        });
      }
      catch (Throwable e) {
        // Any failure here, whether in the cursor fetch, a missing constructor or an exception in
        // the constructor, is reported as an incompatibility with java.sql.ResultSet.
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, 
            (jdbcResultSetClass!=null ? jdbcResultSetClass : 
                (jdbcResultSetClass=classForName("java.sql.ResultSet"))));
      }
    }
    else if ((oraDataClass!=null ? oraDataClass : 
              (oraDataClass=classForName("oracle.sql.ORAData"))).isAssignableFrom(target))
    {
      try {
        // Calls the target's public static no-argument getFactory() reflectively with a null
        // receiver; the driver then uses that factory to build the value.
        ORADataFactory factory = (ORADataFactory)target.getMethod("getFactory", new Class[] {}
                                                                  ).invoke(null,new Object[] {});
        return rs.getORAData(set, factory);
      }
      catch (Exception e) {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, 
            (oraDataClass!=null ? oraDataClass : 
                (oraDataClass=classForName("oracle.sql.ORAData"))));
      }
    }
    else if ((customDatumClass!=null ? customDatumClass : 
              (customDatumClass=classForName("oracle.sql.CustomDatum"))).isAssignableFrom(target)) 
    {
      try {
        CustomDatumFactory factory = (CustomDatumFactory)target.getMethod("getFactory", new Class[] {}
                                                                          ).invoke(null,new Object[] {});
        return rs.getCustomDatum(set, factory);
      }
      catch (Exception e) {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, 
            (customDatumClass!=null ? customDatumClass : 
                (customDatumClass=classForName("oracle.sql.CustomDatum"))));
      }
    }
    else if ((sqlDataClass!=null ? sqlDataClass : 
              (sqlDataClass=classForName("java.sql.SQLData"))).isAssignableFrom(target)) 
    {
      // Uses the caller's type map only if it already maps some SQL type to this target class.
      if (m_typeMap!=null && m_typeMap.containsValue(target)) 
        return rs.getObject(set, m_typeMap);
      else {
        try {
          // Otherwise reads the target's public static _SQL_NAME field and builds a one-entry map
          // from that SQL type name to the target class.
          String sqlTypeName = (String)target.getField("_SQL_NAME").get(null);
          Hashtable tmap = new Hashtable(1);
          tmap.put(sqlTypeName, target);
          return rs.getObject(set, tmap);
        }
        catch (Exception e) {
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, 
              (sqlDataClass!=null ? sqlDataClass : 
                  (sqlDataClass=classForName("java.sql.SQLData"))));
        }
      }
    }
    else if ((datumClass!=null ? datumClass :
              (datumClass=classForName("oracle.sql.Datum"))).isAssignableFrom(target))
    {
      // A NULL column yields null and is returned as is; any other Datum must be an instance of
      // the target.
      Datum result = rs.getOracleObject(set);
      if (result==null || target.isAssignableFrom(result.getClass())) return result;
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, result.getClass());
    }
    else if ((serializableClass!=null ? serializableClass :
              (serializableClass=classForName("java.io.Serializable"))).isAssignableFrom(target)) 
    {
      // Serializable targets are read from columns that hold a serialized Java object as RAW or
      // BLOB bytes.
      Datum result = rs.getOracleObject(set);
      if (result==null) return (Object)null;
      try {
        InputStream oin = null;
        if (result instanceof RAW)
          oin = ((RAW)result).binaryStreamValue();
        else if (result instanceof BLOB)
          oin = ((BLOB)result).getBinaryStream();
        else
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, result.getClass());
        // Deserializes a single object from the column bytes; its class must be assignable to the
        // target, or be null.
        ObjectInputStream objectStream = new ObjectInputStream(oin);
        Object retVal = objectStream.readObject();
        objectStream.close();
        if (retVal==null || target.isAssignableFrom(retVal.getClass())) return retVal;
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, retVal.getClass());
      }
      catch (Exception e) {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, result.getClass());
      }
    }
    else {
      // Generic path: the driver's own mapping, or the wrapper's type map when one was given,
      // followed by an assignability check on the result.
      Object result = (m_typeMap==null) ? rs.getObject(set) : rs.getObject(set, m_typeMap);
      if (result==null || target.isAssignableFrom(result.getClass())) return result;
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(target, result.getClass());
    }
    // Reached only when a branch did not return a value.
    return null;
  }

  public Ref getRef(int set) throws SQLException
    { return rs.getRef(set); }

  /**
   * Scroll-insensitive and scroll-sensitive types are returned unchanged; any other type, such as
   * forward-only, is reported as 1006.
   */
  public int getSensitivity() throws SQLException {
    int   result = rs.getType();
    switch (result) {
      case ResultSet.TYPE_SCROLL_INSENSITIVE :
      case ResultSet.TYPE_SCROLL_SENSITIVE :
        break;
      default :
        result = 1006;
    }
    return result;
  }

  public short getShortNoNull(int set) throws SQLException {
    short result = rs.getShort(set);
    if (rs.wasNull()) throw new SQLNullException();
    return result;
  }

  public Short getShortWrapper(int set) throws SQLException {
    short result = rs.getShort(set);
    return rs.wasNull() ? null : new Short(result);
  }

  public String getString(int set) throws SQLException
    { return rs.getString(set); }

  public Time getTime(int set) throws SQLException
    { return rs.getTime(set); }

  public Timestamp getTimestamp(int set) throws SQLException
    { return rs.getTimestamp(set); }

  public UnicodeStream getUnicodeStreamWrapper(int set) throws SQLException {
    InputStream result = rs.getUnicodeStream(set);
    return result != null && !rs.wasNull() ? new UnicodeStream(result) : null;
  }

  public SQLWarning getWarnings() throws SQLException
    { return rs.getWarnings(); }

  public boolean isAfterLast() throws SQLException
    { return rs.isAfterLast(); }

  public boolean isBeforeFirst() throws SQLException
    { return rs.isBeforeFirst(); }

  /**
   * Reports only this wrapper's flag, set by close(), not the state of the underlying driver
   * result set.
   */
  public boolean isClosed() throws SQLException
    { return m_isClosed; }

  public boolean isFirst() throws SQLException
    { return rs.isFirst(); }

  public boolean isLast() throws SQLException
    { return rs.isLast(); }

  public boolean isValidRow() throws SQLException
    { return m_isValidRow; }

  public boolean last() throws SQLException
    { return rs.last(); }

  /**
   * Records the driver's answer so isValidRow() can report it later without another driver call.
   */
  public boolean next() throws SQLException
    { return m_isValidRow = rs.next(); }

  public boolean previous() throws SQLException
    { return rs.previous(); }

  public boolean relative(int set) throws SQLException
    { return rs.relative(set); }

  public void setFetchDirection(int set) throws SQLException
    { rs.setFetchDirection(set); }

  public void setFetchSize(int set) throws SQLException
    { rs.setFetchSize(set); }

}
