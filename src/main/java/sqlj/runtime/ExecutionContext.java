package sqlj.runtime;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Stack;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;

import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ConnectionContextImpl;

/**
 * This class models a JDBC Statement as used by SQLJ. Since both positional 
 * and named iterators return a read-only cursor over results, this class 
 * can be considered to model both a JDBC Statement and ResultSet.
 * This implementation of ExecutionContext will also take advantage of the
 * JDBC Update Batching feature. User code must set the Batching mode using 
 * the <code>setBatching(boolean)</code> method and optionally set the
 * batching limit using <code>setBatchLimit(int)</code> in order to take
 * advantage of this feature.
 * This class maintains a nested stack of Statement objects in order to 
 * ensure correct recursion (e.g. when a nested JDBC call on a connection
 * context completes any ResultSets and releases the associated Statement).
 */

public class ExecutionContext
{
  // These are all the JDBC entities which are used by SQLJ
  private int m_maxFieldSize;
  private int m_maxRows;
  private int m_queryTimeout;
  private int m_updateCount;
  private SQLWarning m_warnings;
  private int m_batchLimit;
  private boolean m_isBatching;
  private BatchContext m_batchContext;
  private int[] m_batchUpdateCounts;
  private int m_fetchSize;
  private int m_fetchDirection;

  // A stack of statements to ensure correct recursion
  private StatementStack m_statementStack;

  // Pseudo-update counts for special conditions
  public static final int QUERY_COUNT = -1;  // Call to executeQuery
  public static final int EXCEPTION_COUNT = -2;  // Execution not completed
  public static final int NEW_BATCH_COUNT = -3;  // Update started a new Batch
  public static final int ADD_BATCH_COUNT = -4; // Update added to Batch
  public static final int EXEC_BATCH_COUNT = -5; // Full Batch executed

  public static final int UNLIMITED_BATCH = 0; // Default Batching mode
  public static final int AUTO_BATCH = -1;     // Flag value for setBatchLimit
  public static final int LIMITED_BATCH = -1;  // Same value as AUTO_BATCH

  /** The Oracle-specific context, if one is in use */
  private OracleContext m_oc;

  /**
   * Construct a new ExecutionContext object.
   * All properties are set to their default values.
   */
  public ExecutionContext()
  {
    m_fetchDirection =
    m_fetchSize =
    m_maxFieldSize =
    m_queryTimeout =
    m_maxRows = 0;

    m_updateCount = 0;

    m_warnings = null;

    m_batchLimit = 0;
    m_isBatching = false;

    m_batchContext = null;
    m_batchUpdateCounts = null;

    m_statementStack = new StatementStack();
    m_oc = null;
  }

  /**
   * Construct a new ExecutionContext for a parent ConnectionContext object.
   * All properties are initialised from the properties of the supplied
   * ConnectionContext.
   */
  public ExecutionContext(ConnectionContext ctx)
  {
    // Only the settings are copied. Warnings, counts, batch state and the statement stack start
    // fresh.
    this(ctx.getExecutionContext());
  }


  /**
   * Construct a new ExecutionContext for a parent ExecutionContext object.
   * All properties are initialised from the properties of the supplied
   * ExecutionContext.
   */
  public ExecutionContext(ExecutionContext ctx)
  {
    this.m_maxFieldSize = ctx.getMaxFieldSize();
    this.m_maxRows = ctx.getMaxRows();
    this.m_queryTimeout = ctx.getQueryTimeout();
    this.m_isBatching = ctx.isBatching();
    this.m_batchLimit = ctx.getBatchLimit();
    this.m_fetchSize = ctx.getFetchSize();
    this.m_fetchDirection = ctx.getFetchDirection();
    this.m_statementStack = new StatementStack();
  }


  /**
   * Cancel the current Statement if possible, otherwise cancel the parent
   */
  public void cancel() throws SQLException
  {
    if (m_oc != null)
    {
      if (m_oc.m_ops != null)
      {
        // Rows already added to the Oracle batch are discarded, and the pseudo-count is reset,
        // before the statement is cancelled and closed. m_oc itself stays set.
        if (m_oc.m_count > 0)
        {
          m_oc.m_count = 0;
          m_updateCount = 0;
          m_oc.m_ops.clearBatch();
        }
        m_oc.m_ops.cancel();
        m_oc.oracleClose();
      }
    }
    else
    {
      // Cancels one statement only. The pending batch is discarded and dropped, so the next
      // batchable execution starts a new batch.
      m_statementStack.cancelCurrent();

      if (m_batchContext != null)
      {
        m_batchContext.clearBatch();
        m_batchContext = null;
      }
    }
  }

