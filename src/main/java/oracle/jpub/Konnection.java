/*
 * Opens a JDBC connection for the generators and registers each driver class at most once per
 * process. It records whether JDBC 2 features are usable and whether the database reports version
 * 9 or later. The connection is installed both as the SQLJ default context and as the default of
 * the nested Pre9i context. Every Pre9i constructor shares one static profile group. geqOracle9 is
 * static and reflects the last connection made while registering a new driver.
 */
package oracle.jpub;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.jpub.mesg.Messages;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;

public class Konnection
{
  
  /**
   * Connection context for pre-9i generated code; each constructor hands the shared static
   * ProfileGroup to its superclass.
   */
  public static class Pre9i
  extends ConnectionContextImpl implements ConnectionContext
  {
    public Pre9i(Connection conn)
    throws SQLException
    { super(profiles, conn); }
    
    public Pre9i(String url, String user, String password, boolean autoCommit)
    throws SQLException
    { super(profiles, url, user, password, autoCommit); }
    
    public Pre9i(String url, Properties info, boolean autoCommit)
    throws SQLException
    { super(profiles, url, info, autoCommit); }
    
    public Pre9i(String url, boolean autoCommit)
    throws SQLException
    { super(profiles, url, autoCommit); }
    
    public Pre9i(ConnectionContext other)
    throws SQLException
    { super(profiles, other); }
    
    // gets the type map
    // note: this is a custom function for pre-9i codegen
    public Dictionary getTypeMap() {
        // m_typeMap is private and not assigned anywhere in this class, so getTypeMap returns
        // null.
        return m_typeMap;} private static Dictionary m_typeMap = null;
    
    // maintains a Pre9i DefaultContext
    public static Pre9i getDefaultContext()
    {
      // Built lazily from the runtime's default connection; when there is none or construction
      // fails, null is returned and the next call tries again.
      if (defaultContext == null)
      {
        Connection conn =
        RuntimeContext.getRuntime().getDefaultConnection();
        
        if (conn != null)
        {
          try
          { defaultContext = new Pre9i(conn); }
          catch (SQLException e) {}
        }
      }
      return defaultContext;
    }
    
    public static void setDefaultContext(Pre9i ctx)
    {
      defaultContext = ctx;
    }
    
    private static Pre9i defaultContext = null;
    
    // profile and key management
    
    public static Object getProfileKey(Loader loader, String resourceName)
    throws SQLException
    {
      return profiles.getProfileKey(loader, resourceName);
    }
    
    public static Profile getProfile(Object key)
    {
      return profiles.getProfile(key);
    }
    
    private final static ProfileGroup profiles =
    new ProfileGroup();
  }
  
  /**
   * Keyed by driver class name; an entry means the driver was registered, and a later Konnection
   * for the same name skips the whole constructor body.
   */
  private static Hashtable registeredDrivers = new Hashtable();
  private final static Boolean isRegistered = new Boolean(true);
  private Connection m_conn;
  private boolean m_jdbc2 = false; // false indicates no JDBC2 SE Supprt
  private static boolean m_geq9i;

  public OracleConnection getConnection() {
    return (OracleConnection) m_conn;
  }
  
  public Konnection(String url, String user, String password, String driver)
    throws SQLException
  {
    // The name is recorded right after registration succeeds and before connecting, so a failed
    // connection still counts the driver as registered.
    if (registeredDrivers.get(driver) == null)
    {
      try
      {
	     Driver d = (Driver)Class.forName(driver).newInstance();
	     DriverManager.registerDriver(d);
	     registeredDrivers.put(driver, isRegistered);
         m_conn = getTheConnection(url, user, password);
         DefaultContext.setDefaultContext(new DefaultContext(m_conn));
         Pre9i.setDefaultContext(new Pre9i(m_conn));

         // to check if version is 9.x.y (.y appended to indicate a point 
         // release), 10.x.y, or 11.1.y and later
         String dv = m_conn.getMetaData().getDatabaseProductVersion().toUpperCase();
         // The uppercased product version counts as 9 or later when it starts with ORACLE9,
         // ORACLE1, ORACLE2 or ORACLE3.
         m_geq9i = dv.startsWith("ORACLE9") || dv.startsWith("ORACLE1")  
                    || dv.startsWith("ORACLE2") || dv.startsWith("ORACLE3");
      }
      catch (SQLException e)
      {
	     e.printStackTrace();
         // SQL failures are rethrown with a registration message that carries the driver's text,
         // while any other failure, such as a missing class, becomes a cannot-register message.
         throw new SQLException(
               Messages.getMessages().regErr(e.getMessage(), driver));
      }
      catch (Exception exn)
      {
	     exn.printStackTrace();
         throw new SQLException(
               Messages.getMessages().cannotReg(driver));
      }
      
      // Supports JDBC2 SE Core or Optional
      m_jdbc2 = true;

      // Older Oracle drivers are checked by their version number
      if (driver.equals("oracle.jdbc.driver.OracleDriver"))
      {
        DatabaseMetaData dmd = m_conn.getMetaData();

        // Major and minor versions are packed as major*32+minor, and 257 is 8*32+1. Drivers below
        // 8.1 lose JDBC 2, and at exactly 8.1 the fifth character of the version string decides,
        // so "8.1.6" passes and "8.1.5" fails.
        int version = dmd.getDriverMajorVersion() * 32 +
                             dmd.getDriverMinorVersion();

        if (version < 257)
          m_jdbc2 = false;
        else if (version == 257)
          m_jdbc2 = Character.digit(dmd.getDriverVersion().charAt(4), 10) >= 6;
      }

      // Check for JDBC2 Optional Support
      try
      {
        // When BatchUpdateException cannot be loaded, JDBC 2 support is turned off whatever the
        // driver version.
        Class.forName("java.sql.BatchUpdateException");
      }
      catch (Exception e)
      {
          m_jdbc2 = false;
      }
    }
  }

  private static Connection
      getTheConnection(String url, String user, String password)
      throws SQLException
  {
    // SYS or INTERNAL in any case connects with internal_logon set to sysdba through a Properties
    // object, and other users pass plain user and password.
    if (user.equalsIgnoreCase("SYS") || user.equalsIgnoreCase("INTERNAL"))
    {
       Properties up = new Properties();
       up.put("user", user);
       up.put("password", password);
       up.put("internal_logon", "sysdba");
       return DriverManager.getConnection(url, up);
    }
    else
    {
       return DriverManager.getConnection(url, user, password);
     }
  }

  public Konnection(String url, String user, String password)
    throws SQLException
  {
    // Uses oracle.jdbc.driver.OracleDriver as the driver.
    this(url, user, password, "oracle.jdbc.driver.OracleDriver");
  }

  public boolean supportsJdbc2()
  {
    return m_jdbc2;
  }

  public static boolean geqOracle9()
  {
    return m_geq9i;
  }
  
  public void close()
  {
    try
    {
      // m_conn is null when this instance never connected; errors while closing are ignored.
      if (m_conn != null)
        m_conn.close();
    }
    catch (SQLException e)
    {
    }
  }
}
