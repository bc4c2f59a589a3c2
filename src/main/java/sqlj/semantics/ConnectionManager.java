/*
 * Caches, per context name, either an open connection or Boolean.FALSE for none, together with the
 * checker chosen for that context. getSQLChecker calls getConnection, tries the context's online
 * checker classes in order and keeps the first that accepts the database, else it falls back to
 * the offline checker. Per-context options fall back to the factory's global ones. After the first
 * successful connection a Cleanup is registered with the global disposer; it closes all cached
 * connections and empties both caches.
 */
package sqlj.semantics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import sqlj.framework.checker.SQLChecker;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.ide.TranslationOptionsQuery;
import sqlj.framework.options.PropertyListImpl;
import sqlj.mesg.SemanticErrors;
import sqlj.util.Disposable;

/**
 * Opens the database connections for online checking and creates the
 * SQL checkers, one of each per connection context. A context whose
 * user name is empty is checked offline.
 */
public class ConnectionManager
{
  private SemanticAnalyzerFactory m_saf;
  /**
   * Values are Connection or Boolean.FALSE; FALSE records offline checking or a failed connection,
   * so there is no retry and no second password prompt.
   */
  private Hashtable m_connections = new Hashtable();
  private Hashtable m_checkers = new Hashtable();
  private boolean m_drivers_loaded = false;
  /**
   * Guards against registering more than one Cleanup.
   */
  private boolean m_registered = false;

  public ConnectionManager(SemanticAnalyzerFactory saf)
  {
    m_saf = saf;
  }

  /** The factory asks the options query for URLs itself (getURL). */
  public void registerOptionsQuery(TranslationOptionsQuery qp)
  {
  }

  class Cleanup implements Disposable
  {
    public void dispose()
    {
      for (Enumeration e = m_connections.elements(); e.hasMoreElements(); )
      {
        Object o = e.nextElement();
        try
        {
          if (o instanceof Connection)
            ((Connection)o).close();
        }
        catch (SQLException exn) { }
      }
      // Fresh tables, so later calls connect and choose checkers again.
      m_connections = new Hashtable();
      m_checkers = new Hashtable();
    }
  }

  private static String key(String ctx)
  {
    // The null context is stored under the empty-string key, since Hashtable rejects null keys.
    return (ctx == null) ? "" : ctx;
  }

  /** The value of a connection option for the context, or else its default value. */
  private static String option(String value, String deflt)
  {
    return (value == null) ? deflt : value;
  }

  /**
   * The connection for online checking in the context, or null when
   * checking offline or when the connection fails (which is reported).
   */
  public Connection getConnection(String ctx, String dataSource, ErrorLog el)
  {
    String k = key(ctx);
    Object o = m_connections.get(k);
    // A cached FALSE returns null without trying to connect again.
    if (o != null)
      return (o instanceof Connection) ? (Connection)o : null;

    String user = option(m_saf.getUser(ctx), m_saf.getUser());
    // A missing or empty user means offline checking, which is cached as FALSE.
    if (user == null || user.equals(""))
    {
      m_connections.put(k, Boolean.FALSE);
      return null;
    }
    String password = option(m_saf.getPassword(ctx), m_saf.getPassword());
    // The prompt comes only when no password is configured; an empty configured password is used
    // as it is.
    if (password == null)
      password = askPassword(user);
    String url = option(m_saf.getURL(ctx), m_saf.getURL());
    String prefix = m_saf.getUrlPrefix();
    // Example: with prefix "jdbc:x:", the url "db" becomes "jdbc:x:db"; a url already starting
    // with "jdbc:" is used unchanged.
    if (url != null && !url.startsWith("jdbc:") && prefix != null)
      url = prefix + url;

    // Drivers are loaded only once, just before the first connection attempt.
    loadDrivers();
    Connection conn = null;
    try
    {
      conn = DriverManager.getConnection(url, user, password);
      // Registration needs a successful connection and a non-null disposer; without a disposer no
      // Cleanup is registered.
      if (!m_registered && Disposable.disposer != null)
      {
        Disposable.disposer.register(new Cleanup());
        m_registered = true;
      }
    }
    catch (SQLException e)
    {
      el.addEntry(new JSError(SemanticErrors.unableToAnalyze(e.getMessage())));
    }
    // Failures are cached as FALSE as well, so the error is reported only once per context.
    m_connections.put(k, (conn == null) ? Boolean.FALSE : conn);
    return conn;
  }