  /** Helper method to handle recursion */
  private void endExec()
    throws SQLException
  {
    m_statementStack.popFrame();
  }

  /**
   * Execute the current statement.
   *
   * @return whether there are more results (see JDBC documentation)
   */
  public boolean execute() throws SQLException
  {
    // Need to start execution for recursion support
    startExec();

    try
    {
      if (m_isBatching)
      {
        //get the BatchContext
        RTStatement rts = getStatement().getStatement();

        //Recursion is dodgy when batching!! (new Statement once batched)
        //if the statement is not batchable we needn't care
        if(!(rts.isBatchable() && !m_statementStack.isRecursive()))
        {
          executeBatch();
          return getStatement().execute();
        }

        // A compatible statement joins the current batch, and execution is deferred, so false is
        // returned.
        if(rts.isBatchCompatible()) 
        { 
          if(m_batchContext == null) //need to create and initialise it
          {
            m_batchContext = rts.getBatchContext();
            m_batchContext.setBatchLimit(m_batchLimit);
            m_updateCount = getStatement().m_updateCount = NEW_BATCH_COUNT;
            return false; //The operation is deferred
          }
          else //otherwise increase the pending count
          {
            m_updateCount = getStatement().m_updateCount = ADD_BATCH_COUNT;
            return false; //deferred again
          } // now deal with an incompatible update
        }
        else //incompatible
        {
          //must execute any batch first and re-create a batchable statement
          executeBatch();
          // An incompatible statement runs the existing batch and then starts a new batch from its
          // own batch context.
          m_batchContext = rts.getBatchContext();
          m_batchContext.setBatchLimit(m_batchLimit);
          m_updateCount = getStatement().m_updateCount = NEW_BATCH_COUNT;
          return false;
        }
      }
      else
      {
        return getStatement().execute();
      }
    }
    finally
    {
      // Always pops, so each startExec is matched even when execution throws.
      endExec();
    }
  }
    
  /**
   * An explicit call to execute a batch. Only suitable
   * when batching is enabled.
   *
   * @return an array of update counts.
   */    
  public synchronized int[] executeBatch() throws SQLException
  {
    if (m_oc != null)
    {
      // Flushing also closes the Oracle statement. If nothing was pending, the counts from the
      // last flush, or null after a plain update or query, are returned.
      m_oc.oracleFlushBatch();
      return m_batchUpdateCounts;
    }
    else
    {
      // Returns null when no batch is pending.
      if (m_batchContext == null)
        return null;

      try
      {
        return m_batchUpdateCounts = m_batchContext.executeBatch();
      }
      finally
      {
        // Set in finally, so the count reads EXEC_BATCH_COUNT even if the batch throws. The batch
        // context is kept, so a following compatible update reports ADD_BATCH_COUNT.
        m_updateCount = EXEC_BATCH_COUNT;
      }
    }
  }


  /**
   * Execute the current statement query given
   * that it has a result set.
   */
  public RTResultSet executeQuery() throws SQLException
  {
    startExec();
    try
    {
      if (m_isBatching) 
        executeBatch();
      return getStatement().executeQuery();
    }
    finally
    {
      endExec();
    }
  }


  /**
   * Execute the current statement query given
   * that it returns an update count.
   */
  public int executeUpdate() throws SQLException
  {
    startExec();
    try
    {
      if (m_isBatching)
      {
        RTStatement rts = getStatement().getStatement();

        //Recursion is dodgy when batching!! (Statement will have changed post batching)
        if(!(rts.isBatchable() && !m_statementStack.isRecursive()))
        {
          executeBatch();
          return getStatement().executeUpdate();
        }

        if(rts.isBatchCompatible()) 
        { 
          if(m_batchContext == null) //need to create and initialise it
          {
            m_batchContext = rts.getBatchContext();
            m_batchContext.setBatchLimit(m_batchLimit);
            return m_updateCount = getStatement().m_updateCount = NEW_BATCH_COUNT;
          }
          else
            return m_updateCount = getStatement().m_updateCount = ADD_BATCH_COUNT;
        }
        else //incompatible
        {
          //must execute any batch first and re-create a batchable statement
          executeBatch();
          m_batchContext = rts.getBatchContext();
          m_batchContext.setBatchLimit(m_batchLimit);
          return m_updateCount = getStatement().m_updateCount = NEW_BATCH_COUNT;
        }
      }
      else
        return getStatement().executeUpdate();
    }
    finally
    {
      endExec();
    }
  }


