/*
 * Adapts a plain JDBC ResultSet to the RTResultSet interface, passing cursor moves, metadata
 * queries and column reads through to the wrapped rs. Primitive reads come in two forms: NoNull
 * getters throw SQLNullException when the column was SQL NULL, and Wrapper getters return null
 * instead. Both forms depend on calling wasNull immediately after the read. getObject checks the
 * value against the Java class the caller expects, and for SQLData classes it builds a one-entry
 * type map when none fits. Only next() updates the valid-row flag, and close() releases both the
 * result set and any prepared statement given to the constructor.
 */
package sqlj.runtime.ref;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;

public class JdbcRTResultSet implements RTResultSet {
  /**
   * The wrapped driver result set. Every delegating method reads it directly, and getJDBCResultSet
   * returns this same reference.
   */
  protected ResultSet rs;
  /**
   * Set once by close() and never reset, so a closed wrapper stays closed and later close() or
   * finalize() calls do nothing.
   */
  private boolean m_isClosed = false;
  /**
   * Holds only the result of the latest next() call. absolute, first, last, previous, relative,
   * beforeFirst and afterLast leave it unchanged, so after scrolling isValidRow reports the last
   * next() outcome, not the current position.
   */
  private boolean m_isValidRow = false;
  /**
   * Optional map from SQL type names to classes, used by getObject. Null means the driver's
   * default mapping applies.
   */
  private Map m_typeMap = null;
  /**
   * Statement owned by this wrapper: close() closes it after the result set. It stays null when
   * the one-argument constructor is used.
   */
  private PreparedStatement m_ops = null;
  /**
   * Cached Class for java.sql.SQLData. It is null until getObject first needs it and then reused.
   */
  static Class sqlDataClass;

  /**
   * Wraps a result set with no owned statement and no type map.
   */
  public JdbcRTResultSet(ResultSet jdbcrs) {
    this(jdbcrs, null, null);
  }

  public JdbcRTResultSet(ResultSet jdbcRS, PreparedStatement jdbcOps,
                         Object pTypeMap) {
    // pTypeMap is typed Object but is cast to Map below, so any value other than a Map or null
    // fails here with ClassCastException.
    rs = jdbcRS;
    m_ops = jdbcOps;
    m_typeMap = (Map)pTypeMap;
  }

  /**
   * Moves the cursor to the given row number in
   * this ResultSet object.
   *
   * <p>If the row number is positive, the cursor moves to
   * the given row number with respect to the
   * beginning of the result set.  The first row is row 1, the second
   * is row 2, etc.
   *
   * <p>If the given row number is negative, the cursor moves to
   * an absolute row position with respect to
   * the end of the result set.  For example, calling
   * <code>absolute(-1)</code> positions the
   * cursor on the last row, <code>absolute(-2)</code> indicates the next-to-last
   * row, etc.
   *
   * <p>An attempt to position the cursor beyond the first/last row in
   * the result set leaves the cursor before the first row or after
   * the last row.
   *
   * <p><B>Note:</B> Calling <code>absolute(1)</code> is the same
   * as calling <code>first()</code>.  Calling <code>absolute(-1)</code>
   * is the same as calling <code>last()</code>.
   *
   * @return true if the cursor is on the result set;
   * false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean absolute (int row) throws SQLException {
    return rs.absolute(row);
  }

  /**
   * Moves the cursor to the end of
   * this ResultSet object, just after the
   * last row. This method has no effect if the result set contains no rows.
   *
   * @exception SQLException if a database access error occurs
   */
  public void afterLast () throws SQLException {
    rs.afterLast();
  }

  /**
   * Moves the cursor to the front of
   * this ResultSet object, just before the
   * first row. This method has no effect if the result set contains no rows.
   *
   * @exception SQLException if a database access error occurs
   */
  public void beforeFirst () throws SQLException {
    rs.beforeFirst();
  }

