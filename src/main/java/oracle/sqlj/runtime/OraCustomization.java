/*
 * Holds what the customizer recorded for a profile and, for a vendor driver connection, builds a
 * connected profile whose statements are OraRTStatements. acceptsConnection approves only
 * OracleConnection instances. The connected profile reads the type closure table from the
 * connection's metadata once and hands it, with the customized entry, to every statement it
 * creates.
 */
package oracle.sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ref.CachedStatement;
import sqlj.runtime.profile.ref.DefaultCustomization;

/**
 * The customization the customizer (oracle.sqlj.runtime.util.OraCustomizer)
 * registers in a profile: the customized profile data, the customization
 * version, whether the SQL text was turned into the driver's native form,
 * and the statement cache size. On a connection of the vendor driver it
 * runs the profile's entries as OraRTStatements.
 */
public class OraCustomization implements Customization
{
  private OraProfileData m_data;
  private int m_version;
  private boolean m_nativeSQL;
  private int m_cacheSize;

  public OraCustomization(OraProfileData data, int version, boolean nativeSQL,
                          int stmtCacheSize)
  {
    m_data = data;
    m_version = version;
    m_nativeSQL = nativeSQL;
    m_cacheSize = stmtCacheSize;
  }

  public int getVersion()
  {
    return m_version;
  }

  public boolean isNativeSQL()
  {
    return m_nativeSQL;
  }

  public int getCacheSize()
  {
    return m_cacheSize;
  }

  public boolean acceptsConnection(Connection conn)
  {
    return conn instanceof OracleConnection;
  }

  public ConnectedProfile getProfile(Connection conn, Profile profile)
    throws SQLException
  {
    // Each call builds a new connected profile, and with it a new closure table, for the given
    // connection.
    return new OraConnectedProfile(conn, profile);
  }

  /** The profile on one connection, its statements OraRTStatements */
  private class OraConnectedProfile extends DefaultCustomization.JDBCProfile
  {
    private OraTypeClosure[] m_closures;

    OraConnectedProfile(Connection conn, Profile profile) throws SQLException
    {
      super(conn, profile);
      m_cacheSize = getCacheSize();
      // Built once per connected profile and shared by all of its statements, so the metadata is
      // consulted per connection, not per statement.
      m_closures = OraClosureFactory.FACTORY.getTypeClosures(conn.getMetaData());
    }

    protected CachedStatement newStatement(int ndx) throws SQLException
    {
      // The cast holds when m_data was built through OraProfileData, whose constructor accepts
      // only OraEntryInfo entries.
      return new OraRTStatement(m_conn, (OraEntryInfo)m_data.getEntryInfo(ndx), m_closures);
    }
  }
}