  /** Get the batching limit. See setBatchLimit. */
  public synchronized int getBatchLimit()
  {
    return m_batchLimit;
  }


  /** Return the value of the batch update counts from the most
      recenly executed batch */
  public synchronized int[] getBatchUpdateCounts()
  {
    return m_batchUpdateCounts;
  }


  /** Get the fetch direction property. See setFetchDirection. */
  public synchronized int getFetchDirection()
  {
    return m_fetchDirection;
  }


  /** Get the fetch size property. See setFetchSize. */
  public synchronized int getFetchSize()
  {
    return m_fetchSize;
  }


  /** Get the max field size property. See setMaxFieldSize. */
  public synchronized int getMaxFieldSize()
  {
    return m_maxFieldSize;
  }


  /** Get the max rows property. See setMaxRows. */
  public synchronized int getMaxRows()
  {
    return m_maxRows;
  }


  /**
   * Get the next result set of the current statement.
   *
   * @return the next result set or null if there is not
   *         one available.
   */
  public synchronized ResultSet getNextResultSet() throws SQLException
  {
    if (m_oc != null)
    {
      // An Oracle context does not use the statement stack, so there are no further results to
      // return.
      return null;
    }

    // Now get the implict result set if available, for next use
    StatementFrame stmtFrame = getStatement();
    if (stmtFrame.getStatement() != null)
    {
      try {
        return stmtFrame.getNextResultSet();
      } finally {
        m_warnings = stmtFrame.getWarnings();
      }
    } else {
      return null;
    }
  }


  /**
   * Get the Oracle Execution context, or create one if one does
   * not exist
   */
  public OracleContext getOracleContext()
  {
    // The new context stores itself in m_oc during construction.
    if (m_oc == null)
      return new OracleContext(this);

    return m_oc;
  }


  /** Get the query timeout property. See setQueryTimeout. */
  public synchronized int getQueryTimeout()
  {
    return m_queryTimeout;
  }


  private StatementFrame getStatement()
  {
    return(m_statementStack.getStatement());
  }


  /**
   * Get the update count for the last Statement execution.
   * <br> The values are as follows:
   * <br> QUERY_COUNT for the result of executeQuery(), 
   * <br> EXCEPTION_COUNT for an execution that did not complete
   * <br> NEW_BATCH_COUNT for a new batch create
   * <br> ADD_BATCH_COUNT for the result of adding an operation to a batch
   * <br> EXEC_BATCH_COUNT for an execution of a completed batch
   */
  public synchronized int getUpdateCount()
  {
    return m_updateCount;
  }


  /** Get the warnings property. */
  public synchronized SQLWarning getWarnings()
  {
    return m_warnings;
  }


  /** Return the current batching property. See setBatching */
  public synchronized boolean isBatching()
  {
    return m_isBatching;
  }


  public static OracleContext raiseNullExecCtx() throws SQLException
  {
    // The return type lets callers use this in an expression. The null is returned only if the
    // raise call returns normally.
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
    return null;
  }


  /**
   * Register a new Statement for execution. A new statement will
   * be created if the current stack frame is being recursively
   * invoked.
   */
  public RTStatement registerStatement(
                       ConnectionContext cc,
                       Object key, 
                       int context) throws SQLException
  {
    ConnectedProfile cp = cc.getConnectedProfile(key);
    RTStatement s = null;

    // Any Oracle context is flushed and dropped, so later calls on this object go through the
    // statement stack.
    if (m_oc != null)
    {
      m_oc.oracleFlushBatch();
      m_oc = null;
    }

    // While batching, the pending batch context is passed so the profile can supply a statement
    // joined to that batch.
    if (m_isBatching) 
      s = m_statementStack.setStatement(cp, context, m_batchContext);
    else
      s = m_statementStack.setStatement(cp, context);

    boolean release = true;
    try
    {
      // Zero means not set, and the statement keeps its own default.
      if (m_maxRows != 0)
        s.setMaxRows(m_maxRows);
      if (m_maxFieldSize != 0)
        s.setMaxFieldSize(m_maxFieldSize);
      if (m_queryTimeout != 0)
        s.setQueryTimeout(m_queryTimeout);
      if (m_fetchSize != 0)
        s.setFetchSize(m_fetchSize);
      if (m_fetchDirection != 0)
        s.setFetchDirection(m_fetchDirection);

      // Reached only after every setter succeeds. Otherwise the finally block releases the
      // statement so it is not left attached to the frame.
      release = false;
    } finally
    {
      if (release)
      {
        // On error, release the statement just registered in the
        // current stack frame.
        releaseStatement();
      }
    }

    return s;
  }


