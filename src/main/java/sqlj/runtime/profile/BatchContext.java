package sqlj.runtime.profile;

import java.sql.SQLException;

/**
 * The statements deferred in one batch.
 */
public interface BatchContext
{
  /** Execute the pending statements; their update counts */
  public int[] executeBatch() throws SQLException;

  /** Discard the pending statements */
  public void clearBatch() throws SQLException;

  /**
   * The number of pending statements that executes the batch: 0 for no
   * limit, -1 for the default.
   */
  public void setBatchLimit(int limit) throws SQLException;
}
