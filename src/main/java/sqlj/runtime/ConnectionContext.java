package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

/**
 * A connection context: a database connection together with the
 * profiles connected to it and the default execution context of the
 * statements run on it.
 */
public interface ConnectionContext
{
  /** close(KEEP_CONNECTION) leaves the JDBC connection open */
  public static final boolean KEEP_CONNECTION = false;

  /** close(CLOSE_CONNECTION) also closes the JDBC connection */
  public static final boolean CLOSE_CONNECTION = true;

  /**
   * Release the connected profiles and close the underlying
   * connection.
   */
  public void close() throws SQLException;

  /**
   * Release the connected profiles, and close the underlying
   * connection if closeConnection is CLOSE_CONNECTION.
   */
  public void close(boolean closeConnection) throws SQLException;

  /**
   * The profile for key (from getProfileKey), connected to this
   * context's connection.
   */
  public ConnectedProfile getConnectedProfile(Object profileKey)
    throws SQLException;

  /** The underlying JDBC connection */
  public Connection getConnection();

  /** The execution context used when a statement names none */
  public ExecutionContext getExecutionContext();

  /** Whether this context has been closed */
  public boolean isClosed();
}