  /**
   * Loads a class by name for the lazy Class caches. A missing class becomes NoClassDefFoundError,
   * an unchecked Error rather than a SQLException.
   */
  static Class loadClass (String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * After this call, getWarnings returns null until a new warning is
   * reported for this ResultSet object.
   *
   * @exception SQLException if a database access error occurs
   */
  public void clearWarnings() throws SQLException {
    rs.clearWarnings();
  }

  /**
   * Release the JDBC result set.
   *
   * @exception SQLException if a database access error occurs
   */
  public void close() throws SQLException {
    // The guard makes close() idempotent. finalize() also calls it, so a wrapper that was closed
    // explicitly is not closed a second time.
    if (!m_isClosed) {
      // The flag is set before rs.close(), so a second call is a no-op even when the first one
      // threw.
      m_isClosed = true;
      rs.close();
      // The statement is closed after the result set it produced, and the field is cleared so it
      // cannot be closed again.
      if (m_ops != null) {
        m_ops.close();
        m_ops = null;
      }
    }
  }

  /**
   * Closes the result set to conserve resources if it
   * has not already been closed.
   */
  protected void finalize() throws Throwable {
    // super.finalize() runs first, and the finally block still closes an unclosed wrapper if it
    // throws. The JVM ignores exceptions thrown out of finalize.
    try {
      super.finalize();
    }
    finally {
      if (!m_isClosed) {
        close();
      }
    }
  }

  /**
   * Maps the given ResultSet column name to its
   * ResultSet column index.
   *
   * @param columnName the name of the column
   * @return the column index of the given column name
   * @exception SQLException if a database access error occurs
   */
  public int findColumn (String columnName) throws SQLException {
    return rs.findColumn(columnName);
  }

  /**
   * Moves the cursor to the first row in
   * this ResultSet object.
   *
   * @return true if the cursor is on a valid row;
   * false if there are no rows in the result set
   * @exception SQLException if a database access error occurs
   */
  public boolean first() throws SQLException {
    return rs.first();
  }

  /**
   * Get the value of a column in the current row as a stream of
   * ASCII characters.
   *
   * @param ndx the column index
   * @return the column as a Ascii stream
   * @exception SQLException if a database access error occurs
   */
  public AsciiStream getAsciiStreamWrapper (int ndx) throws SQLException {
    // wasNull is read right after getAsciiStream, before any other column access, because JDBC
    // reports NULL only for the last column read.
    InputStream input = rs.getAsciiStream(ndx);
    // A null stream or a NULL flag gives a null result, never an empty AsciiStream around a null
    // input.
    return (input == null || rs.wasNull()) ? null : new AsciiStream(input);
  }

  /**
   * Get the value of a column in the current row as a
   * java.math.BigDecimal object.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public BigDecimal getBigDecimal (int ndx) throws SQLException {
    return rs.getBigDecimal(ndx);
  }

  /**
   * Get the value of a column in the current row as a stream of
   * uninterpreted bytes.
   *
   * @param ndx the column index
   * @return the column as a binary stream
   * @exception SQLException Indicates a RDBMS access error
   */
  public BinaryStream getBinaryStreamWrapper (int ndx) throws SQLException {
    // Same rule as the ASCII variant: a null stream or a NULL flag yields null instead of a
    // BinaryStream wrapper.
    InputStream input = rs.getBinaryStream(ndx);
    return (input == null || rs.wasNull()) ? null : new BinaryStream(input);
  }

  /**
   * Get a Blob column.
   *
   * @param ndx the column index
   * @return a Blob object representing the SQL BLOB value in
   * the specified column
   * @exception SQLException if a database access error occurs
   */
  public Blob getBlob (int ndx) throws SQLException {
    return rs.getBlob(ndx);
  }

  /**
   * Get the value of a column in the current row as Java boolean.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public boolean getBooleanNoNull (int ndx) throws SQLException {
    // getBoolean returns false for SQL NULL, so only wasNull can tell a NULL from a stored false.
    boolean val = rs.getBoolean(ndx);
    // For a NULL column this throws SQLNullException instead of returning the false that
    // getBoolean produced.
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as a Boolean object.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Boolean getBooleanWrapper (int ndx) throws SQLException {
    // Same read as getBooleanNoNull, but a NULL column maps to a null Boolean rather than an
    // exception.
    boolean val = rs.getBoolean(ndx);
    return (rs.wasNull() ? null : new Boolean(val));
  }

  /**
   * Get the value of a column in the current row as byte.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public byte getByteNoNull (int ndx) throws SQLException {
    // For a NULL column getByte yields 0, and the wasNull check turns that into SQLNullException,
    // so 0 is never returned for NULL.
    byte val = rs.getByte(ndx);
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as a Byte wrapper.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Byte getByteWrapper (int ndx) throws SQLException {
    byte val = rs.getByte(ndx);
    // A stored 0 returns Byte 0, while a NULL returns null. The wasNull call is what tells the two
    // apart.
    return (rs.wasNull() ? null : new Byte(val));
  }

  /**
   * Get the value of a column in the current row as an array of
   * Java bytes.  The bytes represent the raw values returned by
   * the driver.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public byte [] getBytes (int ndx) throws SQLException {
    return rs.getBytes(ndx);
  }

  /**
   * @param ndx the column index
   * @return a Clob object representing the SQL CLOB value
   *   in the specified column
   * @exception SQLException if a database access error occurs
   */
  public Clob getClob (int ndx) throws SQLException {
    return rs.getClob(ndx);
  }

  /**
   * @return the column count, according to the JDBC ResultSetMetaData.
   * @exception SQLException if a database access error occurs
   */
  public int getColumnCount() throws SQLException {
    // Asks the metadata on every call. Nothing is cached in the wrapper.
    return rs.getMetaData().getColumnCount();
  }

  /**
   * Retrieves the name of the SQL cursor used by this ResultSet object.
   *
   * <P>In SQL, a result table is retrieved through a cursor that is
   * named. The current row of a result can be updated through a
   * cursor name.
   *
   * <P>If the database supports positioned update/delete, the
   * name of the cursor used by the ResultSet should be obtained
   * by calling getCursorName and used in the positioned
   * update/delete SQL statement.
   *
   * <P><B>NOTE:</B> This method is optional and may not be implemented
   * by some drivers.
   *
   * @return the ResultSet object's cursor name
   * @exception SQLException if a database access error occurs
   */
  public String getCursorName() throws SQLException {
    return rs.getCursorName();
  }

  /**
   * Get the value of a column in the current row as a
   * java.sql.Date object.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public java.sql.Date getDate (int ndx) throws SQLException {
    return rs.getDate(ndx);
  }

  /**
   * Get the value of a column in the current row as double.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public double getDoubleNoNull (int ndx) throws SQLException {
    // getDouble gives 0.0 for NULL. The wasNull test that follows keeps that 0.0 from reaching the
    // caller.
    double val = rs.getDouble(ndx);
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as Double wrapper.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Double getDoubleWrapper (int ndx) throws SQLException {
    double val = rs.getDouble(ndx);
    // NULL maps to a null Double, and any real value, including 0.0, is boxed.
    return (rs.wasNull() ? null : new Double(val));
  }

  /**
   * @return the direction of fetching for this result set
   * @see ResultSet
   * @exception SQLException if a database access error occurs
   */
  public int getFetchDirection () throws SQLException {
    return rs.getFetchDirection();
  }

  /**
   * @return the number of result set rows to be fetched each time
   * the server is contacted.  This should be just a hint,
   * but it should be enough to keep the driver from going
   * to the server for each row.
   * @exception SQLException if a database access error occurs
   */
  public int getFetchSize () throws SQLException {
    return rs.getFetchSize();
  }

  /**
   * Get the value of a column in the current row as float.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public float getFloatNoNull (int ndx) throws SQLException {
    // Same NULL rule as the other NoNull getters: the 0.0f that getFloat returns for NULL is
    // replaced by SQLNullException.
    float val = rs.getFloat(ndx);
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as Float wrapper.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Float getFloatWrapper (int ndx) throws SQLException {
    float val = rs.getFloat(ndx);
    // A NULL column gives null, and any other value is boxed as a Float.
    return (rs.wasNull() ? null : new Float(val));
  }

  /**
   * Get the value of a column in the current row as int.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public int getIntNoNull (int ndx) throws SQLException {
    // For example, a NULL INTEGER column makes getInt return 0, wasNull returns true, and the
    // method throws instead of returning 0.
    int val = rs.getInt(ndx);
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as Integer.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Integer getIntWrapper (int ndx) throws SQLException {
    int val = rs.getInt(ndx);
    // A NULL column gives null, while a stored 0 gives Integer 0.
    return (rs.wasNull() ? null : new Integer(val));
  }

  /**
   * Returns the wrapped instance itself. Calling next() on it directly bypasses the valid-row
   * flag, and closing it directly leaves m_isClosed false.
   */
  public ResultSet getJDBCResultSet() {
    return rs;
  }

  /**
   * Get the value of a column in the current row as long.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public long getLongNoNull (int ndx) throws SQLException {
    // getLong gives 0 for NULL, so the wasNull check must come before any other read on rs.
    long val = rs.getLong(ndx);
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as Long.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Long getLongWrapper (int ndx) throws SQLException {
    long val = rs.getLong(ndx);
    // A NULL column gives null, and any other value is boxed as a Long.
    return (rs.wasNull() ? null : new Long(val));
  }

  /**
   * Get the value of a column in the current row as a Java object
   *
   * <p>This method will return the value of the given column as a
   * Java object.  The type of the Java object will be the default
   * Java Object type corresponding to the column's SQL type,
   * following the mapping specified in the JDBC specification.
   *
   * <P>This method may also be used to read database-specific
   * abstract data types.
   *
   * @param ndx the column index
   * @param cls the expected Java type of the value
   * @return A java.lang.Object holding the column value if the value
   * is not a SQL NULL;  if the value is a SQL NULL, null is returned
   * @exception SQLException if a database access error occurs
   */
  public Object getObject (int ndx, java.lang.Class cls)
    throws SQLException {

    // The ternary loads java.sql.SQLData once, stores it in sqlDataClass and reuses it on later
    // calls. The test routes every class implementing SQLData into this branch.
    if ((sqlDataClass != null ? sqlDataClass
                              : (sqlDataClass = loadClass("java.sql.SQLData")))
        .isAssignableFrom(cls)) {
      // A one-entry map is built when no type map was supplied or when cls is not one of its
      // values. If the shared map already maps some SQL name to cls, it is passed through
      // unchanged.
      if ((m_typeMap == null) || !m_typeMap.containsValue(cls)) {
        try {
          // The SQL type name is read reflectively from a static field _SQL_NAME on cls, using a
          // null receiver. For a class whose _SQL_NAME is "ADDRESS_T", the map passed to the
          // driver is {ADDRESS_T -> cls}.
          String sqlName = (String) cls.getField("_SQL_NAME").get(null);
          Hashtable tmap = new Hashtable(1);
          tmap.put(sqlName, cls);
          return rs.getObject(ndx, tmap);
        }
        catch (Exception e) {
          // Any exception from the try lands here and is reported as an incompatible type against
          // SQLData. That includes a missing or non-String _SQL_NAME, a null name rejected by
          // Hashtable.put, and a SQLException from rs.getObject.
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(
            cls, sqlDataClass != null ? sqlDataClass
                              : (sqlDataClass = loadClass("java.sql.SQLData")));
        }
      }
      else {
        return rs.getObject(ndx, m_typeMap);
      }
    }
    else {
      // For classes that are not SQLData, the value is read with the type map when one exists and
      // then checked against cls.
      Object val = ((m_typeMap == null) ? rs.getObject(ndx)
                    : rs.getObject(ndx, m_typeMap));
      // A SQL NULL passes for any cls. Otherwise the runtime class must be cls or a subtype:
      // asking for Number.class accepts an Integer, while asking for String.class with an Integer
      // value is reported with Integer as the actual type.
      if ((val == null) || cls.isAssignableFrom(val.getClass())) {
        return val;
      }
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, val.getClass());
    }

    // Reached only when a raise_INCOMPATIBLE_TYPE call returns normally. Every successful path
    // returns earlier.
    return null;
  }

