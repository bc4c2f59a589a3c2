/*
 * Base-locale texts describing the sqlj options: an optional legal range and a description for
 * each option, plus the words used for defaults. SemanticOptions loads this bundle by base name
 * and builds its lookup keys as the option name plus ".range" or ".description", so each key here
 * must follow exactly that form.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }
  /**
   * user, password and url have descriptions but no range entry, so SemanticOptions.getOptionInfo
   * returns null as their range. That happens because getString throws MissingResourceException
   * for the absent key and getOptionInfo swallows it. The "default" entry is the word read both by
   * getOptionInfo and by theWordDefault.
   */
  static final Object[][] contents =
  {
      { "default"          , "default" },

      { "nodefault"        , "no default"},

      { "warn.range"       , "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
      { "warn.description" , "Flag or list of flags for turning options on or off.  Flags are processed in sequence." },

      { "online.range"                 , "java class name or list of class names" },
      { "online.description"           , "SQLChecker implementations that will be registered for online checking. May be tagged with a connection context." },

      { "offline.range"                 , "java class name" },
      { "offline.description"           , "SQLChecker implementation that will be registered for offline checking. May be tagged with a connection context." },

      { "driver.range"                 , "java class name or list of class names" },
      { "driver.description"           , "JDBC drivers that will be registered." },

      { "cache.range"                 , "boolean value (yes,no, true,false, on,off, 1,0)" },
      { "cache.description"           , "Whether to employ caching of SQL checking results to avoid database connections." },

      { "default-url-prefix.range"                 , "JDBC URL prefix" },
      { "default-url-prefix.description"           , "The string with which to prefix URLs that do not start with \"jdbc:\". If this is empty, no prefixing will be performed." },

      { "user.description",
      "Name of database user. May be tagged with a connection context. Specifying a nonempty value for this option turns on online checking." },

      { "password.description",
      "Password for database user. Will be inquired interactively if not given. May be tagged with a connection context."
      },

      { "url.description",
      "JDBC URL for establishing a database connection. May be tagged with a connection context."
      }
  };
}
