/*
 * Probes the classpath once to pick one of three code generation modes and stores class
 * descriptors for the statement, result set, types and connection classes of that mode in static
 * fields, which the code generators read when they emit Java text. autoSetup tries the newer
 * Oracle driver package first, then the older driver package, then plain JDBC. Each init method
 * sets m_mode and every descriptor field, and on failure falls through to the next tier, printing
 * a warning. The class also keeps a per-unit counter used to build unique tags.
 */
package oracle.sqlj.codegen;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Warning;
import sqlj.translator.SqljInitializationError;
import sqlj.util.UnitDescriptor;

// Access to the driver-dependent types (JSClasses) and auto-setup
public class Generator
{
  /**
   * All descriptors stay null until autoSetup has run; FetchCodegen calls autoSetup before it
   * builds an identifier typed with PREPARED_STATEMENT.
   */
  protected static JSClass PREPARED_STATEMENT = null;
  protected static JSClass CALLABLE_STATEMENT = null;
  // for scrollable support
  protected static JSClass STATEMENT          = null;
  /**
   * Used as the declared type and cast target of the result set variables in the generated code.
   */
  protected static JSClass RESULT_SET         = null;
  /**
   * Its class name is what getTypeClass returns, so getTypeClass needs autoSetup to have run
   * first.
   */
  public    static JSClass TYPES              = null;
  // runtime resultset implementation
  public    static JSClass RT_RESULT_SET      = null;
  /**
   * Describes the connection class of the chosen mode.
   */
  public    static JSClass JDBC_CONNECTION    = null;
  
  // chosen driver mode
  private static final int ORACLE = 1;
  /**
   * The mode constants start at 1, so an m_mode of 0 means setup has not run yet.
   */
  private static final int ORACLE_JDBC = 2;
  private static final int JDBC = 3;

  /**
   * Set at the start of each init method, so a fallback overwrites it with the later tier's value.
   */
  private static int m_mode;

  // flag whether the fetch size API is present
  private static boolean m_fetchAPI;

  // for iterator typemap
  private static UnitDescriptor m_unitDesc;
  private static String         m_tag;
  /**
   * Incremented by getNextTag and reset to 0 when the unit descriptor changes.
   */
  private static int            m_count;

  /**
   * Runs at most once per mode choice, because any nonzero m_mode returns at once. A
   * ClassNotFoundException from the last probe leaves m_mode at 0, so a later call probes again.
   */
  public static void autoSetup()
    throws ClassNotFoundException
  {
    // see whether already initialized ...
    if (m_mode != 0) return;
    
    // no error log is passed; warnings go to standard output
    ErrorLog         log      = null;

    // The first tier needs both the newer driver class and the runtime's getOracleContext method;
    // getMethod throws NoSuchMethodException when the method is absent, which the catch below
    // handles.
    try
    {
      // try to load drivers
      Class.forName("oracle.jdbc.OraclePreparedStatement");
      Class.forName("sqlj.runtime.ref.OraRTResultSet");
      Class erc = Class.forName("sqlj.runtime.ExecutionContext");

      // check for method presence
      java.lang.reflect.Method m = erc.getMethod("getOracleContext", new Class[0]);
      if (m == null)
        throw new ClassNotFoundException("sqlj.runtime.ExecutionContext.OracleContext");
  
      // initOracle may itself fall back to the older tiers, so reaching this line does not by
      // itself fix the mode at ORACLE.
      initOracle(log);
    }
    catch (Exception e)
    {
      // The second tier is tried only when a first-tier probe threw.
      try
      {
        Class.forName("oracle.jdbc.driver.OraclePreparedStatement");
        Class.forName("sqlj.runtime.ref.OraDrvRTResultSet");

        initOracleJdbc(log);
      }
      catch (Exception ee)
      {
        // If this probe fails, the ClassNotFoundException leaves autoSetup, and FetchCodegen wraps
        // it in a CodegenException.
        Class.forName("sqlj.runtime.ref.JdbcRTResultSet");

        initJdbc(log);
      }
    }
  }
  
