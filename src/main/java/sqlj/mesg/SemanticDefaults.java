package sqlj.mesg;

import java.util.ListResourceBundle;

/*
* Default values for the sqlj options. An empty value means that
* the option has no default.
*/
public class SemanticDefaults extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }
  /**
   * This is the parent bundle for locale variants such as SemanticDefaults_oracle, so any key a
   * variant leaves out is read from here. Keys are option names. SemanticOptions.getOptionInfo
   * turns an empty value into no default, but getOptionDefault returns the empty string as it is.
   */
  static final Object[][] contents =
  {
      { "warn"                , "all,noverbose" },
      { "checkfilename"       , "yes" },
      { "cache"               , "no" }, // whether to cache SQL checking results
      { "default-url-prefix"   , ""}, // prefix for URLs that do not start with "jdbc:"
      { "online"              , "sqlj.semantics.JdbcChecker"},
      { "offline"             , "sqlj.semantics.OfflineChecker"},
      { "codegen"             , "iso" },
      { "codegen@iso"         , "sqlj.codegen.CodeGeneratorFactory" },
      { "codegen@ansi"        , "sqlj.codegen.CodeGeneratorFactory" }, // default: ansi same as iso
      { "driver"              , "" }, // no default
      { "url"                 , "" }, // no default

    // the following are not really options but are stored in the same table for convenience
      { "banner"              , "sqlj Reference Implementation version 2.2.1.0 - Production" },
      { "ide-version"         , "2.2.1.0"},
      { "db-version"          , "" }, // no default
      { "build-version"       , "2.2.1.0 - Built on Apr 23, 2001" },
      { "jdbc-version"        , "unknown"},
      { "expected-runtime-version" , "runtime.zip"}
  };

  private static final String REF_IMPL_VER = "2.2.1.0";
}