  /**
   * @param i the first column is 1, the second is 2, etc.
   * @return a Ref object representing an SQL REF value
   *   in the specified column
   * @exception SQLException if a database access error occurs
   */
  public Ref getRef (int i) throws SQLException {
    return rs.getRef(i);
  }

  /**
   * Computes the sensitivity of the underlying JDBC result set;
   * types other than the scrollable ones map to 1006.
   *
   * @return sensitivity
   */
  public int getSensitivity() throws SQLException {
    int rsType = rs.getType();
    // For example, a TYPE_SCROLL_INSENSITIVE set returns that constant unchanged, while a
    // TYPE_FORWARD_ONLY set returns 1006.
    return (rsType == ResultSet.TYPE_SCROLL_SENSITIVE ||
            rsType == ResultSet.TYPE_SCROLL_INSENSITIVE) ? rsType :
                                        1006;
  }

  /**
   * Get the value of a column in the current row as short.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException SQLNullException if the value is a SQL NULL
   */
  public short getShortNoNull (int ndx) throws SQLException {
    short val = rs.getShort(ndx);
    // getShort gives 0 for NULL, so the flag is checked at once to turn NULL into
    // SQLNullException.
    if (rs.wasNull()) {
      throw new SQLNullException();
    }

    return val;
  }

