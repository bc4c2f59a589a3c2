/*
 * Runs a profile over plain JDBC as the fallback way: it accepts every connection and connects the
 * profile through JDBCProfile. JDBCProfile makes one RTStatementJDBC per entry on demand and
 * records which entry each statement serves. When a statement's execution completes, JDBCProfile
 * keeps it in a per-entry cache, so the next getStatement for that entry reuses it. All cache work
 * is synchronized on the JDBCProfile.
 */
package sqlj.runtime.profile.ref;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs a profile over plain JDBC: each entry becomes a JDBC prepared or
 * callable statement. A profile uses it when no registered customization
 * accepts the connection.
 */
public class DefaultCustomization implements Customization
{
  /**
   * Always true, so if this customization is registered in a profile, it hides every customization
   * after it.
   */
  public boolean acceptsConnection(Connection conn)
  {
    return true;
  }

  public ConnectedProfile getProfile(Connection conn, Profile profile)
  {
    return new JDBCProfile(conn, profile);
  }

  /**
   * A profile connected over JDBC. It keeps one statement per entry once
   * its execution completes, up to m_cacheSize statements, and hands it
   * out for the next execution of that entry.
   */
  public static class JDBCProfile implements ConnectedProfile, ExecuteEventListener
  {
    protected Connection m_conn;
    private Profile m_profile;

    /** How many statements are kept at the most */
    protected int m_cacheSize = Integer.MAX_VALUE;

    /** The statement kept for each entry, by Integer entry index */
    private Hashtable m_cache = new Hashtable();

    /** The entry index of each statement handed out */
    private Hashtable m_entries = new Hashtable();

    protected JDBCProfile(Connection conn, Profile profile)
    {
      m_conn = conn;
      m_profile = profile;
    }

    public RTStatement getStatement(int ndx) throws SQLException
    {
      return getStatement(ndx, null);
    }

    public synchronized RTStatement getStatement(int ndx,
                                                 BatchContext batchContext)
      throws SQLException
    {
      Integer key = new Integer(ndx);
      // Removing the cached statement, rather than just reading it, keeps two callers from getting
      // it at once; it returns to the cache only through executeCompleted.
      CachedStatement s = (CachedStatement) m_cache.remove(key);
      RTStatement rts = (s == null) ? null
                                    : s.getStatement(this, batchContext);
      // A cached statement that has been released gives null, so a new one is made.
      if (rts == null)
      {
        s = newStatement(ndx);
        // Every statement handed out is recorded with its entry, so executeCompleted can find its
        // key and close can release it.
        m_entries.put(s, key);
        rts = s.getStatement(this, batchContext);
      }
      return rts;
    }

    /** A new statement for entry ndx */
    protected CachedStatement newStatement(int ndx) throws SQLException
    {
      return new RTStatementJDBC(m_conn, m_profile.getProfileData().getEntryInfo(ndx));
    }

    /**
     * Keeps the statement for its entry, unless it can't be reused, the
     * entry already has one or m_cacheSize statements are kept. A statement
     * whose batch is pending is kept until the batch runs.
     */
    public synchronized void executeCompleted(CachedStatement stmt)
      throws SQLException
    {
      Object key = m_entries.get(stmt);
      // If this very statement is already cached, it is taken out first, so the test below doesn't
      // mistake it for another statement of the same entry.
      if (m_cache.get(key) == stmt)
        m_cache.remove(key);
      // Example: with m_cacheSize 1 and entry 2 cached, a finished non-batching statement of entry
      // 5 is released, while a batching one is kept, growing the cache to 2.
      if (stmt.isReusable() && m_cache.get(key) == null
          && (m_cache.size() < m_cacheSize || ((RTStatement) stmt).isBatching()))
        m_cache.put(key, stmt);
      else
      {
        m_entries.remove(stmt);
        stmt.releaseStatement();
      }
    }

    public synchronized void close() throws SQLException
    {
      // Cached statements are also in m_entries, so clearing the cache loses none; the loop
      // releases them together with any still handed out.
      m_cache.clear();
      try
      {
        for (Enumeration e = m_entries.keys(); e.hasMoreElements(); )
          ((CachedStatement) e.nextElement()).releaseStatement();
      }
      finally
      {
        m_entries.clear();
      }
    }
  }
}
