package oracle.sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.CachedStatement;
import sqlj.runtime.profile.ref.ExecuteEventListener;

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
    return new OraConnectedProfile(conn);
  }

  /**
   * The profile on one connection. A statement whose execution is
   * complete is kept for the next execution of its entry (so a batch
   * goes on with the same statement), one per entry; the others are
   * closed.
   */
  private class OraConnectedProfile implements ConnectedProfile, ExecuteEventListener
  {
    private Connection m_conn;
    private OraTypeClosure[] m_closures;
    private CachedStatement[] m_kept = new CachedStatement[m_data.size()];
    // the entry index of each statement handed out
    private Hashtable m_entries = new Hashtable();

    OraConnectedProfile(Connection conn) throws SQLException
    {
      m_conn = conn;
      m_closures = OraClosureFactory.FACTORY.getTypeClosures(conn.getMetaData());
    }

    public RTStatement getStatement(int ndx) throws SQLException
    {
      return getStatement(ndx, null);
    }

    public synchronized RTStatement getStatement(int ndx, BatchContext batchContext)
      throws SQLException
    {
      CachedStatement s = m_kept[ndx];
      m_kept[ndx] = null;
      RTStatement rts = (s == null) ? null : s.getStatement(this, batchContext);
      if (rts == null)
      {
        s = new OraRTStatement(m_conn, (OraEntryInfo)m_data.getEntryInfo(ndx), m_closures);
        m_entries.put(s, Integer.valueOf(ndx));
        rts = s.getStatement(this, batchContext);
      }
      return rts;
    }

    public synchronized void executeCompleted(CachedStatement s) throws SQLException
    {
      int ndx = ((Integer)m_entries.get(s)).intValue();
      if (s.isReusable() && (m_kept[ndx] == null || m_kept[ndx] == s))
        m_kept[ndx] = s;
      else
      {
        m_entries.remove(s);
        s.releaseStatement();
      }
    }

    public synchronized void close() throws SQLException
    {
      java.util.Arrays.fill(m_kept, null);
      try
      {
        for (java.util.Enumeration e = m_entries.keys(); e.hasMoreElements(); )
          ((CachedStatement)e.nextElement()).releaseStatement();
      }
      finally
      {
        m_entries.clear();
      }
    }
  }
}