  /**
   * Get the value of a column in the current row as Short wrapper.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Short getShortWrapper (int ndx) throws SQLException {
    short val = rs.getShort(ndx);
    // A NULL column gives null, and any other value is boxed as a Short.
    return (rs.wasNull() ? null : new Short(val));
  }

  /**
   * Get the value of a column in the current row as Java String
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public String getString (int ndx) throws SQLException {
    return rs.getString(ndx);
  }

  /**
   * Get the value of a column in the current row as a java.sql.Time
   * object.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Time getTime (int ndx) throws SQLException {
    return rs.getTime(ndx);
  }

  /**
   * Get the value of a column in the current row as a
   * java.sql.Timestamp object.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public Timestamp getTimestamp (int ndx) throws SQLException {
    return rs.getTimestamp(ndx);
  }

  /**
   * Get the value of a column in the current row as a stream of
   * Unicode characters.
   *
   * @param ndx the column index
   * @return the column value
   * @exception SQLException if a database access error occurs
   */
  public UnicodeStream getUnicodeStreamWrapper (int ndx) throws SQLException {
    InputStream input = rs.getUnicodeStream(ndx);
    // Same null rule as the ASCII and binary stream wrappers.
    return (input == null || rs.wasNull()) ? null : new UnicodeStream(input);
  }

