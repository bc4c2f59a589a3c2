package sqlj.mesg;

/**
 * Works out the running Java version and optional platform classes once, and caches each answer in
 * a static field.
 */
public class JavaVersion
{

  public static final int UNKNOWN_JAVA_VERSION = -1;
  public static final int JAVA_VERSION_10 = 10;
  public static final int JAVA_VERSION_11 = 11;
  public static final int JAVA_VERSION_12 = 12;
  public static final int JAVA_VERSION_13 = 13;

  private static String javaVersion = null;
  private static String javaCookedVersion = null;
  /**
   * Zero means not yet computed. UNKNOWN_JAVA_VERSION is -1, so an unrecognized version is cached
   * too and not worked out again.
   */
  private static int m_version = 0;

  private static String getJavaVersionProperty()
  {
    if (javaVersion == null) {
      try {
        javaVersion = System.getProperty("java.version");
      }
      catch (Exception exn) {
        // If the property cannot be read, the exception message is used as the version text.
        javaVersion = exn.getMessage();
      }
    }
    return javaVersion;
  }

  private static String getCookedJavaVersion()
  {
    // this routine is null-safe!
    if (javaCookedVersion == null) {
      try {
        javaCookedVersion = getJavaVersionProperty();
        // A null property makes startsWith throw. The catch below then leaves the cooked value
        // null, and it is recomputed on the next call.
        if ( ! javaCookedVersion.startsWith("1.") &&
             javaCookedVersion.indexOf(" (Sun ") > 0 )
          {
            // For example, "abc (Sun 1.2)" becomes " (Sun 1.2)", and the loop below then reduces
            // it to "1.2)".
            javaCookedVersion = javaCookedVersion.substring(javaCookedVersion.indexOf(" (Sun "));
          }

        // strip leading characters up to the first digit 1-9
        char ch;
        // A string with no digit 1-9 is consumed until charAt throws on the empty string. The
        // catch then leaves an empty cooked value.
        while ( ((ch=javaCookedVersion.charAt(0)) <= '0') || ((ch=javaCookedVersion.charAt(0))>'9') )
          javaCookedVersion = javaCookedVersion.substring(1);
      }
      catch (Exception exn) {
      }
    }
    return javaCookedVersion;
  }

  /**
   * Get the JDK version
   */
  public static int getJavaVersion()
  {
    // Only the 1.0 to 1.3 prefixes are recognized: "1.3.1" yields 13, while "1.4.2" yields
    // UNKNOWN_JAVA_VERSION.
    if (m_version == 0) {
      String s = getCookedJavaVersion();
      if (s == null) m_version = UNKNOWN_JAVA_VERSION;
      else if (s.startsWith("1.0")) m_version = JAVA_VERSION_10;
      else if (s.startsWith("1.1")) m_version = JAVA_VERSION_11;
      else if (s.startsWith("1.2")) m_version = JAVA_VERSION_12;
      else if (s.startsWith("1.3")) m_version = JAVA_VERSION_13;
      else m_version = UNKNOWN_JAVA_VERSION;
    }
    return m_version;
  }

  /**
   * Get the JDK version
   */
  public static String getJavaVersionName()
  {
    int i = getJavaVersion();
    if (i == JAVA_VERSION_10) return "1.0";
    if (i == JAVA_VERSION_11) return "1.1";
    if (i == JAVA_VERSION_12) return "1.2";
    if (i == JAVA_VERSION_13) return "1.3";
    return "unknown";
  }

  /**
   * Get the version string
   */
  public static String getVersion()
  {
    return getJavaVersionName()+" ("+getJavaVersionProperty()+")";
  }


  /***************/
  /* Version 2.0 */
  /***************/

  /**
   * Check if Java is 2.0
   */
  public static boolean isJava20()
  {
    if (is20==null) {
      String v = getCookedJavaVersion();
      // Anything other than 1.0 or 1.1 counts as Java 2, including versions that getJavaVersion
      // reports as unknown.
      is20 = new Boolean( ! (v.startsWith("1.0") || v.startsWith("1.1")));
    }
    return is20.booleanValue();
  }
  private static Boolean is20 = null; // null means not yet set - do not initialize to false!


  /***************************************/
  /* Find out if this is the Enterprise Edition */
  /***************************************/

  /**
   * Check if JNDI and JDBC 2.0 standard extensions are available
   */
  public static boolean isEnterpriseEdition()
  {
    if (isEE == null) {
      try {
        // Both the JNDI class and the javax.sql class must load; if either is missing the result
        // is false.
        Class.forName("javax.naming.InitialContext");
        Class.forName("javax.sql.DataSource");
        isEE = new Boolean(true);
      }
      catch (ClassNotFoundException ex) {
        isEE = new Boolean(false);
      }
    }
    return isEE.booleanValue();
  }
  private static Boolean isEE = null; // null means not yet set - do not initialize to false!

  /***************/
  /* SQLJ 2.0 */
  /***************/

  /**
   * Check if SQLJ is 2.0
   */
  public static boolean isSqlj20()
  {
    if (sqlj20 == null) {
      boolean n = false;
      try {
        Class res = Class.forName("sqlj.runtime.profile.RTResultSet");
        // getDeclaredMethod finds only methods declared on RTResultSet itself. Any exception, not
        // just a missing class, gives false.
        res.getDeclaredMethod("getBlob",new Class[]{Integer.TYPE});
        n = true;
      }
      catch (Exception e) {
      }
      sqlj20 = new Boolean(n);
    }
    return sqlj20.booleanValue();
  }
  private static Boolean sqlj20 = null; // null means not yet set - do not initialize to false!


  /*******************/
  /* Supported zips */
  /*******************/

  
  /**
   * Get the run-time support zip file appropriate for this version of Java
   */
  public static String getRecommendedRuntimeZip()
  {
    // check to see if this is Java 2.0 or 1.1
    if (isJava20()) {
      // check to see if this is Java 2.0 Standard Edition or Enterprise Edition
      if (isEnterpriseEdition()) {
        // Reached only on Java 2 when the JNDI and javax.sql classes both load. Every other Java 2
        // case gets runtime12.zip.
        return "runtime12ee.zip";
      }
      else {
        return "runtime12.zip";
      }
    }
    else {
      return "runtime11.zip";
    }
  }


  /********/
  /* Main */
  /********/

  public static void main(String[] av)
  {
    // Prints, for example, "1.3 (1.3.1)": the mapped name followed by the raw property.
    System.out.println(getVersion());
  }


}