  /**
   * Release the current statement and record its warnings and
   * update count.
   */
  public void releaseStatement() throws SQLException
  {
    StatementFrame stmtFrame = getStatement();
    try
    {
      stmtFrame.releaseStatement();
    } finally
    {
      // If we have just completed execute(), but there are result sets,
      // the statement is not actually complete, however we can return
      // the update count and warnings immediately.
      m_warnings = stmtFrame.getWarnings();
      m_updateCount = stmtFrame.getUpdateCount();
    }
  }


  /**
   * Set whether this Execution Context is batching. If value is
   * true batching is enabled using the BatchContext objects of
   * the registered statements.
   */
  public synchronized void setBatching(boolean isBatching)
  {
    m_isBatching = isBatching;
  }


  /**
   * Set the fetch direction. This corresponds to the
   * <code>ResultSet.setFetchDirection()</code> method.
   * If  an invalid fetch direction, other than
   * <code>ResultSet.FETCH_FORWARD</code>,
   * <code>ResultSet.FETCH_REVERSE</code> or
   * <code>ResultSet.FETCH_UNKNOWN</code> is specified, then an
   * SQLException is thrown.
   *
   * @see sqlj.runtime.ExecutionContext#getFetchDirection
   * @exception java.sql.SQLException fetchDirection is invalid.
   */
  public synchronized void setFetchDirection(int fetchDirection) 
    throws SQLException
  {
    // Zero is accepted as the unset value and is never applied to a statement.
    if( fetchDirection != 0 &&
        fetchDirection != ResultSet.FETCH_FORWARD &&
        fetchDirection != ResultSet.FETCH_REVERSE &&
        fetchDirection != ResultSet.FETCH_UNKNOWN )
    {
      throw new SQLException("Invalid Fetch Direction");
    }
    else
      this.m_fetchDirection = fetchDirection;
  }


  /**
   * Set the fetch size. This corresponds to the
   * <code>ResultSet.setFetchSize()</code> method and
   * the specified fetch size must satisfy the same requirements
   * as that method.
   *
   * @see sqlj.runtime.ExecutionContext#getFetchSize
   * @exception java.sql.SQLException when fetchSize is < 0 or maxRows
   *   is initizlied and fetchSize > maxRows.
   */
  public synchronized void setFetchSize(int fetchSize) throws SQLException
  {
    // With maxRows 100, a fetch size of 200 is rejected. With maxRows 0, any non-negative size is
    // accepted.
    if (fetchSize >= 0 &&
        (m_maxRows <= 0 || m_maxRows >= fetchSize))
    {
      m_fetchSize = fetchSize;
    }
    else 
      throw new SQLException("Invalid Fetch Size: " + fetchSize);
  }


  /**
   * Set the max field size. This corresponds to the
   * <code>Statement.setMaxFieldSize()</code> method. 
   *
   * @see sqlj.runtime.ExecutionContext#getMaxFieldSize
   */
  public synchronized void setMaxFieldSize(int maxFieldSize)
  {
    this.m_maxFieldSize = maxFieldSize;
  }


  /**
   * Set the max rows. This corresponds to the
   * <code>Statement.setMaxRows()</code> method.
   *
   * @see sqlj.runtime.ExecutionContext#getMaxRows
   */
  public synchronized void setMaxRows(int maxRows)
  {
    this.m_maxRows = maxRows;
  }


  /**
   * Set the query timeout. This corresponds to the
   * <code>Statement.setQueryTimeout()</code> method.
   *
   * @see sqlj.runtime.ExecutionContext#getQueryTimeout
   */
  public synchronized void setQueryTimeout(int queryTimeout)
  {
    this.m_queryTimeout = queryTimeout;
  }


  /**
   * Set the Batch limit. This is the number of deferred statements
   * which trigger a batch execution. 
   *<br> 0 indicates an unlimited batch.
   *<br> -1 is AUTO_BATCH.
   *<br> Default is unlimited.
   */
  public synchronized void setBatchLimit(int limit)
  {
    m_batchLimit = limit;
  }


  /** As with JDBC calls, we start an execution */
  private void startExec()
  {
    m_statementStack.pushFrame();
  }


  /**
   * This class represents a single frame of the statement stack
   */
  private static class StatementFrame 
  {
    // This is the statement being used by this frame
    RTStatement m_stmt;