  /**
   * This method returns the first warning reported by calls on this
   * ResultSet object.  Subsequent warnings on this ResultSet object
   * will be chained to the SQLWarning object that this method returns.
   *
   * <P>The warning chain is automatically cleared every time
   * a new row is read.
   *
   * <P><B>Note:</B> This call does not clear the warnings reported
   * on the Connection, Statement, CallableStatement, or PreparedStatement
   * that created this result set.  And, getWarnings on the result
   * set only returns warnings reported on the result set, not
   * warnings reported on the statement that created the result set.
   *
   * @return the first SQLWarning or null
   * @exception SQLException if a database access error occurs
   */
  public SQLWarning getWarnings() throws SQLException {
    return rs.getWarnings();
  }

  /**
   * Returns true if the cursor is after the last row of
   * this ResultSet object.
   *
   * @return true if the cursor is after the last row;
   * false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean isAfterLast () throws SQLException {
    return rs.isAfterLast();
  }

  /**
   * Returns true if the cursor is before the
   * first row in the result set.
   *
   * @return true if the cursor is before the first row;
   * false if the cursor is not before the first row or if
   * there are no rows in the result set
   * @exception SQLException if a database access error occurs
   */
  public boolean isBeforeFirst () throws SQLException {
    return rs.isBeforeFirst();
  }

