package sqlj.runtime.profile;

import java.sql.SQLException;

/**
 * A profile bound to one connection: it hands out a statement for each
 * entry of the profile.
 */
public interface ConnectedProfile
{
  /** The statement of entry ndx (0-based) */
  public RTStatement getStatement(int ndx) throws SQLException;

  /** The statement of entry ndx, joined to the pending batch if any */
  public RTStatement getStatement(int ndx, BatchContext batchContext)
    throws SQLException;

  /** Release the statements held for the connection */
  public void close() throws SQLException;
}
