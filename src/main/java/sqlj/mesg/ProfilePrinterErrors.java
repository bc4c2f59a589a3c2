/*
 * Formats the texts of the profile printer, one static method per key, each packing its arguments
 * into an array for MessageFormat. The bundle is loaded on the first call that succeeds and is
 * kept in a static field shared by all calls.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

/**
 * Message texts of the profile printer (the -print customizer), looked up by key in the
 * ProfilePrinterErrorsText bundle.
 */
public class ProfilePrinterErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.ProfilePrinterErrorsText";

  /**
   * After a failed load each call returns the fallback text, and the next call tries the load
   * again.
   */
  private static String msg(String key, Object[] args)
    {
      if (bundle == null)
        {
          try { bundle = MessageStyle.getBundle(fileName); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      return MessageStyle.format(fileName, bundle, key, args);
    }

  public static String separator()
    { return msg("m4", new Object[0]); }
  public static String printing_profile(String arg1)
    { Object[] args = {arg1}; return msg("m5",args); }
  public static String context(String arg1)
    { Object[] args = {arg1}; return msg("m7",args); }
  /**
   * The count is boxed so the choice format of m9 can compare it: 0 gives no customizations, 1
   * gives one customization and 4 gives "4 customizations".
   */
  public static String customization_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m9",args); }
  public static String source_file(String arg1)
    { Object[] args = {arg1}; return msg("m10",args); }
  public static String entry_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m11",args); }
  /**
   * The first argument, a string, fills {0}, and the number fills {1}.
   */
  public static String entry(String arg1, int arg2)
    { Object[] args = {arg1, new Integer(arg2)}; return msg("m12",args); }
  public static String line_number(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m13",args); }
  public static String executed_via(String arg1, String arg2)
    { Object[] args = {arg1, arg2}; return msg("m14",args); }
  public static String role(String arg1)
    { Object[] args = {arg1}; return msg("m15",args); }
  public static String parameter_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m16",args); }
  public static String result_set_type(String arg1)
    { Object[] args = {arg1}; return msg("m17",args); }
  public static String result_set_name(String arg1)
    { Object[] args = {arg1}; return msg("m18",args); }
  public static String result_column_count(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m19",args); }
  public static String descriptor(String arg1)
    { Object[] args = {arg1}; return msg("m20",args); }
  /**
   * The arguments go in order: the int in {0}, then three strings in {1} to {3}.
   */
  public static String type_java(int arg1, String arg2, String arg3, String arg4)
    { Object[] args = {new Integer(arg1), arg2, arg3, arg4}; return msg("m21",args); }
  /**
   * The int is the third argument, {2}, after the two strings.
   */
  public static String type_sql(String arg1, String arg2, int arg3)
    { Object[] args = {arg1, arg2, new Integer(arg3)}; return msg("m22",args); }
}
