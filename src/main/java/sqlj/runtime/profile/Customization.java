/*
 * Lets a profile choose how it runs: Profile.getConnectedProfile asks each registered
 * customization in turn whether it accepts a connection, and takes its connected profile from the
 * first that does.
 */
package sqlj.runtime.profile;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * A way of running a profile, registered in the profile by a customizer.
 * At run time the first customization that accepts the connection
 * supplies the connected profile.
 */
public interface Customization extends Serializable
{
  public boolean acceptsConnection(Connection conn);

  public ConnectedProfile getProfile(Connection conn, Profile profile)
    throws SQLException;
}
