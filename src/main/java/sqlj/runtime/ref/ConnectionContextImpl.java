/*
 * Wraps one JDBC connection for a connection context class and connects that class's profiles to
 * it on demand. Every constructor ends in the (ProfileGroup, Connection) one, which rejects a null
 * connection. The URL forms open the connection through DriverManager and set auto-commit first,
 * and the data-source forms look the DataSource up by JNDI name. getConnectedProfile caches one
 * ConnectedProfile per profile key and pushes the context class's type map onto the connection
 * before the first connect. close marks the context closed once, after which getConnectedProfile
 * and getOracleConnection raise a closed-connection error.
 */
package sqlj.runtime.ref;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Loader;

/**
 * Base of the connection context classes: a JDBC connection, the
 * profiles of the context class connected to it, and the default
 * execution context.
 */
public abstract class ConnectionContextImpl implements ConnectionContext
{
  /**
   * Profiles of the context class; the keys it hands out are the keys of m_connectedProfiles.
   */
  private ProfileGroup m_profiles;
  private Connection m_conn;
  /**
   * Each context has its own ExecutionContext, which getExecutionContext returns.
   */
  private ExecutionContext m_execCtx = new ExecutionContext();

  /** The connected profiles, by profile key */
  private Hashtable m_connectedProfiles = new Hashtable();

  /**
   * Set by close and never cleared, so a closed context stays closed.
   */
  private boolean m_isClosed = false;

  /**
   * Every other constructor delegates here; the connection is kept as given, with its auto-commit
   * setting untouched.
   */
  protected ConnectionContextImpl(ProfileGroup profiles, Connection conn)
    throws SQLException
  {
    // A sharing context whose other is null also arrives here with a null connection.
    if (conn == null)
      RuntimeRefErrors.raise_NULL_CONNECTION();
    m_profiles = profiles;
    m_conn = conn;
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String url,
                                  String user, String password,
                                  boolean autoCommit)
    throws SQLException
  {
    this(profiles, autoCommit(DriverManager.getConnection(url, user, password),
                              autoCommit));
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String url,
                                  Properties info, boolean autoCommit)
    throws SQLException
  {
    this(profiles, autoCommit(DriverManager.getConnection(url, info),
                              autoCommit));
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String url,
                                  boolean autoCommit)
    throws SQLException
  {
    this(profiles, autoCommit(DriverManager.getConnection(url), autoCommit));
  }

  /** A context that shares the connection of other */
  protected ConnectionContextImpl(ProfileGroup profiles,
                                  ConnectionContext other)
    throws SQLException
  {
    // Both contexts hold the same Connection object, so closing either one with CLOSE_CONNECTION
    // closes it under the other as well.
    this(profiles, (other == null) ? null : other.getConnection());
  }

  /** A context over a connection of the data source named dataSource */
  protected ConnectionContextImpl(ProfileGroup profiles, String dataSource)
    throws SQLException
  {
    // lookup yields the DataSource or raises, and its getConnection supplies the connection.
    this(profiles, lookup(dataSource).getConnection());
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String dataSource,
                                  String user, String password)
    throws SQLException
  {
    this(profiles, lookup(dataSource).getConnection(user, password));
  }

  /**
   * Returns its argument so it can be used inside a this(...) call, where no statement may come
   * before the delegation.
   */
  private static Connection autoCommit(Connection conn, boolean autoCommit)
    throws SQLException
  {
    conn.setAutoCommit(autoCommit);
    return conn;
  }

  private static DataSource lookup(String dataSource) throws SQLException
  {
    try
    {
      // Any failure, including a ClassCastException when the bound object is no DataSource,
      // becomes the null-data-source error carrying the cause's text.
      return (DataSource) new InitialContext().lookup(dataSource);
    }
    catch (Exception e)
    {
      RuntimeRefErrors.raise_NULL_DATASOURCE(dataSource, e.toString());
      return null;
    }
  }

  public void close() throws SQLException
  {
    // CLOSE_CONNECTION comes from the ConnectionContext interface.
    close(CLOSE_CONNECTION);
  }

  public synchronized void close(boolean closeConnection) throws SQLException
  {
    // A second close does nothing, even if it passes a different closeConnection value.
    if (m_isClosed)
      return;
    // Set before anything is closed, so the context counts as closed even if a close below fails.
    m_isClosed = true;
    try
    {
      for (Enumeration e = m_connectedProfiles.elements(); e.hasMoreElements(); )
        ((ConnectedProfile) e.nextElement()).close();
    }
    finally
    {
      // Runs even when a profile close throws: the cache is emptied and the connection closed, and
      // the exception then propagates.
      m_connectedProfiles.clear();
      if (closeConnection)
        m_conn.close();
    }
  }

