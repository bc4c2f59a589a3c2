/*
 * Implements the runtime statement for a profile entry over a JDBC PreparedStatement or
 * CallableStatement. It either wraps a statement given at construction, or records binds and
 * settings in Command until execute, executeRTQuery or executeUpdate prepares the statement from
 * the entry's SQL text. Both the end of execution and the closing of the one tracked result set
 * lead to checkClose, which hands the statement back to its ExecuteEventListener or closes it.
 * getStatement hands the same object out again and resets limits and warnings on reuse. Batching
 * goes through JDBCBatchContext, which adds rows of one statement up to a limit and then calls
 * executeComplete on its owner.
 */
package sqlj.runtime.profile.ref;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ScrollableResultSetDescriptor;
import sqlj.runtime.ref.JdbcRTResultSet;

/**
 * Base implementation of {@link RTStatement} on top of a JDBC
 * PreparedStatement. When no statement is given, the binds are recorded
 * and the statement is prepared later.
 */
public abstract class RTStatementJDBCBase
  implements CachedStatement, RTStatement
{
  /**
   * This statement may contain a prepared statement.
   */
  protected PreparedStatement preparedStmt;

  /**
   * Subclass statements have access to a callable statement if the
   * preparedStmt is a callable statement.
   */
  protected CallableStatement callableStmt;

  /**
   * Set once execution is complete. If no result set is open at that
   * point, the statement can be released.
   */
  private boolean m_executeComplete = false;

  /**
   * The result set that is currently open for this entry, if any.
   */
  private JdbcRTResultSet m_openResultSet = null;

  /**
   * Set by releaseStatement so the underlying statement is closed at most once; getStatement
   * returns null for a closed statement rather than handing it out again.
   */
  private boolean m_isClosed = false;

  /**
   * Notified when execution completes; if null, the statement is
   * closed instead.
   */
  private ExecuteEventListener m_executeListener = null;

  /**
   * TRUE if this Statement has been handed
   * out and not closed (returned to the pool).
   */
  private boolean m_inUse;

  /**
   * The typeMap.
   */
  protected Map m_typeMap;

  /**
   * Supplies the SQL text, statement type, role, parameter info and meta binds that drive
   * batching, object binding and deferred preparation.
   */
  protected EntryInfo m_entryInfo;

  /**
   * Non-null only while a statement built without a PreparedStatement has not been prepared yet;
   * prepareDynamicStatement clears it after preparing.
   */
  protected Command m_command;

  /**
   * Cached result of isBatchable; it starts as BATCH_TYPE_UNKNOWN so the SQL text is inspected
   * only on the first call.
   */
  private int m_batchType = 0;
  private static final int BATCH_TYPE_UNKNOWN = 0;
  private static final int BATCH_TYPE_NO_BATCH = 1;
  private static final int BATCH_TYPE_NO_INPUTS = 2;
  private static final int BATCH_TYPE_DML = 3;

  /**
   * Batch context used for implicit batching through
   * PreparedStatement.addBatch().
   */
  private JDBCBatchContext m_jdbcBatchContext = null;

  /**
   * The batch context this statement reports; it may be any BatchContext, while m_jdbcBatchContext
   * is set only when it is a JDBCBatchContext.
   */
  private BatchContext m_batchContext = null;

  /**
   * If this is in the middle of a JDBC Batch.
   */
  private boolean m_isBatch = false;

  /**
   * The statement starts in use and not batching.
   */
  public RTStatementJDBCBase(PreparedStatement p, Connection c,
                             Map typeMap, EntryInfo ei)
  {
    this(p, c, true, typeMap, ei);
  }

  public RTStatementJDBCBase(PreparedStatement p, Connection c,
                             BatchContext bc, Map typeMap, EntryInfo ei)
  {
    this(p, c, true, bc, typeMap, ei);
  }

  /**
   * A Command is created only when p is null, so binds and settings are recorded until the
   * statement is prepared; with a given statement m_command stays null.
   */
  public RTStatementJDBCBase(PreparedStatement p, Connection c,
                             boolean inUse, Map typeMap, EntryInfo ei)
  {
    preparedStmt = p;
    m_inUse = inUse;
    m_typeMap = typeMap;
    m_entryInfo = ei;

    if (p == null)
    {
      m_command = new Command(c);
    }
  }

  /**
   * Joins an existing batch: marks the statement as batching and, when bc is a JDBCBatchContext,
   * keeps it so isBatchCompatible can add rows to it.
   */
  public RTStatementJDBCBase(PreparedStatement p, Connection c,
                             boolean inUse, BatchContext bc,
                             Map typeMap, EntryInfo ei)
  {
    this(p, c, inUse, typeMap, ei);
    m_batchContext = bc;
    if (bc instanceof JDBCBatchContext)
      m_jdbcBatchContext = (JDBCBatchContext)bc;
    m_isBatch = true;
  }

  public void cancel() throws SQLException
  {
    preparedStmt.cancel();
  }

  /**
   * Releases the statement only once both conditions hold: executeComplete has run and no result
   * set from executeRTQuery is still open. With a listener, the statement is marked free and
   * handed back for reuse through getStatement; without one, it is closed. Both executeComplete
   * and notifyClosed call this, so whichever of the two happens last triggers the release.
   */
  private void checkClose()
    throws SQLException
  {
    if (m_executeComplete && m_openResultSet == null)
    {
      if (m_executeListener != null)
      {
        m_inUse = false;
        m_executeListener.executeCompleted(this);
      }
      else
      {
        releaseStatement();
      }
    }
  }

  public void clearWarnings() throws SQLException
  {
    preparedStmt.clearWarnings();
  }

  /**
   * A deferred statement is prepared first, which also replays the recorded settings and binds,
   * and only then runs on JDBC.
   */
  public boolean execute() throws SQLException
  {
    /* If there was dynamic SQL, prepare a statement. */
    if (preparedStmt == null)
    {
      prepareDynamicStatement();
    }
    return preparedStmt.execute();
  }

  /**
   * Marks execution done; if a result set is still open, the release waits for notifyClosed.
   */
  public void executeComplete()
    throws SQLException
  {
    m_executeComplete = true;
    checkClose();
  }

  /**
   * Uses the same lazy preparation as execute before running the query.
   */
  public RTResultSet executeRTQuery() throws SQLException
  {
    /* If there was dynamic SQL, prepare a statement. */
    if (preparedStmt == null)
    {
      prepareDynamicStatement();
    }
    // Wraps the JDBC result set so that closing it tells this statement, which lets checkClose
    // release the statement once execution is also complete.
    JdbcRTResultSet rs = new JdbcRTResultSet(preparedStmt.executeQuery(),
                                             null, m_typeMap)
    {
      public void close() throws SQLException
      {
        // The isClosed check keeps a second close from notifying the statement twice.
        if (!isClosed())
        {
          super.close();
          notifyClosed(this);
        }
      }
    };
    // Tracked so that checkClose defers the release until the caller closes this result set.
    m_openResultSet = rs;
    return rs;
  }

  /**
   * Uses the same lazy preparation as execute and returns the JDBC update count.
   */
  public int executeUpdate() throws SQLException
  {
    /* If there was dynamic SQL, prepare a statement. */
    if (preparedStmt == null)
    {
      prepareDynamicStatement();
    }
    return preparedStmt.executeUpdate();
  }

  public BatchContext getBatchContext()
  {
    return m_batchContext;
  }

  /**
   * Typed output accessors come from subclasses; the NoNull forms return primitives and the
   * Wrapper forms return boxed objects.
   */
  public abstract BigDecimal getBigDecimal(int pos) throws SQLException;

  public abstract Blob getBlob(int pos) throws SQLException;

  public abstract boolean getBooleanNoNull(int pos) throws SQLException;

  public abstract Boolean getBooleanWrapper(int pos) throws SQLException;

  public abstract byte getByteNoNull(int pos) throws SQLException;

  public abstract Byte getByteWrapper(int pos) throws SQLException;

  public abstract byte[] getBytes(int pos) throws SQLException;

  public abstract Clob getClob(int pos) throws SQLException;

  public abstract Date getDate(int pos) throws SQLException;

  public abstract double getDoubleNoNull(int pos) throws SQLException;

  public abstract Double getDoubleWrapper(int pos) throws SQLException;

  public int getFetchDirection() throws SQLException
  {
    return preparedStmt.getFetchDirection();
  }

  public int getFetchSize() throws SQLException
  {
    return preparedStmt.getFetchSize();
  }

  public abstract float getFloatNoNull(int pos) throws SQLException;

  public abstract Float getFloatWrapper(int pos) throws SQLException;

  public abstract int getIntNoNull(int pos) throws SQLException;

  public abstract Integer getIntWrapper(int pos) throws SQLException;

  public abstract CallableStatement getJDBCCallableStatement()
    throws SQLException;

  public PreparedStatement getJDBCPreparedStatement()
  {
    return preparedStmt;
  }

  public abstract long getLongNoNull(int pos) throws SQLException;

  public abstract Long getLongWrapper(int pos) throws SQLException;

  public int getMaxFieldSize() throws SQLException
  {
    return preparedStmt.getMaxFieldSize();
  }

  public int getMaxRows() throws SQLException
  {
    return preparedStmt.getMaxRows();
  }

  public boolean getMoreResults() throws SQLException
  {
    return preparedStmt.getMoreResults();
  }

  public abstract Object getObject(int pos, Class type)
    throws SQLException;

  public int getQueryTimeout() throws SQLException
  {
    return preparedStmt.getQueryTimeout();
  }

  public abstract Ref getRef(int pos) throws SQLException;

  /**
   * Closes the tracked result set first. Its close calls notifyClosed, which can already release
   * the statement if execution was complete, before the raw JDBC result set is requested.
   */
  public ResultSet getResultSet() throws SQLException
  {
    if (m_openResultSet != null)
    {
      m_openResultSet.close();
      m_openResultSet = null;
    }
    return preparedStmt.getResultSet();
  }

  public abstract short getShortNoNull(int pos) throws SQLException;

  public abstract Short getShortWrapper(int pos) throws SQLException;

  /**
   * Hands this statement out again. A released statement yields null, and one still in use raises
   * an error. A listener that is already set means the statement has been handed out before, so
   * the maximum field size, maximum rows and query timeout go back to 0 and warnings are cleared.
   * If that reset fails, the statement is closed and the exception rethrown.
   */
  public RTStatement getStatement(ExecuteEventListener controller)
    throws SQLException
  {
    if (m_isClosed)
    {
      return null;
    }
    if (m_inUse)
    {
      ProfileRefErrors.raise_STATEMENT_IN_USE();
    }
    if (m_executeListener != null)
    {
      /*
       * Reset the settings left over from the previous use.
       */
      try
      {
        setMaxFieldSize(0);
        setMaxRows(0);
        setQueryTimeout(0);
        clearWarnings();
      }
      catch (SQLException e)
      {
        releaseStatement();
        throw e;
      }
    }
    // The new listener gets the statement back through checkClose after this use.
    m_executeListener = controller;
    m_inUse = true;
    return this;
  }

  /**
   * Clears the in-use flag first so the in-use check in getStatement passes while the statement
   * joins batchContext.
   */
  public RTStatement getStatement(ExecuteEventListener controller,
                                BatchContext batchContext)
    throws SQLException
  {
    m_batchContext = batchContext;
    m_inUse = false;
    return getStatement(controller);
  }

  public abstract String getString(int pos) throws SQLException;

  public abstract Time getTime(int pos) throws SQLException;

  public abstract Timestamp getTimestamp(int pos) throws SQLException;

  public Map getTypeMap()
  {
    return m_typeMap;
  }

  public int getUpdateCount() throws SQLException
  {
    return preparedStmt.getUpdateCount();
  }

  public SQLWarning getWarnings() throws SQLException
  {
    return preparedStmt.getWarnings();
  }

  /**
   * Returns true if the statement was added to the current batch.
   * Otherwise a new JDBCBatchContext is started with this statement
   * and false is returned.
   */
  public boolean isBatchCompatible()
    throws SQLException
  {
    // First batchable row: the constructor of the new context already calls addBatch on the
    // prepared statement for this row.
    if (m_jdbcBatchContext == null)
    {
      m_jdbcBatchContext = new JDBCBatchContext(preparedStmt, this);
      m_batchContext = m_jdbcBatchContext;
      m_isBatch = true;
      return false; // nothing to batch
    }

    // Worked example with a limit of 2. The first row created the context with count 1. The second
    // finds count 1 below 2, is added with count 2, and returns true. The third finds count 2 not
    // below 2 and falls through.
    if (m_jdbcBatchContext.isBatchCompatible(preparedStmt))
    {
      m_jdbcBatchContext.addBatch(preparedStmt);
      return true;
    }

    // a full batch of this statement runs before this row starts the next one
    m_jdbcBatchContext.executeFull(preparedStmt);
    // The new context holds the current row with count 1 and starts with an unlimited limit.
    m_jdbcBatchContext = new JDBCBatchContext(preparedStmt, this);
    m_batchContext = m_jdbcBatchContext;
    m_isBatch = true;
    return false; // started a new batch
  }

  public boolean isBatchable()
  {
    if (m_batchType == BATCH_TYPE_UNKNOWN)
    {
      // statement type 2 is a prepared statement
      if ((m_entryInfo.getStatementType() == 2) &&
          (m_entryInfo.getRole() == 3))
      {
        if (m_entryInfo.getParamCount() != 0)
        {
          // need to check the first token of the statement
          String s = m_entryInfo.getSQLString().trim();
          // Strips each leading block comment in turn so that the first token is the statement's
          // first word.
          while (s.startsWith("/*"))
          {
            int i = s.indexOf("*/");
            s = s.substring(i+2).trim();
          }
          StringTokenizer st = new StringTokenizer(s);
          // An empty text leaves w empty, which matches none of the keywords and so is not
          // batchable.
          String w = "";
          if (st.hasMoreElements())
            w = st.nextToken();
          if (w.equalsIgnoreCase("INSERT") ||
              w.equalsIgnoreCase("DELETE") ||
              w.equalsIgnoreCase("UPDATE"))
          {
            m_batchType = BATCH_TYPE_DML;
          }
          else
          {
            m_batchType = BATCH_TYPE_NO_BATCH;
          }
        }
        else
          m_batchType = BATCH_TYPE_NO_INPUTS;
      }
      else
        m_batchType = BATCH_TYPE_NO_BATCH;
    }
    return m_batchType != BATCH_TYPE_NO_BATCH;
  }

  public boolean isBatching()
  {
    return m_isBatch;
  }

  /**
   * Reusable only when the entry has no meta binds; with meta binds, Command.set can write values
   * into the SQL text itself.
   */
  public boolean isReusable()
  {
    return m_entryInfo.getMetaBinds() == null;
  }

  /**
   * Called by the result set from executeRTQuery when it closes; clearing the tracked set lets
   * checkClose release the statement if execution has already completed.
   */
  void notifyClosed(JdbcRTResultSet result)
    throws SQLException
  {
    m_openResultSet = null;
    checkClose();
  }

  /**
   * Defer the creation of the statement until any client specific settings
   * have been made.
   */
  public RTStatement prepareDynamicStatement()
    throws SQLException
  {
    // Prepares only once: m_command is cleared afterwards, so later calls, and statements built
    // with a PreparedStatement, return null.
    if (preparedStmt == null && m_command != null)
    {
      // Command.prepare assigns preparedStmt before it replays the binds, so the setters it calls
      // go straight to JDBC.
      m_command.prepare();
      m_command = null;
      return this;
    }
    else
    {
      return null;
    }
  }

  /**
   * Closes the underlying statement, once.
   */
  public void releaseStatement()
    throws SQLException
  {
    if (!m_isClosed) {
      m_isClosed = true;
      preparedStmt.close();
    }
  }

  /**
   * Every setter follows one pattern: before preparation the value is recorded in Command under a
   * code, and afterwards it goes straight to JDBC. A null stream wrapper binds SQL NULL as
   * LONGVARCHAR; otherwise the wrapper's input stream and length are passed.
   */
  public void setAsciiStreamWrapper(int pos, AsciiStream ascii)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(ASCII_STREAM, pos, ascii);
    else if (ascii == null)
      preparedStmt.setNull(pos, Types.LONGVARCHAR);
    else
      preparedStmt.setAsciiStream(pos, ascii.getInputStream(),
                                  ascii.getLength() );
  }

  public void setBigDecimal(int pos, BigDecimal data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(java.sql.Types.DECIMAL, pos, data);
    else
      preparedStmt.setBigDecimal(pos, data);
  }

  public void setBinaryStreamWrapper(int pos, BinaryStream binary)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(BINARY_STREAM, pos, binary);
    else if (binary == null)
      preparedStmt.setNull(pos, Types.LONGVARBINARY);
    else
      preparedStmt.setBinaryStream(pos, binary.getInputStream(),
                                 binary.getLength());
  }

  public void setBlob(int pos, Blob data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.BLOB, pos, data);
    else
      preparedStmt.setBlob(pos, data);
  }

  /**
   * Primitive setters record a boxed value under the same code as the wrapper setter, so
   * Command.prepare replays both through the wrapper form.
   */
  public void setBoolean(int pos, boolean bool) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.BIT, pos, new Boolean(bool));
    else
      preparedStmt.setBoolean(pos, bool);
  }

  /**
   * A null wrapper binds SQL NULL typed as BIT; the other wrapper setters do the same with their
   * own types.
   */
  public void setBooleanWrapper(int pos, Boolean data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.BIT, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.BIT);
    else
      preparedStmt.setBoolean(pos, data.booleanValue());
  }

  public void setByte(int pos, byte data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(java.sql.Types.TINYINT,  pos, new Byte(data));
    else
      preparedStmt.setByte(pos, data);
  }

  public void setByteWrapper(int pos, Byte data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(java.sql.Types.TINYINT, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.TINYINT);
    else
      preparedStmt.setByte(pos, data.byteValue());
  }

  /**
   * Reference values such as arrays, dates and strings are passed to JDBC unchanged, even when
   * null; only the wrapper and stream setters turn null into setNull.
   */
  public void setBytes(int pos, byte data[]) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.BINARY, pos, data);
    else
      preparedStmt.setBytes(pos, data);
  }

  public void setClob(int pos, Clob data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.CLOB, pos, data);
    else
      preparedStmt.setClob(pos, data);
  }

  public void setDate(int pos, Date data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.DATE, pos, data);
    else
      preparedStmt.setDate(pos, data);
  }

  public void setDouble(int pos, double data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.DOUBLE, pos, new Double(data));
    else
      preparedStmt.setDouble(pos, data);
  }

  public void setDoubleWrapper(int pos, Double data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.DOUBLE, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.DOUBLE);
    else
      preparedStmt.setDouble(pos, data.doubleValue());
  }

  /**
   * Statement settings are recorded as a code followed by a single int, with no parameter
   * position.
   */
  public void setFetchDirection(int direction) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(FETCH_DIRECTION, direction);
    else
      preparedStmt.setFetchDirection(direction);
  }

  public void setFetchSize(int fetchSize) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(FETCH_SIZE, fetchSize);
    else
      preparedStmt.setFetchSize(fetchSize);
  }

  public void setFloat(int pos, float data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.FLOAT, pos, new Float(data));
    else
      preparedStmt.setFloat(pos, data);
  }

  public void setFloatWrapper(int pos, Float data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.FLOAT, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.FLOAT);
    else
      preparedStmt.setFloat(pos, data.floatValue());
  }

  public void setInt(int pos, int data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.INTEGER, pos, new Integer(data));
    else
      preparedStmt.setInt(pos, data);
  }

  public void setIntWrapper(int pos, Integer data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.INTEGER, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.INTEGER);
    else
      preparedStmt.setInt(pos, data.intValue());
  }

  public void setLong(int pos, long data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(java.sql.Types.BIGINT, pos, new Long(data));
    else
      preparedStmt.setLong(pos, data);
  }

  public void setLongWrapper(int pos, Long data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(java.sql.Types.BIGINT, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, java.sql.Types.BIGINT);
    else
      preparedStmt.setLong(pos, data.longValue());
  }

  public void setMaxFieldSize(int max) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(MAX_FIELD_SIZE, max);
    else
      preparedStmt.setMaxFieldSize(max);
  }

  public void setMaxRows(int max) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(MAX_ROWS, max);
    else
      preparedStmt.setMaxRows(max);
  }

  /**
   * Reads the declared SQL type of the parameter from the entry. STRUCT, DISTINCT and JAVA_OBJECT
   * are bound, or recorded, with that type. Any other type is recorded under Types.OTHER and bound
   * with setObject without an explicit type.
   */
  public void setObject(int pos, Object data) throws SQLException
  {
    // Determine the type
    int paramType = m_entryInfo.getParamInfo(pos).getSQLType();

    if (paramType != Types.STRUCT &&
        paramType != Types.DISTINCT &&
        paramType != Types.JAVA_OBJECT)
    {
      if (preparedStmt == null)
        m_command.set(Types.OTHER, pos, data);
      else
        preparedStmt.setObject(pos, data);
    }
    else if (preparedStmt == null)
      m_command.set(paramType, pos, data);
    else
      preparedStmt.setObject(pos, data, paramType);
  }

  public void setQueryTimeout(int timeout)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(QUERY_TIMEOUT, timeout);
    else
      preparedStmt.setQueryTimeout(timeout);
  }

  public void setRef(int i, Ref y) throws SQLException {
    if (preparedStmt == null)
      m_command.set(Types.REF, i, y);
    else
      preparedStmt.setRef(i, y);
  }

  public void setShort(int pos, short data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.SMALLINT, pos, new Short(data));
    else
      preparedStmt.setShort(pos, data);
  }

  public void setShortWrapper(int pos, Short data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.SMALLINT, pos, data);
    else if (data == null)
      preparedStmt.setNull(pos, Types.SMALLINT);
    else
      preparedStmt.setShort(pos, data.shortValue());
  }

  public void setString(int pos, String data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.VARCHAR, pos, data);
    else
      preparedStmt.setString(pos, data);
  }

  public void setTime(int pos, java.sql.Time data) throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.TIME, pos, data);
    else
      preparedStmt.setTime(pos, data);
  }

  public void setTimestamp(int pos, java.sql.Timestamp data)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(Types.TIMESTAMP, pos, data);
    else
      preparedStmt.setTimestamp(pos, data);
  }

  public void setUnicodeStreamWrapper(int pos, UnicodeStream unicode)
    throws SQLException
  {
    if (preparedStmt == null)
      m_command.set(UNICODE_STREAM, pos, unicode);
    else if (unicode == null)
      preparedStmt.setNull(pos, Types.LONGVARCHAR);
    else
      preparedStmt.setUnicodeStream(pos,
                                    unicode.getInputStream(),
                                    unicode.getLength());
  }

  /**
   * Adds rows of one PreparedStatement through JDBC addBatch, counts them against a limit, and
   * links back to the owning RTStatementJDBCBase, so that running or clearing the batch ends that
   * statement's batching and completes its execution.
   */
  public static class JDBCBatchContext
    implements BatchContext
  {
    /**
     * Limit used when setBatchLimit is given -1.
     */
    private static final int JDBC_DEFAULT_BATCH_SIZE = 100;
    private static final int UNLIMITED_BATCH_SIZE = 2147483647;

    private PreparedStatement m_stmt;
    private RTStatementJDBCBase m_rtstmt;
    private int m_batchLimit;
    /**
     * Rows added so far; addBatch and isBatchCompatible compare it with m_batchLimit.
     */
    private int m_count = 0;
    // the counts of the batch that executeFull ran
    private int[] m_counts;

    /**
     * Created when the first row is ready, so that row is added at once and the count starts at 1;
     * the limit stays unlimited until setBatchLimit changes it.
     */
    JDBCBatchContext(PreparedStatement stmt, RTStatementJDBCBase rtstmt)
      throws SQLException
    {
      m_stmt = stmt;
      m_rtstmt = rtstmt;
      m_batchLimit = UNLIMITED_BATCH_SIZE; // Integer.MAX_VALUE

      // The statement is in a batch compatible state (about to batch this)
      m_stmt.addBatch();
      m_count++;
    }

    /**
     * Adds a row for stmt; a statement other than the one being batched is refused with an
     * SQLException.
     */
    void addBatch(PreparedStatement stmt)
      throws SQLException
    {
      if (m_count >= m_batchLimit)
        executeBatch();
      else if (m_stmt != stmt)
        throw new SQLException("JDBCBatchContext.addBatch: incompatible Batch");
      m_count++;
      m_stmt.addBatch();
    }

    /**
     * Clears the pending rows and ends batching for the owning statement even if JDBC fails. It
     * then completes the owner's execution so checkClose can return or close it. A second call
     * finds both references null and does nothing further.
     */
    public void clearBatch()
      throws SQLException
    {
      try
      {
        if (m_stmt != null)
          m_stmt.clearBatch();
      }
      finally
      {
        // Reset even if clearBatch() failed.
        m_stmt = null;
        m_count = 0;
        if (m_rtstmt != null)
        {
          // Same actions as executeBatch
          m_rtstmt.m_isBatch = false;
          m_rtstmt.executeComplete();
          m_rtstmt = null;
        }
      }
    }

    /**
     * Runs this batch if it batches stmt, keeping its counts for executeBatch.
     * The statement's execution goes on into its next batch, so it is not
     * completed here.
     */
    void executeFull(PreparedStatement stmt)
      throws SQLException
    {
      // Runs only a batch of this very statement. The owner link is dropped without calling
      // executeComplete, and the counts are kept for a later executeBatch.
      if (stmt == m_stmt)
      {
        m_stmt = null;
        m_count = 0;
        m_rtstmt = null;
        m_counts = stmt.executeBatch();
      }
    }

    /**
     * Runs the pending rows. With nothing pending, it returns the counts kept by executeFull,
     * which are null if executeFull never ran a batch. After running, whether or not JDBC threw,
     * the owner stops batching and its execution completes, which may return it to its listener or
     * close it.
     */
    public int[] executeBatch()
      throws SQLException
    {
      if (m_stmt == null)
        return m_counts;

      try
      {
        return m_stmt.executeBatch();
      }
      finally
      {
        // Always run the following, but don't catch SQLExceptions from the
        // call above.
        m_stmt = null;
        m_count = 0;
        m_rtstmt.m_isBatch = false;
        m_rtstmt.executeComplete();
        m_rtstmt = null;
      }
    }

    /**
     * True if the given statement is the one being batched and the
     * batch limit has not been reached.
     */
    boolean isBatchCompatible(PreparedStatement stmt)
    {
      return (m_count < m_batchLimit && stmt == m_stmt);
    }

    /**
     * Maps the requested limit: 0 means unlimited, -1 means 100, a positive count is used as
     * given, and any other negative count raises an invalid batch limit error. For example,
     * setBatchLimit(50) makes isBatchCompatible refuse the 51st row. The statement's
     * isBatchCompatible then runs the 50 rows through executeFull and starts a new batch with that
     * row.
     */
    public void setBatchLimit(int count)
      throws SQLException
    {
      if (count == 0) // no limit
        m_batchLimit = UNLIMITED_BATCH_SIZE; // Integer.MAX_VALUE
      else if (count == -1) // default
        m_batchLimit = JDBC_DEFAULT_BATCH_SIZE;
      else if (count > UNLIMITED_BATCH_SIZE) // Integer.MAX_VALUE
        m_batchLimit = UNLIMITED_BATCH_SIZE; // Integer.MAX_VALUE
      else if (count > 0)
        m_batchLimit = count;
      else
        // negative count (other than -1).
        RuntimeRefErrors.raise_INVALID_BATCH_LIMIT(count);
    }
  }

  /**
   * Records the settings and binds made before the statement is prepared
   * and replays them once it has been prepared.
   */
  protected class Command
  {
    /**
     * Recorded entries in order: a code and an int for settings, or a code, the JDBC position and
     * the value for binds; nextInt and nextObject read them back.
     */
    private Vector m_commands;
    /**
     * SQL text built so far, with values written in place of inlined markers.
     */
    private StringBuffer m_buffer;
    /**
     * While binds are recorded, this is the offset in the entry's SQL text already copied into
     * m_buffer; prepare then reuses it as the read index into m_commands.
     */
    private int m_xform_pos;
    private Connection m_conn;

    Command(Connection conn)
    {
      m_conn = conn;
      m_commands = new Vector();
      m_buffer = new StringBuffer();
      m_xform_pos = 0;
    }

    /**
     * Returns EOC once every entry has been read, which ends the replay loop in prepare.
     */
    private int nextInt()
    {
      if (m_xform_pos >= m_commands.size())
        return EOC; // End Of Commands
      return ((Integer)m_commands.elementAt(m_xform_pos++)).intValue();
    }

    private Object nextObject()
    {
      return m_commands.elementAt(m_xform_pos++);
    }

    void prepare()
      throws SQLException
    {
      // Completes the text from the end of the last inlined marker; with nothing inlined,
      // m_xform_pos is 0 and the whole SQL string is used.
      m_buffer.append(m_entryInfo.getSQLString().substring(m_xform_pos));
      ScrollableResultSetDescriptor descriptor =
        m_entryInfo.getScrollableDescriptor();
      // Statement type 2 is prepared with prepareStatement and every other type with prepareCall.
      // The callable statement also serves as preparedStmt so the common setters work on it. A
      // scrollable descriptor adds its result set type and concurrency.
      if (m_entryInfo.getStatementType() == 2)
      {
        if (descriptor == null)
        {
          preparedStmt = m_conn.prepareStatement(m_buffer.toString());
        }
        else
        {
          preparedStmt =
            m_conn.prepareStatement(m_buffer.toString(),
                                    descriptor.getType(),
                                    descriptor.getConcurrency());
        }
      }
      else
      {
        if (descriptor == null)
        {
          callableStmt = m_conn.prepareCall(m_buffer.toString());
        }
        else
        {
          callableStmt =
            m_conn.prepareCall(m_buffer.toString(),
                               descriptor.getType(),
                               descriptor.getConcurrency());
        }
        preparedStmt = callableStmt;
      }

      /* Drain the commands. */
      m_xform_pos = 0;
      // From here m_xform_pos indexes m_commands rather than the SQL text.
      int next;
      // Each case reads exactly the entries its recorder wrote: a setting reads one int, a bind
      // reads its position and then its value, and REGISTER_OUT reads two ints passed as parameter
      // index and SQL type.
      while ((next = nextInt()) != EOC)
      {
        switch(next)
        {
          case MAX_FIELD_SIZE:
            preparedStmt.setMaxFieldSize(nextInt());
            break;
          case MAX_ROWS:
            preparedStmt.setMaxRows(nextInt());
            break;
          case QUERY_TIMEOUT:
            preparedStmt.setQueryTimeout(nextInt());
            break;
          case FETCH_DIRECTION:
            preparedStmt.setFetchDirection(nextInt());
            break;
          case FETCH_SIZE:
            preparedStmt.setFetchSize(nextInt());
            break;
          case ASCII_STREAM:
            // The wrapper setters bind directly here because preparedStmt is already set; before
            // that point they would record the value again.
            setAsciiStreamWrapper(nextInt(), (AsciiStream)nextObject());
            break;
          case BINARY_STREAM:
            setBinaryStreamWrapper(nextInt(), (BinaryStream)nextObject());
            break;
          case UNICODE_STREAM:
            setUnicodeStreamWrapper(nextInt(), (UnicodeStream)nextObject());
            break;
          case REGISTER_OUT:
            callableStmt.registerOutParameter(nextInt(), nextInt());
            break;
          case Types.BIT:
            setBooleanWrapper(nextInt(), (Boolean)nextObject());
            break;
          case Types.TINYINT:
            setByteWrapper(nextInt(), (Byte)nextObject());
            break;
          case Types.SMALLINT:
            setShortWrapper(nextInt(), (Short)nextObject());
            break;
          case Types.INTEGER:
            setIntWrapper(nextInt(), (Integer)nextObject());
            break;
          case Types.BIGINT:
            setLongWrapper(nextInt(), (Long)nextObject());
            break;
          case Types.FLOAT:
            setFloatWrapper(nextInt(), (Float)nextObject());
            break;
          case Types.DOUBLE:
            setDoubleWrapper(nextInt(), (Double)nextObject());
            break;
          case Types.BINARY:
            preparedStmt.setBytes(nextInt(), (byte[])nextObject());
            break;
          case Types.VARCHAR:
            preparedStmt.setString(nextInt(), (String)nextObject());
            break;
          case Types.DATE:
            preparedStmt.setDate(nextInt(), (java.sql.Date)nextObject());
            break;
          case Types.TIMESTAMP:
            preparedStmt.setTimestamp(nextInt(),
                                      (java.sql.Timestamp)nextObject());
            break;
          case Types.TIME:
            preparedStmt.setTime(nextInt(), (java.sql.Time)nextObject());
            break;
          case Types.DECIMAL:
            preparedStmt.setBigDecimal(nextInt(),
                                       (java.math.BigDecimal)nextObject());
            break;
          case Types.REF:
            preparedStmt.setRef(nextInt(), (Ref)nextObject());
            break;
          case Types.BLOB:
            preparedStmt.setBlob(nextInt(), (Blob)nextObject());
            break;
          case Types.CLOB:
            preparedStmt.setClob(nextInt(), (Clob)nextObject());
            break;
          // Any other code, including Types.OTHER and the STRUCT, DISTINCT and JAVA_OBJECT types
          // from setObject, is bound with setObject without a type.
          default:
            preparedStmt.setObject(nextInt(), nextObject());
        }
      }
    }

    /**
     * Records a statement setting as its code followed by its value.
     */
    void set(int command, int value)
    {
      m_commands.addElement(new Integer(command));
      m_commands.addElement(new Integer(value));
    }

    /**
     * Records a bind or writes it into the SQL text. When the meta bind for pos is null or a
     * String, the text up to that parameter's marker is copied and value.toString() replaces the
     * marker. Such binds must come in increasing marker order, because the copy starts at
     * m_xform_pos. Otherwise the meta bind must be an Integer, which becomes the JDBC position
     * used at replay.
     */
    void set(int command, int pos, Object value)
    {
      Object[] metaBinds = m_entryInfo.getMetaBinds();
      if (metaBinds[pos-1] == null || metaBinds[pos-1] instanceof String)
      {
        // Put the value directly into the SQL text in place of its marker.
        int index = m_entryInfo.getParamInfo(pos).getMarkerIndex();
        // For SQL "SELECT * FROM ? WHERE a = ?" with the first marker at index 14, binding "T"
        // appends "SELECT * FROM T" and moves m_xform_pos to 15, so prepare later appends " WHERE
        // a = ?".
        m_buffer.append(m_entryInfo.getSQLString().substring(m_xform_pos, index));
        m_buffer.append(value.toString());
        m_xform_pos = index+1;
      }
      else
      {
        m_commands.addElement(new Integer(command));
        // The recorded position is the meta bind value, not pos; with meta binds {"T", 1}, the
        // second parameter is later bound at JDBC position 1.
        m_commands.addElement(new Integer(((Integer)metaBinds[pos-1]).intValue()));
        m_commands.addElement(value);
      }
    }
  }

/*
 * Command codes recorded by Command, next to the java.sql.Types values.
 */

  public static final int EOC = -23700;
  /**
   * Codes for statement settings, each followed by one int in the recorded entries. They must
   * differ from every java.sql.Types value used as a case in prepare, or the switch would not
   * compile.
   */
  static final int MAX_FIELD_SIZE = -23701;
  static final int MAX_ROWS = -23702;
  static final int QUERY_TIMEOUT = -23703;
  public static final int FETCH_SIZE = -23704;
  public static final int FETCH_DIRECTION = -23705;

  /**
   * Codes for output registration and stream binds, read back by the matching cases in prepare.
   */
  public static final int REGISTER_OUT = -23710;
  static final int ASCII_STREAM = -23711;
  static final int BINARY_STREAM = -23712;
  static final int UNICODE_STREAM = -23713;
}