    private int m_updateCount;
    private SQLWarning m_warnings;

    private boolean m_executeResult; 
    private boolean m_holdStmt;

    private StatementStack m_lock;

    private boolean m_pendingResults;

    StatementFrame(StatementStack lock)
    {
      m_stmt = null;
      m_updateCount = 0;
      m_warnings = null;
      m_executeResult = false;
      m_holdStmt = false;
      m_lock = lock;
      m_pendingResults = false;
    }

    void cancel() throws SQLException
    {
      m_stmt.cancel();
    }

    void cleanupResults() throws SQLException
    {
      // Drains every remaining result, which releases the statement once none are left.
      ResultSet rs = null;
      if (m_stmt != null)
        do
          rs = getNextResultSet();
        while (rs != null);  
    }

    /** executes a query, populating this frame. */
    boolean execute() throws SQLException
    {
      // Get the result
      boolean executeResult = m_stmt.execute();
      // The first update count is kept; a first result that is a result set counts as a query.
      m_updateCount = executeResult ? ExecutionContext.QUERY_COUNT : m_stmt.getUpdateCount();
      // Leading update counts are skipped until a result set appears or getUpdateCount returns -1,
      // meaning no more results.
      while (!executeResult && (m_stmt.getUpdateCount() != -1))
      {
        executeResult = m_stmt.getMoreResults();
      }
      m_executeResult = executeResult;
      // Pins the statement while a result set is pending, so releaseStatement keeps it open until
      // getNextResultSet has returned every result.
      m_holdStmt = m_executeResult;
      return executeResult;    
    }


    RTResultSet executeQuery() throws SQLException
    {
      RTResultSet rs = m_stmt.executeRTQuery();

      m_updateCount = ExecutionContext.QUERY_COUNT;
      return rs;
    }


    int executeUpdate() throws SQLException
    {
      m_updateCount = m_stmt.executeUpdate();
      return m_updateCount;
    }


    ResultSet getNextResultSet() throws SQLException
    {
      if (m_stmt == null)
        return null;

      boolean more = true;
      try
      {
        // If execute already left the statement on a result set, that result is returned without
        // advancing. Otherwise it advances past update counts to the next result set or the end.
        if (!m_executeResult)
        {
          more = false;
          do
            if (m_stmt.getMoreResults())
            {
              more = true;
              break;
            }
          while (m_stmt.getUpdateCount() != -1);
        }
        else
          m_executeResult = false;

        if (more)
        {
          ResultSet ret = m_stmt.getResultSet();
          m_warnings = m_stmt.getWarnings();
          return(ret);
        }
      }
      catch(SQLException ex)
      {
        // Release the statement, then rethrow the original exception
        m_holdStmt = false;
        // The statement is unpinned and released on failure. A failure during release is chained
        // onto the original exception, which is always the one thrown.
        try
        {
          releaseStatement();
        }
        catch (SQLException ex2)
        {
          ex.setNextException(ex2);
        }
        finally
        {
          throw ex;
        }
      }

      // If there were no more results, be nice and try to close the statement
      m_holdStmt = false;
      releaseStatement();
      return null;
    }


    /**
     * Get the current Statement
     */
    RTStatement getStatement()
    {
      return m_stmt;
    }


    int getUpdateCount()
    {
      return m_updateCount;
    }


    SQLWarning getWarnings()
    {
      return m_warnings;
    }


    void releaseStatement() throws SQLException
    {
      // A held statement stays attached to this frame, and only its warnings are refreshed.
      if (!m_holdStmt)
      {
        m_pendingResults = false;
        RTStatement stmt = m_stmt;

        // Release the statement from the lock for this frame
        m_lock.releaseStatement(this);

        // Keep the warnings so that they can be accessed later
        try
        {
          // The frame's reference is already cleared, so the local copy is used. executeComplete
          // runs in finally even if reading warnings throws.
          m_warnings = stmt.getWarnings();
        } finally
        {
          // If an exception occurs when executing executeComplete,
          // it will be bubbled up to the user code.
          stmt.executeComplete();
        }
      }
      else
      {
        // The statement has pending result sets.  Make sure we set
        // the pendingResults flag so that the statement remains
        // pinned to this frame.
        m_pendingResults = true;
        m_warnings = m_stmt.getWarnings();
      }
    }


    void setStatement(RTStatement stmt)
    {
      // Stays EXCEPTION_COUNT until an execute call on this frame completes.
      m_updateCount = EXCEPTION_COUNT;
      m_warnings = null;
      m_holdStmt = false;
      m_executeResult = false;
      m_stmt = stmt;
      m_pendingResults = false;
    }
  }

