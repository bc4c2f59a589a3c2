/*
 * Presents a query result to the runtime as typed column getters plus cursor moves.
 * Implementations wrap a JDBC ResultSet and return it from getJDBCResultSet, through which the
 * default getBlob, getClob and getRef read the current row. Each primitive type has a NoNull
 * getter for primitive targets and a Wrapper getter for boxed ones, so the caller picks by the
 * Java type it assigns to.
 */
package sqlj.runtime.profile;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;

/**
 * The result of a query as the runtime and the iterators see it: a JDBC
 * result set with typed getters. The NoNull getters raise
 * SQLNullException on a SQL NULL; the Wrapper getters return null.
 */
public interface RTResultSet
{
  public boolean absolute(int row) throws SQLException;
  public void afterLast() throws SQLException;
  public void beforeFirst() throws SQLException;
  public void clearWarnings() throws SQLException;
  public void close() throws SQLException;
  public int findColumn(String columnName) throws SQLException;
  public boolean first() throws SQLException;
  public AsciiStream getAsciiStreamWrapper(int ndx) throws SQLException;
  public BigDecimal getBigDecimal(int ndx) throws SQLException;
  public BinaryStream getBinaryStreamWrapper(int ndx) throws SQLException;
  /**
   * Each primitive has both getter forms: int is read with getIntNoNull, Integer with
   * getIntWrapper.
   */
  public boolean getBooleanNoNull(int ndx) throws SQLException;
  public Boolean getBooleanWrapper(int ndx) throws SQLException;
  public byte getByteNoNull(int ndx) throws SQLException;
  public byte[] getBytes(int ndx) throws SQLException;
  public Byte getByteWrapper(int ndx) throws SQLException;
  public int getColumnCount() throws SQLException;
  public String getCursorName() throws SQLException;
  public Date getDate(int ndx) throws SQLException;
  public double getDoubleNoNull(int ndx) throws SQLException;
  public Double getDoubleWrapper(int ndx) throws SQLException;
  public int getFetchDirection() throws SQLException;
  public int getFetchSize() throws SQLException;
  public float getFloatNoNull(int ndx) throws SQLException;
  public Float getFloatWrapper(int ndx) throws SQLException;
  public int getIntNoNull(int ndx) throws SQLException;
  public Integer getIntWrapper(int ndx) throws SQLException;
  /**
   * Must return the very result set this object reads, on the same row, since the default getters
   * below go straight to it.
   */
  public ResultSet getJDBCResultSet() throws SQLException;
  public long getLongNoNull(int ndx) throws SQLException;
  public Long getLongWrapper(int ndx) throws SQLException;
  /**
   * cls is the Java type the caller wants the column as.
   */
  public Object getObject(int ndx, Class cls) throws SQLException;
  public int getSensitivity() throws SQLException;
  public short getShortNoNull(int ndx) throws SQLException;
  public Short getShortWrapper(int ndx) throws SQLException;
  /**
   * getString, getBytes, getBigDecimal and the date and time getters have no NoNull form; being
   * objects, their results can carry null.
   */
  public String getString(int ndx) throws SQLException;
  public Time getTime(int ndx) throws SQLException;
  public Timestamp getTimestamp(int ndx) throws SQLException;
  public UnicodeStream getUnicodeStreamWrapper(int ndx) throws SQLException;
  public SQLWarning getWarnings() throws SQLException;
  public boolean isAfterLast() throws SQLException;
  public boolean isBeforeFirst() throws SQLException;
  public boolean isClosed() throws SQLException;
  public boolean isFirst() throws SQLException;
  public boolean isLast() throws SQLException;
  public boolean isValidRow() throws SQLException;
  public boolean last() throws SQLException;
  public boolean next() throws SQLException;
  public boolean previous() throws SQLException;
  public boolean relative(int rows) throws SQLException;
  public void setFetchDirection(int fetchDir) throws SQLException;
  public void setFetchSize(int size) throws SQLException;

  /**
   * Reads column ndx of the current row straight from JDBC, where a SQL NULL comes back as null.
   */
  public default Blob getBlob(int ndx) throws SQLException
  {
    return getJDBCResultSet().getBlob(ndx);
  }

  /**
   * Same path as getBlob, for a Clob.
   */
  public default Clob getClob(int ndx) throws SQLException
  {
    return getJDBCResultSet().getClob(ndx);
  }

  /**
   * Same path as getBlob, for a Ref.
   */
  public default Ref getRef(int ndx) throws SQLException
  {
    return getJDBCResultSet().getRef(ndx);
  }
}
