package oracle.sqlj.checker;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.StringTokenizer;

import sqlj.mesg.JavaVersion;

/**
 * This class gathers information about the JDBC driver version.
 */
public class JdbcVersion
{
  static public final String  NON_ORACLE_DRIVER = "non Oracle driver";
  static String               DEFAULT_DRIVER = NON_ORACLE_DRIVER;
  static String               DEFAULT_DRIVER_VERSION = "0.0.0.0";
  static Integer              DEFAULT_DRIVER_MINOR  = new Integer(0);
  static Integer              DEFAULT_DRIVER_MAJOR  = new Integer(0);


  static public String getDriverName() {
    // The value is cached after the first lookup. A null from the reflective call leaves it unset,
    // so the lookup repeats on the next call.
    if (m_driverName == null) {
      m_driverName = (String) callMethod("getDriverName", DEFAULT_DRIVER);
    }

    return m_driverName;
  }
  private static String m_driverName = null;


  static public String getDriverVersion() {
    if (m_driverVersion == null) {
      m_driverVersion = (String) callMethod("getDriverVersion",
                                            DEFAULT_DRIVER_VERSION);
    }

    return m_driverVersion;
  }
  private static String m_driverVersion = null;


  static public int getDriverMajorVersion() {
    if (m_driverMajorVersion == null) {
      m_driverMajorVersion = (Integer) callMethod("getDriverMajorVersion",
                                                  DEFAULT_DRIVER_MAJOR);
    }

    return m_driverMajorVersion.intValue();
  }
  private static Integer m_driverMajorVersion = null;


  static public int getDriverMinorVersion() {
    if (m_driverMinorVersion == null) {
      m_driverMinorVersion = (Integer) callMethod("getDriverMinorVersion",
                                                  DEFAULT_DRIVER_MINOR);
    }

    return m_driverMinorVersion.intValue();
  }
  private static Integer m_driverMinorVersion = null;


  public String toString() { return to_string(); }

  static public String to_string() {
    // String.valueOf keeps a null name printable.
    String res = new StringBuffer(String.valueOf(getDriverName())).append(" version ")
                                       .append(getDriverMajorVersion())
                                       .append(".")
                                       .append(getDriverMinorVersion())
                                       .append(" (")
                                       .append(getDriverVersion())
                                       .append(")")
                                       .toString();

    String sqlj_rt = getRuntimeVersion();
    if (sqlj_rt != null)
      res = new StringBuffer(res).append("\nSQLJ runtime: ")
                                 .append(sqlj_rt)
                                 .toString();


    return res;
  }


  static public String getRuntimeVersion() {
    String res = null;

    try {
      // Each nested probe runs only when the previous class or member was found, so the result
      // names the newest runtime level detected. The deeper probes append to the "Oracle " prefix.
      Class c_rt = Class.forName("oracle.sqlj.runtime.OraRTStatement");
          // check if this is an Oracle oriented version of the runtime

      res= "Oracle ";
      try {
        Class c_or = Class.forName("oracle.sqlj.runtime.Oracle");
            // check if this is an Oracle 8i version of the runtime (Oracle connection class not available in 8.1.4).

        try {
          c_or.getMethod("close", NO_PARAMS);
              // check if this is an Oracle 8.1.5/8.1.6 runtime

          try {
            // A string without "/" makes parseRTVersion throw NoSuchElementException, and a null
            // field value also throws. Both land in the catch below and report 8.1.6 generic.
            String s = (String) c_rt.getField("runtimeVersion").get(null);
                // check if the runtime provides its own version string

            res += parseRTVersion(s);
          } catch (Exception exn) {
          	exn.printStackTrace();
            res += "8.1.6 generic (all JDBC/all JDK)";
          }
        } catch (Exception e) {
          res += "8.1.5 generic (all JDBC/JDK 1.1)";
        }
      } catch (ClassNotFoundException e) {
        res += "8.1.4 or earlier";
      }
    } catch (ClassNotFoundException e) {
      res = "generic JDBC";
    }

    return res;
  }

