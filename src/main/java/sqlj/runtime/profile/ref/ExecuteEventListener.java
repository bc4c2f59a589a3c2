/*
 * One callback, executeCompleted, through which a finished CachedStatement is handed back so it
 * can be kept for reuse.
 */
package sqlj.runtime.profile.ref;

import java.sql.SQLException;

/**
 * Told when a handed-out statement has completed its execution and has no
 * open result set, so that it can be kept for the next execution.
 */
public interface ExecuteEventListener
{
  public void executeCompleted(CachedStatement stmt) throws SQLException;
}