  /**
   * classForName turns a missing class into a NoClassDefFoundError, so the catch must be for
   * Throwable for the fallback to run.
   */
  static void initOracle(ErrorLog log)
  {
    try
    {
      m_mode = ORACLE;
      // Each cached Class field is loaded on first use and then reused.
      PREPARED_STATEMENT = JSClass.reflectSystemClass(oracleJdbcOraclePreparedStatementClass != null?oracleJdbcOraclePreparedStatementClass:(oracleJdbcOraclePreparedStatementClass = classForName("oracle.jdbc.OraclePreparedStatement")));
      CALLABLE_STATEMENT = JSClass.reflectSystemClass(oracleJdbcOracleCallableStatementClass != null?oracleJdbcOracleCallableStatementClass:(oracleJdbcOracleCallableStatementClass = classForName("oracle.jdbc.OracleCallableStatement")));
      // for scrollable support
      STATEMENT = JSClass.reflectSystemClass(oracleJdbcOracleStatementClass != null?oracleJdbcOracleStatementClass:(oracleJdbcOracleStatementClass = classForName("oracle.jdbc.OracleStatement")));
      RESULT_SET = JSClass.reflectSystemClass(oracleJdbcOracleResultSetClass != null?oracleJdbcOracleResultSetClass:(oracleJdbcOracleResultSetClass = classForName("oracle.jdbc.OracleResultSet")));
      TYPES = JSClass.reflectSystemClass(oracleJdbcOracleTypesClass != null?oracleJdbcOracleTypesClass:(oracleJdbcOracleTypesClass = classForName("oracle.jdbc.OracleTypes")));
      // Oracle classes
      RT_RESULT_SET = JSClass.reflectSystemClass(Class.forName("sqlj.runtime.ref.OraRTResultSet"));
      JDBC_CONNECTION = JSClass.reflectSystemClass(oracleJdbcOracleConnectionClass != null?oracleJdbcOracleConnectionClass:(oracleJdbcOracleConnectionClass = classForName("oracle.jdbc.OracleConnection")));
      // In this mode the fetch size API is assumed without a check.
      m_fetchAPI = true;
    }
    catch(Throwable e)
    {
      // fall back to the oraclejdbc setup
      String mesg =
        "The option -codegen=oracle requires Oracle JDBC 9.0 or higher " +
        "and SQLJ 9.0 or higher runtime11.zip or runtime12.zip. " +
        "Using the option -codegen=oraclejdbc instead. " +
        "The following setup problem was reported: " + e.toString() + ".";
      // autoSetup always passes a null log, so on that path the warning goes to standard output.
      if (log == null)
        System.out.println("Warning: " + mesg);
      else
        log.addEntry(new Warning(mesg));
      // The fallback sets m_mode and every descriptor again.
      initOracleJdbc(log);
    }
  }

  /**
   * Second tier: it uses the older driver package classes and can fall back to initJdbc.
   */
  static void initOracleJdbc(ErrorLog log)
  {
    try
    {
      m_mode = ORACLE_JDBC;
      PREPARED_STATEMENT = JSClass.reflectSystemClass(oracleJdbcDriverOraclePreparedStatementClass != null?oracleJdbcDriverOraclePreparedStatementClass:(oracleJdbcDriverOraclePreparedStatementClass = classForName("oracle.jdbc.driver.OraclePreparedStatement")));
      CALLABLE_STATEMENT = JSClass.reflectSystemClass(oracleJdbcDriverOracleCallableStatementClass != null?oracleJdbcDriverOracleCallableStatementClass:(oracleJdbcDriverOracleCallableStatementClass = classForName("oracle.jdbc.driver.OracleCallableStatement")));
      STATEMENT = JSClass.reflectSystemClass(oracleJdbcDriverOracleStatementClass != null?oracleJdbcDriverOracleStatementClass:(oracleJdbcDriverOracleStatementClass = classForName("oracle.jdbc.driver.OracleStatement")));
      RESULT_SET = JSClass.reflectSystemClass(oracleJdbcDriverOracleResultSetClass != null?oracleJdbcDriverOracleResultSetClass:(oracleJdbcDriverOracleResultSetClass = classForName("oracle.jdbc.driver.OracleResultSet")));
      TYPES = JSClass.reflectSystemClass(oracleJdbcDriverOracleTypesClass != null?oracleJdbcDriverOracleTypesClass:(oracleJdbcDriverOracleTypesClass = classForName("oracle.jdbc.driver.OracleTypes")));
      // Oracle classes
      RT_RESULT_SET = JSClass.reflectSystemClass(Class.forName("sqlj.runtime.ref.OraDrvRTResultSet"));
      JDBC_CONNECTION = JSClass.reflectSystemClass(oracleJdbcDriverOracleConnectionClass != null?oracleJdbcDriverOracleConnectionClass:(oracleJdbcDriverOracleConnectionClass = classForName("oracle.jdbc.driver.OracleConnection")));
      // The flag starts false and becomes true only if resolving getFetchSize on STATEMENT does
      // not throw.
      m_fetchAPI = false;
      // check whether the statement supports getFetchSize
      try
      {
        STATEMENT.resolveMethod("getFetchSize", new JSClass[] {});
        m_fetchAPI = true;
      }
      catch (Exception e) {}
    }
    catch(Throwable e)
    {
      // fall back to the jdbc setup
      String mesg =
        "The option -codegen=oraclejdbc requires Oracle JDBC 8.1.5 or higher " +
        "and an Oracle SQLJ 9.0.0 or higher runtime library. " +
        "Using the option -codegen=jdbc instead. " +
        "The following setup problem was reported: " + e.toString() + ".";
      if (log == null)
        System.out.println("Warning: " + mesg);
      else
        log.addEntry(new Warning(mesg));
      initJdbc(log);
    }
  }
  
