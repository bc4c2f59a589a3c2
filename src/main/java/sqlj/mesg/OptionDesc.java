/*
 * Gives the formatted texts that describe options, one static accessor per key of OptionDescText.
 * Every accessor goes through msg, which loads the bundle on first use.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

/**
 * Texts that describe translator options: where a value was set from, what an option is for, and
 * the error for an option set to a value it does not take.
 */
public class OptionDesc
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.OptionDescText";

  /**
   * A shared empty argument array for texts without placeholders; nothing ever writes to it.
   */
  private static final Object[] noargs = {};
  /**
   * A failed load leaves bundle null and returns the fallback text, so the next call tries the
   * load again.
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

  public static String command_line()
    { return msg("m1",noargs); }
  public static String default_origin()
    { return msg("m2",noargs); }
  /**
   * The option name fills {0}, where it was set from {1} and what is wrong with it {2}.
   */
  public static String bad_option(String name, String origin, String problem)
    { Object[] args = {name, origin, problem}; return msg("m7",args); }
  public static String java_dir()
    { return msg("m8",noargs); }
  public static String directory()
    { return msg("m9",noargs); }
  public static String input_dir()
    { return msg("m10",noargs); }
}