  /**
   * @return true is JDBC result set is closed; false otherwise
   * @exception SQLException never
   */
  public boolean isClosed () throws SQLException {
    // Answers from the wrapper's own flag without touching rs, so it reflects only close() calls
    // made through this wrapper.
    return m_isClosed;
  }

  /**
   * Returns true if the cursor is on the first row of
   * this ResultSet object.
   *
   * @return true if the cursor is on the first row;
   * false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean isFirst () throws SQLException {
    return rs.isFirst();
  }

  /**
   * Returns true if the cursor is on the last row of
   * this ResultSet object.
   *
   * <P><B>Note:</B> Calling isLast may be an expensive operation.
   *
   * @return true if the cursor is on the last row;
   * false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean isLast () throws SQLException {
    return rs.isLast();
  }

  /**
   * Tests whether the last call to next() positioned the
   * iterator on a valid row.
   *
   * @return true or false
   */
  public boolean isValidRow() throws SQLException {
    // Does not query rs. It returns the value the last next() stored, and false if next() has
    // never been called.
    return m_isValidRow;
  }

  /**
   * Moves the cursor to the last row in
   * this ResultSet object.
   *
   * @return true if the cursor is on a valid row;
   * false if there are no rows in the result set
   * @exception SQLException if a database access error occurs
   */
  public boolean last () throws SQLException {
    return rs.last();
  }

  /**
   * Moves the cursor to the next row of the JDBC result set.
   *
   * @return true if the cursor is on a row; false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean next() throws SQLException {
    // The result is stored before it is returned so isValidRow can report it later. After next()
    // returns false, the flag stays false until another next() succeeds.
    m_isValidRow = rs.next();
    return m_isValidRow;
  }

  /**
   * Moves the cursor to the previous row in
   * this ResultSet object.
   *
   * @return true if the cursor is on a valid row;
   * false if there are no rows in the result set
   * @exception SQLException if a database access error occurs
   */
  public boolean previous () throws SQLException {
    return rs.previous();
  }

  /**
   * Moves the cursor a relative number of rows, either positive or negative.
   * Attempting to move beyond the first/last row in the
   * result set positions the cursor before/after the
   * the first/last row. Calling relative(0) is valid, but does not
   * change the pointer position.
   *
   * Note: Calling relative(1) is different than calling next()
   * since is makes sense to call next() when there is no current row,
   * for example, when the cursor is positioned before the first
   * row or after the last row of the result set.
   *
   * @return true if the cursor is on a row; false otherwise
   * @exception SQLException if a database access error occurs
   */
  public boolean relative (int rows) throws SQLException {
    // relative moves only the driver cursor. The valid-row flag keeps whatever the last next()
    // set.
    return rs.relative(rows);
  }

  /**
   * Gives a hint as to the direction in which the rows in this
   * ResultSet object will be processed.
   * The initial value is determined by the
   * statement that produced the result set.  The fetch direction
   * may be changed at any time.
   *
   * @exception SQLException if a database access error occurs
   */
  public void setFetchDirection (int fetchDir) throws SQLException {
    // The value is passed through unchanged. The driver decides whether to follow the hint or
    // reject it with SQLException.
    rs.setFetchDirection(fetchDir);
  }

  /**
   * Gives a hint as to the number of rows that should be
   * fetched from the database when more rows are needed
   * for this ResultSet object.
   * If the fetch size specified is zero, the JDBC driver
   * ignores the value and is free to make its own best guess
   * as to what the fetch size should be.  The default value is set
   * by the statement that creates the result set.  The fetch
   * size may be changed at any time.
   *
   * @param size the number of rows to fetch
   * @exception SQLException if a database access error occurs
   */
  public void setFetchSize (int size) throws SQLException {
    rs.setFetchSize(size);
  }
}