  /**
   * Expects "version/type[/jdk[/date]]". Example: "8.1.7/81/12" gives "8.1.7 for JDBC 8.1.7/JDK
   * 1.2.x".
   */
  private static String parseRTVersion(String v) {
    StringTokenizer st = new StringTokenizer(v, "/");
    String vs = st.nextToken();
    String type = st.nextToken();

    if (type.equalsIgnoreCase("ALL"))
      vs += " generic (all JDBC/all JDK)";

    else if (type.equals("73") || type.equals("7"))
      vs += " for JDBC 7.3.x";

    else if (type.equals("80"))
      vs += " for JDBC 8.0.x";

    else if (type.equals("81") && vs.startsWith("8.1"))
      vs += " for JDBC " + vs;

    else if (type.equals("82"))
      vs += " for JDBC 8.1.7 or later";

    else if (type.equals("90"))
      vs += " for JDBC 9.0.0 or later";

    else
      vs += " for JDBC " + type;

    if (st.hasMoreElements()) {
      String jdk = st.nextToken();
      if (jdk.equals("11")) {
        // JDK 1.1 is not appended for ALL builds because the text already says "all JDK".
        if (! type.equalsIgnoreCase("ALL"))
          vs += "/JDK 1.1.x";
      }
      else if (jdk.equals("12"))
        vs += "/JDK 1.2.x";
      else
        vs += "/JDK " + jdk;

      if (st.hasMoreElements()) {
        String date = st.nextToken();
        String[] months = { "Jan", "Feb", "Mar", "Apr",
                            "May", "Jun", "Jul", "Aug",
                            "Sep", "Oct", "Nov", "Dec" };
        try {
          // The token is read as year, month and day, two digits each. A month outside 01 to 12,
          // non-digits, or fewer than six characters throw and give "date unknown".
          date = months[Integer.parseInt(date.substring(2, 4)) - 1]
                 + " " + date.substring(4, 6) + ", 20" + date.substring(0, 2);
        } catch (Exception e) {
          date = "date unknown";
        }

        vs += " - Built on " + date;
      }
    }

    return vs;
  }


  static final private Class []  NO_PARAMS = new Class [0];
  static final private Object [] NO_ARGS   = new Object [0];


  /**
   * Invokes an OracleDatabaseMetaData method reflectively and captures any
   * exception, returning the given default value in that case.  This is
   * necessary in case the SQLJ translator is run against a
   * non-Oracle JDBC driver that does not support the method in question.
   */

  static private Object callMethod(String methodName,
                                   Object def)
  {
    Object result = def;
    try
    { Class omd = Class.forName("oracle.jdbc.driver.OracleDatabaseMetaData");

      // Try the static method with the "Info" suffix first and, if it
      // doesn't exist, the plain instance method on a metadata object.

      try {
        // The static "Info" variant is invoked with a null target. The instance method is tried
        // only on NoSuchMethodException.
        result = invoke( omd.getMethod( methodName+"Info", NO_PARAMS ), null );
      }
      catch (NoSuchMethodException e) {
        // If metadata creation failed, getOMD returns an object that is not metadata, so invoke
        // throws and the default is kept.
        result = invoke( omd.getMethod( methodName, NO_PARAMS ), getOMD() );
      }
    }
    catch (Throwable e) {}

    // Any Throwable, including a missing driver class, leaves result as def. Callers cast the
    // result, so def must have the type they expect.
    return result;
  }


  static private Object invoke (Method m, Object o)
    throws Exception
  {
    return m.invoke(o, NO_ARGS);
  }


  static private Object getOMD () throws ClassNotFoundException
  {
    if (omd == null) {
      try {
        // discover- to avoid requiring that Oracle driver is available when compiling,
        //    and allowing other drivers to be used as well.
        Class connClass =
        	Class.forName("oracle.sqlj.checker.DummyConnection");
        Connection conn =
          (Connection) connClass.newInstance();
        omd = conn.getMetaData();
      }
      catch (Throwable e)
      { e.printStackTrace();
      }
      finally {
        // Failure is recorded as a Boolean, so DummyConnection is instantiated at most once
        // whether or not it works.
        if (omd == null)
          omd = new Boolean(false);  // Indicates that omd creation failed...
      }
    }

    if (omd instanceof Boolean)
      return new ClassNotFoundException();

    return omd;
  }

  private static Object omd = null;


  static public String getRecommendedRuntimeZip() {
    int major = getDriverMajorVersion();
    int minor = getDriverMinorVersion();
    String driver = getDriverVersion();

    // drivers older than 8.1.7 use the generic runtime
    if (!NON_ORACLE_DRIVER.equals(getDriverName()) && (major<9) && ((major!=8)||((minor<=1)&&((minor!=1)||(driver.substring(0,5).compareTo("8.1.7")<0))))) {
      return "runtime.zip";
    }
    else if (JavaVersion.isJava20()) {
      if (JavaVersion.isEnterpriseEdition())
        return "runtime12ee.zip";
      else
        return "runtime12.zip";
    }
    else
      return "runtime11.zip";
  }


  static public void main(String[] args) {
    System.out.println(to_string());
  }
}