  /**
   * The Statement Stack implementation
   */

  private static class StatementStack
  {
    private int m_callDepth;
    private Stack m_statementStack;
    private StatementFrame m_stmt;

    StatementStack()
    {
      m_callDepth = 0;
      m_statementStack = new Stack();
      m_stmt = new StatementFrame(this);
    }

    /**
     * Cancel current Statement or parent but only
     * cancel one in case of recursion.
     */
    synchronized void cancelCurrent() throws SQLException
    {
      // Once the current frame has released its statement, the enclosing frame's statement is
      // cancelled instead.
      if (m_stmt.getStatement() != null)
        m_stmt.cancel();
      else if (!m_statementStack.empty())
      {
        StatementFrame stmtFrame = 
          (StatementFrame) m_statementStack.peek(); 
        stmtFrame.cancel();
      }
    }


    /**
     * Attempt to unwind to the last active Statement.
     */
    private synchronized void doPopFrame() throws SQLException
    {
      // If anything left from the previous active stmt then flush it...
      m_stmt.cleanupResults();
      m_stmt = (StatementFrame) m_statementStack.pop();
    }


    StatementFrame getStatement()
    {
      return m_stmt;
    }


    /**
     * Return if this frame has been called recursively.
     */
    boolean isRecursive()
    {
      // Inside an execution the depth is at least 1, so more than 1 means this execution is nested
      // in another.
      return m_callDepth > 1;
    }


    /** 
     * Pops the current frame. There is a slight optimisation
     * here whereby a level is only popped from the stack 
     * for (recursive) levels which have had results associated
     */
    void popFrame() throws SQLException
    {
      m_callDepth--;
      // A frame is popped only if one was pushed at this depth, so stack size never exceeds call
      // depth once this returns.
      if(m_statementStack.size() > m_callDepth)
        doPopFrame();
    }


    /** As with JDBC calls, we start an execution */
    void pushFrame()
    {
      m_callDepth++;
    }


    synchronized void releaseStatement(StatementFrame frame)
    {
      frame.m_stmt = null;
    }


    /**
     * Set the current statement frame at the head of the stack
     * with the supplied statement. If the current statement frame
     * is being used already it is pushed down and a new
     * statement frame is created at the head.
     */
    synchronized RTStatement setStatement(ConnectedProfile prof, int context)
    throws SQLException
    {
      // A count below the call depth means the current frame belongs to an enclosing execution, so
      // it is pushed and a fresh frame is used. For example, a top-level statement registers at
      // depth 0 with an empty stack and reuses the frame; a nested registration at depth 1 with
      // size 0 pushes it, and the matching popFrame at depth 0 with size 1 restores it.
      if (m_statementStack.size() < m_callDepth)
      {
        // Push the current statement frame and create a new one
        m_statementStack.push(m_stmt);
        m_stmt = new StatementFrame(this);
      }
      else
      {
        // Make sure to call cleanup results for the current frame,
        // otherwise the m_holdStmt flag will still be true and
        // the statement will still be pinned.
        m_stmt.cleanupResults();
      }

      RTStatement ret = prof.getStatement(context);

      m_stmt.setStatement(ret);
      return ret;
    }

    synchronized RTStatement setStatement(ConnectedProfile prof, 
                                          int context,
                                          BatchContext cc)
    throws SQLException
    {
      if (m_statementStack.size() < m_callDepth)
      {
        // Push the current statement frame and create a new one
        m_statementStack.push(m_stmt);
        m_stmt = new StatementFrame(this);
      }
      else
      {
        // Make sure to call cleanup results for the current frame,
        // otherwise the m_holdStmt flag will still be true and
        // the statement will still be pinned.
        m_stmt.cleanupResults();
      }

      RTStatement ret = prof.getStatement(context, cc);

      m_stmt.setStatement(ret);
      return ret;
    }
  } // end of StatementStack class


  /**
   * Oracle-specific execution context. It holds a single Oracle
   * prepared or callable statement, optionally using the connection's
   * statement cache, and performs update batching on it directly.
   */

  public static class OracleContext
  {
    private ExecutionContext m_ec;
    // Either a PreparedStatement or a CallableStatement
    private OraclePreparedStatement m_ops;
    private OracleCallableStatement m_ocs;
    private String m_key;
    private boolean m_caching;

    private int m_count = 0;

    private OracleContext(ExecutionContext ec)
    {
      m_ec = ec;
      // The new context registers itself, so later getOracleContext calls return it until
      // registerStatement clears it.
      m_ec.m_oc = this;
    }

