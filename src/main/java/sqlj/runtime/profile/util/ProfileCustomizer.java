package sqlj.runtime.profile.util;

import java.sql.Connection;

import sqlj.framework.error.ErrorLog;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Profile;

/**
 * A customizer of profiles, run by the CustomizerHarness. Its options are its JavaBeans
 * properties, set by the harness before it customizes.
 */
public interface ProfileCustomizer
{
  /**
   * Whether the customizer can use the given connection to customize (a null connection means
   * customizing with no connection).
   */
  public boolean acceptsConnection(Connection conn);

  /**
   * Customizes profile, logging warnings and errors to log. conn is the connection given to
   * the harness, as an instance of the profile's connection context class, or null.
   *
   * @return true if the profile was changed and should be written back.
   */
  public boolean customize(Profile profile, ConnectionContext conn, ErrorLog log,
                           ProfileIOContext io);
}
