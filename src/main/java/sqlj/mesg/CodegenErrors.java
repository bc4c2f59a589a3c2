/*
 * Supplies code generation error texts: each public method wraps its single String argument in an
 * Object array and selects a key from m1 to m6, and msg loads the bundle named by fileName into a
 * static field on first use before formatting through MessageStyle.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

public class CodegenErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.CodegenErrorsText";

  /**
   * Any exception while loading yields the fixed missing-file text, and bundle stays null, so the
   * load is attempted again on the next call.
   */
  private static String msg(String res, String key, Object[] args)
    {
      if (bundle == null)
        {
          try { bundle = ResourceBundle.getBundle(res); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      return MessageStyle.format(res, bundle, key, args);
    }

  private static String msg(String key, Object[] args)
    {
      return msg(fileName, key, args);
    }

  /**
   * Every method here takes exactly one String, so no shared empty argument array is declared; for
   * example, bad_filename("x") looks up m4 with args {"x"}.
   */
  public static String cannot_construct_iterator(String arg1)
    { Object[] args = {arg1}; return msg("m1",args); }
  public static String ambiguous_iterator(String arg1)
    { Object[] args = {arg1}; return msg("m2",args); }
  public static String incomplete_iterator(String arg1)
    { Object[] args = {arg1}; return msg("m3",args); }
  public static String bad_filename(String arg1)
    { Object[] args = {arg1}; return msg("m4",args); }
  public static String circular_with_attribute(String arg1)
    { Object[] args = {arg1}; return msg("m5",args); }
	public static String dataSourceNotFound(String arg1)
	  { Object[] args = {arg1}; return msg("m6",args); }
	}