    public void oracleClose() throws SQLException
    {
      if (m_ops != null)
      {
        // the statement's warnings stay for getWarnings
        m_ec.m_warnings = m_ops.getWarnings();
        // With the connection's statement cache enabled, the statement is closed under its key so
        // prepareStatementWithKey or prepareCallWithKey can return it later.
        if (m_caching)
          ((OracleStatement)m_ops).closeWithKey(m_key);
        else
          m_ops.close();
      }
      m_ops = null;
      m_ocs = null;
      m_key = null;
    }

    public void oracleCloseQuery()
    {
      // Remember not to close the statement
      m_ops = null;
      m_ocs = null;
      m_key = null;
    }

    public void oracleCommit(ConnectionContextImpl cc) throws SQLException
    {
      // Flush any pending batch and close the statement before committing
      oracleFlushBatch();
      cc.getOracleConnection().commit();
    }

    public void oracleExecuteBatchableUpdate() throws SQLException
    {
      if (m_ec.m_isBatching)
      {
        int limit = m_ec.m_batchLimit;
        m_ops.addBatch();
        ++m_count;
        // With a limit of 3, rows 1, 2 and 3 report NEW_BATCH_COUNT, ADD_BATCH_COUNT and
        // EXEC_BATCH_COUNT: the row that fills the batch executes it.
        m_ec.m_updateCount = m_count == 1 ? NEW_BATCH_COUNT : ADD_BATCH_COUNT;
        if (m_count == limit)
          oracleFlushBatch();
      }
      else
        oracleExecuteUpdate();
    }

    public OracleResultSet oracleExecuteQuery() throws SQLException
    {
      // Marks the execution as incomplete until the query succeeds
      m_ec.m_updateCount = EXCEPTION_COUNT;
      // Cleared so getBatchUpdateCounts does not report an earlier batch after a non-batched
      // execution.
      m_ec.m_batchUpdateCounts = null;

      OracleResultSet ors = (OracleResultSet)m_ops.executeQuery();
      m_ec.m_updateCount = QUERY_COUNT;
      return ors;
    }

    public void oracleExecuteUpdate() throws SQLException
    {
      // Marks the execution as incomplete until the update succeeds
      m_ec.m_updateCount = EXCEPTION_COUNT;
      m_ec.m_batchUpdateCounts = null;
      m_ec.m_updateCount = m_ops.executeUpdate();
    }

    private void oracleFlushBatch() throws SQLException
    {
      // The statement is closed even when no rows are pending.
      if (m_count > 0)
      {
        m_ec.m_batchUpdateCounts = m_ops.executeBatch();
        m_ec.m_updateCount = EXEC_BATCH_COUNT;
        m_count = 0;
      }
      oracleClose();
    }

    public void oracleRollback(ConnectionContextImpl cc) throws SQLException
    {
      // Flush any pending batch and close the statement before rolling back
      oracleFlushBatch();
      cc.getOracleConnection().rollback();
    }

    public OraclePreparedStatement prepareOracleBatchableStatement(
                 ConnectionContextImpl cc,
                 String key, 
                 String sql)
    throws SQLException
    {
      // If the key is the same, use the same statement.
      // If the num update count reaches the batch limit, we have to use 
      // a new statement. If the num update count is less than the batch limit,
      // we may continue to use this statement.
      int limit;
      // Reuses the open statement only when batching, the key matches and the batch has room. With
      // a limit of 2, counts 0 and 1 reuse it, and at 2 it is flushed and a new statement is
      // prepared. A limit of 0 reuses it for any count.
      if (m_ec.m_isBatching && key.equals(m_key) &&
          ((limit = m_ec.m_batchLimit) == 0 || m_count < limit))
        return m_ops;

      if (m_ops != null)
        oracleFlushBatch();

      // Reset explicitly, since prepareOracleStatement flushes only when a statement is open.
      m_count = 0;
      return prepareOracleStatement(cc, key, sql);
    }

