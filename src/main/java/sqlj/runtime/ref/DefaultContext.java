/*
 * Connection context for SQL clauses that name none, plus a process-wide default instance. All
 * instances share one static ProfileGroup, so a key from getProfileKey indexes the same profile
 * whichever DefaultContext later connects it. getDefaultContext builds the default from the
 * runtime's default connection only when none has been set.
 */
package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

/**
 * The connection context used by the SQL clauses that name none.
 */
public class DefaultContext
  extends ConnectionContextImpl implements ConnectionContext
{
  public DefaultContext(Connection conn)
    throws SQLException
  { super(profiles, conn); }

  public DefaultContext(String url, String user, String password,
                        boolean autoCommit)
    throws SQLException
  { super(profiles, url, user, password, autoCommit); }

  public DefaultContext(String url, Properties info, boolean autoCommit)
    throws SQLException
  { super(profiles, url, info, autoCommit); }

  public DefaultContext(String url, boolean autoCommit)
    throws SQLException
  { super(profiles, url, autoCommit); }

  public DefaultContext(ConnectionContext other)
    throws SQLException
  { super(profiles, other); }

  /**
   * The default context: the one set, or else one over the runtime's
   * default connection if there is one.
   */
  public static DefaultContext getDefaultContext()
  {
    if (defaultContext == null)
    {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();

      if (conn != null)
      {
        // If construction fails, the SQLException is dropped, null is returned and the next call
        // tries again.
        try
        { defaultContext = new DefaultContext(conn); }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  public static void setDefaultContext(DefaultContext ctx)
  {
    // Passing null clears the default, so the next getDefaultContext falls back to the runtime's
    // default connection again.
    defaultContext = ctx;
  }

  private static DefaultContext defaultContext = null;

  // profile and key management

  public static Object getProfileKey(Loader loader, String profileName)
    throws SQLException
  {
    return profiles.getProfileKey(loader, profileName);
  }

  public static Profile getProfile(Object key)
  {
    return profiles.getProfile(key);
  }

  /**
   * Shared by every DefaultContext instance and by the static key and profile methods.
   */
  private final static ProfileGroup profiles = new ProfileGroup();
}