  public synchronized ConnectedProfile getConnectedProfile(Object profileKey)
    throws SQLException
  {
    if (m_isClosed)
      RuntimeRefErrors.raise_CLOSED_CONNECTION();
    ConnectedProfile cp = (ConnectedProfile) m_connectedProfiles.get(profileKey);
    // The first request for a key connects that profile and caches it; later requests return the
    // cached one.
    if (cp == null)
    {
      // the statements read the context's type map from the connection
      Map typeMap = typeMap();
      if (typeMap != null)
        m_conn.setTypeMap(typeMap);
      // getProfile resolves the key through the shared group; the connected profile is bound to
      // this context's connection.
      cp = m_profiles.getProfile(profileKey).getConnectedProfile(m_conn);
      m_connectedProfiles.put(profileKey, cp);
    }
    return cp;
  }

  /** The type map of the context class (its getTypeMap()), or null */
  private Map typeMap()
  {
    try
    {
      // the context class need not be public
      java.lang.reflect.Method m = getClass().getMethod("getTypeMap");
      m.setAccessible(true);
      Object map = m.invoke(this);
      return (map instanceof Map) ? (Map) map : null;
    }
    catch (Exception e)
    {
      // Any failure, such as no public getTypeMap or an exception thrown inside it, yields null,
      // and the connection's type map is then left unchanged.
      return null;
    }
  }

  public Connection getConnection()
  {
    return m_conn;
  }

  /**
   * The connection, as the vendor's connection type
   *
   * @exception SQLException (RTR-0014) if this context has been closed
   */
  public OracleConnection getOracleConnection() throws SQLException
  {
    if (m_isClosed)
      RuntimeRefErrors.raise_CLOSED_CONNECTION();
    // Throws ClassCastException when the driver's connection is of another type.
    return (OracleConnection) m_conn;
  }

  public ExecutionContext getExecutionContext()
  {
    return m_execCtx;
  }

  public boolean isClosed()
  {
    return m_isClosed;
  }

  /**
   * Loads the type map typeMapName of a context or iterator class: the
   * properties resource of that name next to the class, whose entries
   * class.JavaClass=KIND SQL_TYPE_NAME map the SQL type to the class.
   *
   * @exception IllegalArgumentException (RTR-0012) if it can't be loaded
   */
  public static Map loadTypeMap(Class c, String typeMapName)
  {
    try
    {
      // The loader is the runtime's loader for class c, so the resource is looked up next to that
      // class.
      return readTypeMap(RuntimeContext.getRuntime().getLoaderForClass(c),
                         typeMapName);
    }
    catch (SQLException e)
    {
      // The SQLException from readTypeMap is rethrown unchecked, keeping its message.
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  private static Map readTypeMap(Loader loader, String typeMapName)
    throws SQLException
  {
    Hashtable map = new Hashtable();
    // Example: typeMapName "a.b.Map" is looked up as the resource "a/b/Map.properties".
    InputStream in = loader.getResourceAsStream(
                       typeMapName.replace('.', '/') + ".properties");
    if (in == null)
      RuntimeRefErrors.raise_INVALID_TYPEMAP(typeMapName);
    try
    {
      Properties p = new Properties();
      p.load(in);
      in.close();
      for (Enumeration e = p.propertyNames(); e.hasMoreElements(); )
      {
        String name = (String) e.nextElement();
        // Only keys with the "class." prefix are entries; all other properties are ignored.
        if (!name.startsWith("class."))
          continue;
        StringTokenizer st = new StringTokenizer(p.getProperty(name));
        // Skips the first token, the kind; the second token is the SQL type name. Example: key
        // "class.p.Point" with value "STRUCT POINT_T" maps POINT_T to class p.Point, since
        // substring(6) strips the six characters of "class.".
        st.nextToken();
        map.put(st.nextToken(), loader.loadClass(name.substring(6)));
      }
    }
    catch (Exception e)
    {
      // A value with fewer than two tokens, an unloadable class or a read failure is reported as
      // an invalid type map, with the cause's text.
      RuntimeRefErrors.raise_INVALID_TYPEMAP(typeMapName, e.toString());
    }
    return map;
  }
}