    public OracleCallableStatement prepareOracleCall(
         ConnectionContextImpl cc,
         String key,
         String sql)
      throws SQLException
    {
      if (m_ops != null)
      {
        oracleFlushBatch(); 
      }
      m_key = key;
      m_caching = cc.getOracleConnection().getStmtCacheSize() > 0;
      if (m_caching)
        m_ocs = (OracleCallableStatement)cc.getOracleConnection().prepareCallWithKey(m_key);

      // A cache miss, or caching being off, leaves the reference null, so the statement is
      // prepared and only non-zero properties are applied.
      if (m_ocs == null)
      {
        m_ocs = (OracleCallableStatement)
                  cc.getOracleConnection().prepareCall(sql);

        if (m_ec.m_maxRows != 0)
           m_ocs.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != 0)
           m_ocs.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != 0)
           m_ocs.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != 0)
           m_ocs.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0)
           m_ocs.setFetchDirection(m_ec.m_fetchDirection);
      }
      else
      {
        // A cached statement may carry settings from an earlier use, so every property is reset to
        // this context's value, including zero. Fetch direction 0 still means unset.
        if (m_ec.m_maxRows != m_ocs.getMaxRows())
           m_ocs.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != m_ocs.getMaxFieldSize())
           m_ocs.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != m_ocs.getQueryTimeout())
           m_ocs.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != m_ocs.getFetchSize())
           m_ocs.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0 && m_ec.m_fetchDirection != m_ocs.getFetchDirection())
           m_ocs.setFetchDirection(m_ec.m_fetchDirection);
      }
      // The callable is also held as m_ops, so flushing, closing and batching work on it.
      m_ops = m_ocs;
      return m_ocs;
    }

    public OraclePreparedStatement prepareOracleStatement(
          ConnectionContextImpl cc,
          String key, 
          String sql)
    throws SQLException
    {
      if (m_ops != null)
      {
        oracleFlushBatch();
      }
      m_key = key;
      m_caching = cc.getOracleConnection().getStmtCacheSize() > 0;
      if (m_caching)
        m_ops = (OraclePreparedStatement)cc.getOracleConnection().prepareStatementWithKey(m_key);

      // Same rule as prepareOracleCall: null after a cache miss or with caching off.
      if (m_ops == null)
      {
        m_ops = (OraclePreparedStatement)
                      cc.getOracleConnection().prepareStatement(sql);

        if (m_ec.m_maxRows != 0)
           m_ops.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != 0)
           m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != 0)
           m_ops.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != 0)
           m_ops.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0)
           m_ops.setFetchDirection(m_ec.m_fetchDirection);
      }
      else
      {
        // Cached statements are brought back to this context's settings, as in prepareOracleCall.
        if (m_ec.m_maxRows != m_ops.getMaxRows())
           m_ops.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != m_ops.getMaxFieldSize())
           m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != m_ops.getQueryTimeout())
           m_ops.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != m_ops.getFetchSize())
           m_ops.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0 && m_ec.m_fetchDirection != m_ops.getFetchDirection())
           m_ops.setFetchDirection(m_ec.m_fetchDirection);
      }
      return m_ops;
    }

    public OraclePreparedStatement prepareOracleStatement(
         ConnectionContextImpl cc,
         String key, 
         String sql, 
         int resultSetType, 
         int resultSetConcurrency)
    throws SQLException
    {
      if (m_ops != null)
      {
        oracleFlushBatch();
      }
      m_key = key;
      m_caching = cc.getOracleConnection().getStmtCacheSize() > 0;
      if (m_caching)
        m_ops = (OraclePreparedStatement)cc.getOracleConnection().prepareStatementWithKey(m_key);

      if (m_ops == null)
      {
        m_ops = (OraclePreparedStatement)
                       cc.getOracleConnection().prepareStatement(sql, 
                                                     resultSetType, 
                                                     resultSetConcurrency);
        if (m_ec.m_maxRows != 0)
           m_ops.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != 0)
           m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != 0)
           m_ops.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != 0)
           m_ops.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0)
           m_ops.setFetchDirection(m_ec.m_fetchDirection);
      }
      else
      {
        // Cached statements are brought back to this context's settings, as in prepareOracleCall.
        if (m_ec.m_maxRows != m_ops.getMaxRows())
           m_ops.setMaxRows(m_ec.m_maxRows);
         if (m_ec.m_maxFieldSize != m_ops.getMaxFieldSize())
           m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
         if (m_ec.m_queryTimeout != m_ops.getQueryTimeout())
           m_ops.setQueryTimeout(m_ec.m_queryTimeout);
         if (m_ec.m_fetchSize != m_ops.getFetchSize())
           m_ops.setFetchSize(m_ec.m_fetchSize);
         if (m_ec.m_fetchDirection != 0 && m_ec.m_fetchDirection != m_ops.getFetchDirection())
           m_ops.setFetchDirection(m_ec.m_fetchDirection);
      }
      return m_ops;
    }
  }

}