  /** Asks for the user's password on the console, or else reads it from standard input. */
  private static String askPassword(String user)
  {
    String prompt = SemanticErrors.passwordPrompt(user);
    // System.console() is null when there is no interactive console, for instance with redirected
    // input; the prompt then goes to standard output and the reply is read with echo.
    if (System.console() != null)
    {
      char[] p = System.console().readPassword("%s", prompt);
      // readPassword returns null at end of input.
      return (p == null) ? null : new String(p);
    }
    System.out.print(prompt);
    System.out.flush();
    try
    {
      return new BufferedReader(new InputStreamReader(System.in)).readLine();
    }
    catch (IOException e)
    {
      return null;
    }
  }

  private void loadDrivers()
  {
    if (m_drivers_loaded)
      return;
    // Set before loading, so each driver is tried once; load failures are ignored and show up only
    // as a failed getConnection.
    m_drivers_loaded = true;
    for (Enumeration e = m_saf.getDrivers(); e.hasMoreElements(); )
    {
      String driver = (String)e.nextElement();
      try
      {
        Class.forName(driver);
      }
      catch (Throwable t) { }
    }
  }

  /**
   * The checker for the context: with a connection, the first online
   * checker that supports the database, otherwise the offline checker.
   */
  public SQLChecker getSQLChecker(String ctx, String dataSource, ErrorLog el)
  {
    String k = key(ctx);
    SQLChecker checker = (SQLChecker)m_checkers.get(k);
    if (checker != null)
      return checker;

    Connection conn = getConnection(ctx, dataSource, el);
    if (conn != null)
    {
      String dbName = null;
      String dbVersion = null;
      // A metadata failure leaves name and version null, and the checkers are still asked.
      try
      {
        DatabaseMetaData md = conn.getMetaData();
        dbName = md.getDatabaseProductName();
        dbVersion = md.getDatabaseProductVersion();
      }
      catch (SQLException e) { }
      // The loop stops at the first checker that accepts the database.
      for (Enumeration e = m_saf.getOnline(ctx); e.hasMoreElements() && checker == null; )
      {
        SQLChecker sc = newChecker((String)e.nextElement(), el);
        if (sc != null && sc.supportsDatabase(el, conn, dbName, dbVersion))
          checker = sc;
      }
    }
    // Also reached when every online checker refused or none could be created.
    if (checker == null)
      checker = newChecker(m_saf.getOffline(ctx), el);
    // A null checker is not cached, so the next call tries again.
    if (checker != null)
      m_checkers.put(k, checker);
    return checker;
  }

  /** Creates and sets up a checker by class name; null (reported) on failure. */
  private SQLChecker newChecker(String className, ErrorLog el)
  {
    try
    {
      SQLChecker sc = (SQLChecker)Class.forName(className).getDeclaredConstructor().newInstance();
      PropertyListImpl props = new PropertyListImpl();
      // Example: a warnings string "a, b" yields the properties a and b, each set to "warn".
      for (StringTokenizer st = new StringTokenizer(m_saf.getWarnings(), " \t,");
           st.hasMoreTokens(); )
        props.addProperty(st.nextToken(), "", "warn");
      sc.setOptions(props, el);
      return sc;
    }
    catch (Exception e)
    {
      // A failure in loading, instantiating or configuring the checker is reported, and null is
      // returned.
      el.addEntry(new JSError(SemanticErrors.unableToAnalyze(e.toString())));
      return null;
    }
  }
}
