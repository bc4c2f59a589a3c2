package sqlj.runtime.profile.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTStatement;

/**
 * A statement that a connected profile keeps between executions and
 * hands out again.
 */
public interface CachedStatement
{
  /**
   * Hand the statement out for an execution; controller is told when
   * the execution is complete. Null if the statement has been released.
   */
  public RTStatement getStatement(ExecuteEventListener controller)
    throws SQLException;

  /** The same, joined to the pending batch */
  public RTStatement getStatement(ExecuteEventListener controller,
                                  BatchContext batchContext)
    throws SQLException;

  /** Whether the statement can be executed again */
  public boolean isReusable();

  /** Close the statement */
  public void releaseStatement() throws SQLException;
}