  /**
   * Last tier: there is nothing left to fall back to, so a failure here ends in
   * SqljInitializationError.
   */
  static void initJdbc(ErrorLog log)
  {
    try
    {
      m_mode = JDBC;
      PREPARED_STATEMENT = JSClass.reflectSystemClass(javaSqlPreparedStatementClass != null?javaSqlPreparedStatementClass:(javaSqlPreparedStatementClass = classForName("java.sql.PreparedStatement")));
      CALLABLE_STATEMENT = JSClass.reflectSystemClass(javaSqlCallableStatementClass != null?javaSqlCallableStatementClass:(javaSqlCallableStatementClass = classForName("java.sql.CallableStatement")));
      // for scrollable support
      STATEMENT = JSClass.reflectSystemClass(javaSqlStatementClass != null?javaSqlStatementClass:(javaSqlStatementClass = classForName("java.sql.Statement")));
      RESULT_SET = JSClass.reflectSystemClass(javaSqlResultSetClass != null?javaSqlResultSetClass:(javaSqlResultSetClass = classForName("java.sql.ResultSet")));
      TYPES = JSClass.reflectSystemClass(javaSqlTypesClass != null?javaSqlTypesClass:(javaSqlTypesClass = classForName("java.sql.Types")));
      // JDBC classes
      RT_RESULT_SET = JSClass.reflectSystemClass(sqljRuntimeRefJdbcRTResultSetClass != null?sqljRuntimeRefJdbcRTResultSetClass:(sqljRuntimeRefJdbcRTResultSetClass = classForName("sqlj.runtime.ref.JdbcRTResultSet")));
      JDBC_CONNECTION = JSClass.reflectSystemClass(javaSqlConnectionClass != null?javaSqlConnectionClass:(javaSqlConnectionClass = classForName("java.sql.Connection")));
      m_fetchAPI = false;
      // check whether the statement supports getFetchSize
      try
      {
        // Same check as in initOracleJdbc, but against the descriptor for the standard statement
        // interface.
        STATEMENT.resolveMethod("getFetchSize", new JSClass[] {});
        m_fetchAPI = true;
      }
      catch (Exception e) {}
    }
    catch(Exception e)
    {
      throw new SqljInitializationError(
	"The option -codegen=jdbc requires a runtime from SQLJ 9.0 or higher. " +
	"The following setup problem was reported: " + e.toString() + ".");
     }
  }

  /**
   * True in both non-ORACLE modes; before setup (m_mode 0) it returns false.
   */
  public static boolean jdbcOnly()
  {
    return((m_mode == JDBC) || (m_mode == ORACLE_JDBC));
  }

  /**
   * True only in plain JDBC mode; IterCodegen uses it to read the result set through
   * getResultSet() instead of a typed field.
   */
  public static boolean genericJdbcOnly()
  {
    return(m_mode == JDBC);
  }

  /**
   * Reports the flag set by the init method of the chosen mode.
   */
  protected static boolean hasFetch()
  {
    return(m_fetchAPI);
  }

  public static String getTypeClass()
  {
    return(TYPES.getName());
  }

  /* unit data for iterator class names and for typemaps
  /* ======================================================= */

  // the tag counter is reset whenever a new unit descriptor is set
  public static void setUnitDescriptor(UnitDescriptor unitDesc)
  {
    // The descriptors are compared by reference, so passing the same descriptor again keeps the
    // counter running.
    if (m_unitDesc != unitDesc)
    {
      m_unitDesc = unitDesc;
      m_count = 0;
    }
  }

  public static String getNextTag()
  {
    // Post-increment puts the number before the unit name: with unit name Foo, calls give 0Foo,
    // then 1Foo. A unit descriptor must be set first.
    return(m_count++ + m_unitDesc.getUnitName());
  }

  // Initialize all static variables.  This enables the rest of
  // SQLJ to be re-ran with the same classpath with correct results.
  public static void resetStaticVariables()
  {
    // Only the factory state and the per-unit data are cleared here; m_mode and the descriptor
    // fields keep their values.
    CodeGenFactory.resetState();
    m_unitDesc = null;
    m_tag      = null;
    m_count    = 0;
  }

  /* ================================================================== */

  // load a class, turning a missing class into a NoClassDefFoundError
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is an Error, not an Exception: the init methods catch Throwable to
      // fall back to the next mode.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Cache fields for classForName results, shared by all three init methods.
   */
  static Class oracleJdbcOraclePreparedStatementClass;
  static Class oracleJdbcOracleCallableStatementClass;
  static Class oracleJdbcOracleStatementClass;
  static Class oracleJdbcOracleResultSetClass;
  static Class oracleJdbcOracleTypesClass;
  static Class oracleJdbcOracleConnectionClass;
  static Class oracleJdbcDriverOraclePreparedStatementClass;
  static Class oracleJdbcDriverOracleCallableStatementClass;
  static Class oracleJdbcDriverOracleStatementClass;
  static Class oracleJdbcDriverOracleResultSetClass;
  static Class oracleJdbcDriverOracleTypesClass;
  static Class oracleJdbcDriverOracleConnectionClass;
  static Class javaSqlPreparedStatementClass;
  static Class javaSqlCallableStatementClass;
  static Class javaSqlStatementClass;
  static Class javaSqlResultSetClass;
  static Class javaSqlTypesClass;
  static Class sqljRuntimeRefJdbcRTResultSetClass;
  static Class javaSqlConnectionClass;
}
