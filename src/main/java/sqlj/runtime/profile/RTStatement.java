/*
 * Exposes one prepared or callable statement of a profile entry to the runtime. Binds go in
 * through the setXxx methods at 1-based positions, and execute, executeRTQuery or executeUpdate
 * runs the operation. OUT and INOUT values come back through the getXxx methods, and
 * executeComplete ends the execution. A statement may also take part in a batch, which
 * isBatchable, isBatchCompatible, isBatching and getBatchContext report on.
 */
package sqlj.runtime.profile;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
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
 * A statement of a connected profile, as handed out for one execution:
 * the binds are set on it (setXxx), it is executed through the
 * ExecutionContext, and OUT values are read back (getXxx).
 */
public interface RTStatement
{
  public void cancel() throws SQLException;
  public void clearWarnings() throws SQLException;
  public boolean execute() throws SQLException;
  public void executeComplete() throws SQLException;
  /**
   * executeRTQuery hands back the rows as an RTResultSet, the form iterators read; executeUpdate
   * returns a count instead.
   */
  public RTResultSet executeRTQuery() throws SQLException;
  public int executeUpdate() throws SQLException;
  public BatchContext getBatchContext() throws SQLException;
  public BigDecimal getBigDecimal(int pos) throws SQLException;
  public Blob getBlob(int pos) throws SQLException;
  /**
   * The getters read OUT parameters at the same positions the setters bind. NoNull suits primitive
   * targets; Wrapper suits their boxed types, which can hold null.
   */
  public boolean getBooleanNoNull(int pos) throws SQLException;
  public Boolean getBooleanWrapper(int pos) throws SQLException;
  public byte getByteNoNull(int pos) throws SQLException;
  public Byte getByteWrapper(int pos) throws SQLException;
  public byte[] getBytes(int pos) throws SQLException;
  public Clob getClob(int pos) throws SQLException;
  public Date getDate(int pos) throws SQLException;
  public double getDoubleNoNull(int pos) throws SQLException;
  public Double getDoubleWrapper(int pos) throws SQLException;
  public int getFetchDirection() throws SQLException;
  public int getFetchSize() throws SQLException;
  public float getFloatNoNull(int pos) throws SQLException;
  public Float getFloatWrapper(int pos) throws SQLException;
  public int getIntNoNull(int pos) throws SQLException;
  public Integer getIntWrapper(int pos) throws SQLException;
  public CallableStatement getJDBCCallableStatement() throws SQLException;
  /**
   * These are the JDBC statements underneath, for work the typed methods don't cover.
   */
  public PreparedStatement getJDBCPreparedStatement() throws SQLException;
  public long getLongNoNull(int pos) throws SQLException;
  public Long getLongWrapper(int pos) throws SQLException;
  public int getMaxFieldSize() throws SQLException;
  public int getMaxRows() throws SQLException;
  public boolean getMoreResults() throws SQLException;
  public Object getObject(int pos, Class type) throws SQLException;
  public int getQueryTimeout() throws SQLException;
  public Ref getRef(int pos) throws SQLException;
  public ResultSet getResultSet() throws SQLException;
  public short getShortNoNull(int pos) throws SQLException;
  public Short getShortWrapper(int pos) throws SQLException;
  public String getString(int pos) throws SQLException;
  public Time getTime(int pos) throws SQLException;
  public Timestamp getTimestamp(int pos) throws SQLException;
  public int getUpdateCount() throws SQLException;
  public SQLWarning getWarnings() throws SQLException;
  public boolean isBatchCompatible() throws SQLException;
  public boolean isBatchable() throws SQLException;
  /**
   * JDBCProfile.executeCompleted reads this on a finished statement: while it is true, the
   * statement is cached even past m_cacheSize, so it isn't released before its batch runs.
   */
  public boolean isBatching() throws SQLException;
  /**
   * The wrapper setters take objects, which may be null, where setInt and the like take
   * primitives, which cannot be.
   */
  public void setAsciiStreamWrapper(int pos, AsciiStream ascii) throws SQLException;
  public void setBigDecimal(int pos, BigDecimal data) throws SQLException;
  public void setBinaryStreamWrapper(int pos, BinaryStream binary) throws SQLException;
  public void setBlob(int pos, Blob data) throws SQLException;
  public void setBoolean(int pos, boolean bool) throws SQLException;
  public void setBooleanWrapper(int pos, Boolean data) throws SQLException;
  public void setByte(int pos, byte data) throws SQLException;
  public void setByteWrapper(int pos, Byte data) throws SQLException;
  public void setBytes(int pos, byte[] data) throws SQLException;
  public void setClob(int pos, Clob data) throws SQLException;
  public void setDate(int pos, Date data) throws SQLException;
  public void setDouble(int pos, double data) throws SQLException;
  public void setDoubleWrapper(int pos, Double data) throws SQLException;
  public void setFetchDirection(int direction) throws SQLException;
  public void setFetchSize(int fetchSize) throws SQLException;
  public void setFloat(int pos, float data) throws SQLException;
  public void setFloatWrapper(int pos, Float data) throws SQLException;
  public void setInt(int pos, int data) throws SQLException;
  public void setIntWrapper(int pos, Integer data) throws SQLException;
  public void setLong(int pos, long data) throws SQLException;
  public void setLongWrapper(int pos, Long data) throws SQLException;
  public void setMaxFieldSize(int max) throws SQLException;
  public void setMaxRows(int max) throws SQLException;
  public void setObject(int pos, Object data) throws SQLException;
  public void setQueryTimeout(int timeout) throws SQLException;
  /**
   * i and y are the position and the Ref bound there, as pos and data are elsewhere.
   */
  public void setRef(int i, Ref y) throws SQLException;
  public void setShort(int pos, short data) throws SQLException;
  public void setShortWrapper(int pos, Short data) throws SQLException;
  public void setString(int pos, String data) throws SQLException;
  public void setTime(int pos, Time data) throws SQLException;
  public void setTimestamp(int pos, Timestamp data) throws SQLException;
  public void setUnicodeStreamWrapper(int pos, UnicodeStream unicode) throws SQLException;
}
