package sqlj.mesg;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
* This class and SemanticOptionsText describe the available options,
* their legal ranges, descriptions and default values.
*/
public class SemanticOptions
{
  /**
   * Either bundle stays null if it is not found. Lookups through a null bundle then throw, and
   * only getOptionInfo and getOptionDefault catch that.
   */
  private static ResourceBundle m_bundle     = null;
  private static ResourceBundle m_bundle_def = null;

  static
  {
    try {
      m_bundle = ResourceBundle.getBundle("sqlj.mesg.SemanticOptionsText");
    } catch (MissingResourceException e) {
      System.out.println("Warning: sqlj configuration file could not be found: sqlj.mesg.SemanticOptionsText");
    }

    try {
      // The locale from version.properties picks a variant. For example, product "oracle" makes
      // getBundle load SemanticDefaults_oracle, with SemanticDefaults as its parent.
      m_bundle_def = ResourceBundle.getBundle("sqlj.mesg.SemanticDefaults", getVersionLocale());
    }
    catch (MissingResourceException e) {
      System.out.println("Warning: sqlj configuration file could not be found: sqlj.mesg.SemanticDefaults");
    }
  }

  // return locale from properties file "version.properties"
  static Locale getVersionLocale()
  {
    // find version.properties
    Properties props = new Properties();
    InputStream is = null;

    try
    {
      // Any failure here, including an unset runtime, falls back to the system class loader.
      Loader l = RuntimeContext.getRuntime().getLoaderForClass(SemanticOptions.class);
      is = l.getResourceAsStream("sqlj/mesg/version.properties");
    }
    catch (Throwable t)
    {
      is = ClassLoader.getSystemResourceAsStream("sqlj/mesg/version.properties");
    }

    // With no file, all three properties are empty, and the locale selects only the base bundle.
    if (is != null)
	{
      try { props.load(is); }
      catch (IOException ioe) { }
	 }
    else
	{
      System.out.println("Warning: sqlj configuration resource could not be found: sqlj/mesg/version.properties");
	 }

    String product = props.getProperty("sqlj.product", "");
    String version = props.getProperty("sqlj.version", "");
    String variant = props.getProperty("sqlj.variant", "");

    // The Locale constructor lowercases the language, so a product of "Oracle" still matches the
    // suffix _oracle.
    return new Locale(product, version, variant);
  }

  /**
  * Returns a String Array with exactly five entries:
  * 0: <optionName>
  * 1: null or legal range
  * 2: null or default
  * 3: null or description
  * 4: null or default text
  */
  public static String[] getOptionInfo(String option)
  {
	  String def = null;
    try
    {
      // A null bundle or a missing key throws, and def stays null.
      def = m_bundle_def.getString(option);
    } catch (Exception e)
  	 { }

    if (def != null && def.equals(""))
    {
      // An empty value means the option has no default.
		  def = null;
    }

    String range = null; try {range = m_bundle.getString(option + ".range");}          catch (Exception e) { }
    String description = null;
    try
    {
      description = m_bundle.getString(option+".description");
    } catch (Exception e)
    { }

    String location = null;
    try
    {
      // The "default" text is given only when the option has a default.
      location = def == null ? null : m_bundle.getString("default");
    }
    catch (Exception e)
    { }

    // The order is fixed: option, range, default, description, default text.
    return new String[] {option, range, def, description, location};
  }

  /**
  * Returns the system default value for an optionName.
  */
  public static String getOptionDefault(String optionName)
  {
    try
    {
      // Failures are reported as "Error: ..." text rather than thrown.
      return m_bundle_def.getString(optionName);
    }
    catch (Exception e)
    { return "Error: "+e; }
  }

  /**
  * Returns the literal word "default".
  */
  public static String theWordDefault()
  {
    // This throws if the bundle was not found or has no "default" key.
    return m_bundle.getString("default");
  }
}
