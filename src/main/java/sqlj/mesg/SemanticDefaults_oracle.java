package sqlj.mesg;

import java.util.ListResourceBundle;

import oracle.sqlj.checker.JdbcVersion;

/*
* Oracle-specific default values for the sqlj options.
*/
public class SemanticDefaults_oracle extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  // get the recommended runtime zip file, falling back to a message if it cannot be determined
  private static String getRecommendedRuntimeZip()
  {
    // This text is returned if the probe below fails.
    String res = "unable to determine suggested runtime library";
    try {
      // Throwable is caught, so a missing or incompatible JdbcVersion class leaves the fallback
      // text instead of failing class initialization.
      res = JdbcVersion.getRecommendedRuntimeZip();
    } catch (Throwable t) { }
    return res;
  }

  // try to determine the JDBC version
  private static String getJdbcVersion()
  {
    // This text is returned when the driver version cannot be read.
    String res = "unable to determine JDBC driver version";
    try {
      res = JdbcVersion.to_string();
    } catch (Throwable t) { }
    return res;
  }

  /**
   * Built once during class initialization, so the driver version and runtime zip are probed when
   * the class loads, not on each lookup. Keys not listed here come from SemanticDefaults.
   */
  static final Object[][] contents =
  {
      { "warn"                , "all,noverbose,noportable" },
      { "default-url-prefix"   , "jdbc:oracle:thin:@"},
      { "online"              , "oracle.sqlj.checker.OracleChecker"},
      { "offline"             , "oracle.sqlj.checker.OracleChecker"},
      { "driver"              , "oracle.jdbc.driver.OracleDriver"},
      { "url"                 , "jdbc:oracle:oci8:@"},
      { "codegen@oracle"      , "oracle.sqlj.codegen.CodeGenFactory" },
      { "codegen@oraclejdbc"  , "oracle.sqlj.codegen.OracleJDBCCodeGenFactory" },
      { "codegen@jdbc"        , "oracle.sqlj.codegen.JDBCCodeGenFactory" },

    // the following are not really options but are stored in the same table for convenience
      { "db-version"          , "9.0.1.0.0"},
      { "banner"              , "Oracle SQLJ Release 9.0.1.0.0 Production\nCopyright "+getCopyright()+" 2001 Oracle Corporation. All Rights Reserved." },
      { "jdbc-version"        , getJdbcVersion()},
      { "expected-runtime-version" , getRecommendedRuntimeZip()}
  };

  /**
   * Static initializers run in textual order, so this assignment runs after contents has been
   * built. It clears the value getCopyright cached, and a later call encodes the sign again.
   */
  private static String m_copyright = null;

  private static String getCopyright()
  {
    if (m_copyright == null)
    {
      m_copyright = "?";
      try
      { // encode the copyright sign (169) with the default charset
        // The size 3 is only an initial capacity. The stream grows if the encoding needs more
        // bytes.
        java.io.ByteArrayOutputStream os  = new java.io.ByteArrayOutputStream(3);
        java.io.OutputStreamWriter    osw = new java.io.OutputStreamWriter(os);
        // This writes the character U+00A9. For example, UTF-8 encodes it as two bytes, and
        // toString below decodes them back with the same default charset.
        osw.write(169);
        osw.flush();
        osw.close();
        m_copyright = os.toString();
        os.close();
      }
      catch (java.io.IOException e)
      { }

      // The encoder writes "?" for a character the charset cannot map. That result, or an
      // IOException, leads to the ASCII form instead.
      if (m_copyright.equals("?")) { m_copyright = "(c)"; }
    }

    return m_copyright;
  }
}
