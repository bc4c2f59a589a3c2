/*
 * Picks, builds and caches the SQL semantic checker and its type properties, based on the JDBC
 * driver version probed once in the constructor and, for a live connection, the database version
 * read from the metadata banner. A null connection means offline checking, which uses one lazily
 * built type-properties object and one checker. Each non-null connection gets its own entries in
 * two Hashtables, filled on the first describeSQLOperation for it. The property list and error log
 * saved by setOptions are handed to each checker when it is created, so only options set before a
 * checker's first use reach it.
 */
package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sqlj.mesg.OracleErrors;

import sqlj.framework.checker.SQLChecker;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;
import sqlj.framework.error.Warning;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.semantics.CheckerWithTypeProperties;
import sqlj.semantics.JdbcChecker;
import sqlj.semantics.OfflineChecker;
import sqlj.semantics.TypeProperties;

public class OracleChecker
  implements CheckerWithTypeProperties
{
  /* JDBC Constants */
  public static final int NOT_ORACLE       = 1;

  /**
   * Driver codes are stored in m_jdbc_version and database codes come from getDBVersion; both
   * share NOT_ORACLE and ORACLE_UNKNOWN, and all are only compared for equality.
   */
  public static final int ORACLE7_DRIVER   = 2;
  public static final int ORACLE80_DRIVER  = 3;
  public static final int ORACLE81_DRIVER  = 4;
  public static final int ORACLE9_DRIVER   = 9;

  public static final int ORACLE7_DATABASE = 10;
  public static final int ORACLE8_DATABASE = 11;
  public static final int ORACLE9_DATABASE = 12;

  public static final int ORACLE_UNKNOWN   = 99;

  public OracleChecker()
  {
    // The instance is discarded; only the static getters below are used.
    new JdbcVersion();
    // Get the name of the driver
    if (JdbcVersion.getDriverName() == "non Oracle driver")
    {
      // Not an Oracle Database
      this.m_jdbc_version = NOT_ORACLE;
    }
    else
    {
      // This stays as the result for an Oracle driver whose version matches no branch, e.g. 8.2 or
      // 10; such a driver then gets plain TypeProperties and generic checkers, like a non-Oracle
      // driver.
      this.m_jdbc_version = ORACLE_UNKNOWN;

      // Second, try to get the major version
      int maj = JdbcVersion.getDriverMajorVersion();
      if (maj == 7)
      {
        // Oracle 7 driver (old Thin)
        this.m_jdbc_version = ORACLE7_DRIVER;
      }
      else if (maj == 8)
      {
        // Oracle JDBC driver 8
        // try to get the minor version
        int min = JdbcVersion.getDriverMinorVersion();
        if (min == 0)
        {
          // 8.0
          this.m_jdbc_version = ORACLE80_DRIVER;
        }
        else if (min == 1)
        {
          // 8.1
          this.m_jdbc_version = ORACLE81_DRIVER;
        }
      }
      else if (maj==9)
      {
        // Oracle JDBC driver 9
        this.m_jdbc_version = ORACLE9_DRIVER;
      }
    }
  }

  /**
   * Built once on the first getTypeProperties(null) call and shared with the offline checker.
   */
  private TypeProperties m_offline_tp;

  /**
   * Returns the type properties for a connection, or the offline ones when conn is null. Connected
   * results are cached per connection in m_tps, and 8.1 and 9 drivers share the Oracle8 variant.
   */
  public TypeProperties getTypeProperties(Connection conn)
  {
    if (conn==null)
    {
      if (this.m_offline_tp==null)
      {
        // Get offline type properties depending on the version of the driver
        switch (m_jdbc_version)
          {
          case ORACLE80_DRIVER:
            this.m_offline_tp=new Oracle80TypeProperties();
            break;
          case ORACLE7_DRIVER:
            this.m_offline_tp=new Oracle7TypeProperties();
            break;
          case ORACLE81_DRIVER:
          case ORACLE9_DRIVER:
            this.m_offline_tp=new Oracle8TypeProperties();
            break;
          default:
            // Not an Oracle JDBC driver
            this.m_offline_tp=new TypeProperties();
          }
      }
      return this.m_offline_tp;
    }
    else
    {
      // getOnlineChecker may later replace this cached entry with a more restricted variant, and
      // that replacement is what later calls return.
      TypeProperties tp = (TypeProperties)m_tps.get(conn);
      if (tp==null)
      {
        // Get type properties depending on the version of the driver
        switch (m_jdbc_version)
          {
          case ORACLE80_DRIVER:
            tp=new Oracle80TypeProperties(conn);
            break;
          case ORACLE7_DRIVER:
            tp=new Oracle7TypeProperties(conn);
            break;
          case ORACLE81_DRIVER:
          case ORACLE9_DRIVER:
            tp=new Oracle8TypeProperties(conn);
            break;
          default:
            // Not an Oracle JDBC driver
            tp=new TypeProperties();
          }
        m_tps.put(conn, tp);
      }
      return tp;
    }
  }

  private boolean m_connected_tp = false;
  private Connection m_conn;

  /**
   * Accepts every database by returning true; the connection is only recorded.
   */
  public boolean supportsDatabase(ErrorLog el, Connection c,
                                  String db, String dbBanner)
  {
    this.m_conn = c;
    return true;
  }

  /**
   * Routes the operation to a checker built on first use for that connection, or to the single
   * offline checker when conn is null; later operations reuse the cached checker.
   */
  public void describeSQLOperation(ErrorLog el, Connection conn,
			           SQLOperation op)
  {
    if (conn==null)
    {
     if (this.m_offline_checker==null)
       m_offline_checker = getChecker(conn, el);
      m_offline_checker.describeSQLOperation(el, conn, op);
    }
    else
    {
      SQLChecker sc = (SQLChecker)m_checkers.get(conn);
      if (sc==null)
      {
        sc = getChecker(conn,el);
        m_checkers.put(conn,sc);
      }
      sc.describeSQLOperation(el, conn, op);
    }
  }

  /* Cache for the checkers indexed by connections*/
  private Hashtable m_checkers = new Hashtable();
  /**
   * Type properties per connection, kept alongside m_checkers.
   */
  private Hashtable m_tps = new Hashtable();
  private SQLChecker m_offline_checker;

  /**
   * Set once in the constructor and drives every checker and type-properties choice.
   */
  private int m_jdbc_version;

  /**
   * getTypeProperties(null) is called for its side effect of filling m_offline_tp. The casts below
   * hold because that call chose the subclass from the same m_jdbc_version. Each checker is
   * registered with its type properties through setCheckerOptions.
   */
  private SQLChecker getOfflineChecker()
  {
    SQLChecker sc;
    // Get type properties for that driver
    getTypeProperties(null);
    if (this.m_jdbc_version==ORACLE81_DRIVER ||
	this.m_jdbc_version==ORACLE9_DRIVER)
    {
      sc = new Oracle8OfflineChecker((Oracle8TypeProperties)
				     this.m_offline_tp);
      this.m_offline_tp.setCheckerOptions((Oracle8OfflineChecker)sc);
    }
    else if(this.m_jdbc_version==ORACLE80_DRIVER)
    {
      sc=new Oracle80OfflineChecker((Oracle80TypeProperties)
				    this.m_offline_tp);
      this.m_offline_tp.setCheckerOptions((Oracle80OfflineChecker)sc);
    }
    else if(this.m_jdbc_version==ORACLE7_DRIVER)
    {
      sc=new Oracle7OfflineChecker((Oracle7TypeProperties)
				    this.m_offline_tp);
      this.m_offline_tp.setCheckerOptions((Oracle7OfflineChecker)sc);
    }
    else // Not Oracle ==> min. info is available
    {
      sc=new OfflineChecker(m_offline_tp);
      this.m_offline_tp.setCheckerOptions((OfflineChecker)sc);
    }
    return sc;
  }

  /**
   * Combines the driver version with the database version. Example: an 8.1 driver on a banner
   * starting with "ORACLE7" logs a warning, swaps in Oracle8To7TypeProperties for this connection
   * in m_tps, and returns the matching 8-to-7 checker.
   */
  private SQLChecker getOnlineChecker(Connection conn, ErrorLog el)
  {
    SQLChecker sc;
    TypeProperties tp = getTypeProperties(conn);
    // Check if the conn. is on a non Oracle Database
    int vers = getDBVersion(conn);
    // The if governs only the warning; the two checker lines after it run for every driver.
    if (vers == NOT_ORACLE)
    {
      // We use a non-Oracle Connection
      if (this.m_jdbc_version == ORACLE81_DRIVER ||
          this.m_jdbc_version == ORACLE9_DRIVER ||
	  this.m_jdbc_version == ORACLE80_DRIVER||
	  this.m_jdbc_version == ORACLE7_DRIVER)
	      el.addEntry(new Warning(OracleErrors.connectingToNonOracle()));
	      sc=new JdbcChecker(tp);
	      tp.setCheckerOptions((JdbcChecker)sc);
    }
    else if (this.m_jdbc_version == ORACLE81_DRIVER ||
	     this.m_jdbc_version == ORACLE9_DRIVER)
    {
      // An Oracle banner of unknown version ends up in the final else, with plain TypeProperties
      // and a warning.
      if (vers==ORACLE8_DATABASE || vers==ORACLE9_DATABASE)
      {
	      sc = new Oracle8JdbcChecker((Oracle8TypeProperties)tp);
	      tp.setCheckerOptions((Oracle8JdbcChecker)sc);
      }
      else if (vers==ORACLE7_DATABASE)
      {
	      el.addEntry(new Warning(OracleErrors.shiftFromOracle8ToOracle7()));
  	    tp=new Oracle8To7TypeProperties();
	      m_tps.put(conn, tp);
	      sc = new Oracle8To7JdbcChecker((Oracle8To7TypeProperties)tp);
	      tp.setCheckerOptions((Oracle8To7JdbcChecker)sc);
      }
      else
      {
	// the database is not identified
	el.addEntry(new Warning(OracleErrors.connectingToNonOracle7or8()));
	tp=new TypeProperties();
	m_tps.put(conn, tp);
	sc=new JdbcChecker(tp);
	tp.setCheckerOptions((JdbcChecker)sc);
      }
    }
    else if (this.m_jdbc_version == ORACLE80_DRIVER)
    {
      // The else covers both ORACLE7_DATABASE and ORACLE_UNKNOWN, which are checked with the
      // Oracle7 rules.
      if (vers==ORACLE8_DATABASE || vers==ORACLE9_DATABASE)
      {
	      sc = new Oracle80JdbcChecker((Oracle80TypeProperties)tp);
	      tp.setCheckerOptions((Oracle80JdbcChecker)sc);
      }
      else
      {
      // Here the CS has a Oracle 7 Database --> 
      // restrict the type system before the semantic chacking
	      el.addEntry(new Warning(OracleErrors.shiftFromOracle80ToOracle7()));
	      tp=new Oracle7TypeProperties(conn);
	      m_tps.put(conn, tp);
	      sc = new Oracle7JdbcChecker((Oracle7TypeProperties)tp);
	      tp.setCheckerOptions((Oracle7JdbcChecker)sc);
      }
    }
    else if (this.m_jdbc_version == ORACLE7_DRIVER)
    {
      // A 7 driver always uses the Oracle7 checker, whatever the database version; the cast holds
      // because getTypeProperties built Oracle7TypeProperties.
      sc = new Oracle7JdbcChecker((Oracle7TypeProperties)tp);
      tp.setCheckerOptions((Oracle7JdbcChecker)sc);
    }
    else // Not an Oracle Driver
    {
      el.addEntry(new Info(OracleErrors.nonOracleJdbcToOracle()));
      sc=new JdbcChecker(tp);
      tp.setCheckerOptions((JdbcChecker)sc);
    }
    return sc;
  }
  
  /**
   * Single place where checkers are created, so the verbose message and option passing apply to
   * both offline and online checkers.
   */
  private SQLChecker getChecker(Connection conn, ErrorLog el)
  {
    SQLChecker sc;

    if(conn == null)
      sc = getOfflineChecker();
    else
      sc = getOnlineChecker(conn, el);
    
    // el is null-checked here only; getOnlineChecker writes to el without a check.
    if(verbose && el != null)
      el.addEntry(new Info(OracleErrors.usingChecker(sc.getClass().getName())));

    // Pass the options to the checker
    try
    {
      // An InvalidOptionException is dropped, so the checker is returned and used anyway.
      sc.setOptions(setPL, setEL);
    }
    catch (InvalidOptionException e)
    { 
    }
    return sc;
  }

  /**
   * Maps the product-version banner by uppercase prefix, checking the specific versions before the
   * generic one. Example: "Oracle8i ..." becomes "ORACLE8I ..." and yields ORACLE8_DATABASE, while
   * "Oracle10 ..." yields ORACLE_UNKNOWN. Any exception, including a null banner failing in
   * toUpperCase, yields NOT_ORACLE.
   */
  private static int getDBVersion(Connection conn)
  {
    try
    {
      DatabaseMetaData dbmd = conn.getMetaData();
      String banner = dbmd.getDatabaseProductVersion();
      String uppercase = banner.toUpperCase();
      if (uppercase.startsWith("ORACLE7"))
      { return ORACLE7_DATABASE; }
      else if (uppercase.startsWith("ORACLE8"))
      { return ORACLE8_DATABASE; }
      else if (uppercase.startsWith("ORACLE9"))
      { return ORACLE9_DATABASE; }
      else if (uppercase.startsWith("ORACLE"))
      { return ORACLE_UNKNOWN; }
    }
    catch (Exception ignore)
    { }
    return NOT_ORACLE;
  }

  private PropertyList setPL;
  private ErrorLog setEL;

  /**
   * Only the presence of a key named "verbose" matters, not its value, and the flag is never reset
   * to false by a later call.
   */
  public void setOptions(PropertyList pl, ErrorLog el)
  {
    // save property list and ErrorLog for passing to checkers when they
    // later get instantiated
    setPL = pl;
    setEL = el;

    // pick out verbose if it's present because we'll need to know
    // it to decide if we print the "using checker" message
    Enumeration e = pl.propertyNames();
    while(e.hasMoreElements())
      if(((String)e.nextElement()).equals("verbose"))
      {
        verbose = true;
        break;
      }
  }
  private boolean verbose = false;
  
  /**
   * Declares no options of its own.
   */
  public String[][] getOptionInfo()
  {
    return new String[0][];
  }

}
