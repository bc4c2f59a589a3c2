/*
 * Looks up SQL checker customizer messages in a resource bundle for the default locale and returns
 * them as strings. Each public method maps to one fixed key with no arguments, and all of them
 * share one lazily loaded bundle.
 */
package sqlj.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class is used to return messages from the SQL Checker Customizer errors text file.
 */
public class SQLCheckerCustomizerErrors {

  /**
   * Cached after the first successful load. It stays null if loading fails, so the next call tries
   * again.
   */
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.SQLCheckerCustomizerErrorsText";
  private static final Object[] noargs = new Object[0];

  /**
   * Returns an error text instead of throwing when the bundle cannot be loaded or the key is
   * absent. The sole caller passes fileName, so the bundle name and the name in the messages
   * agree.
   */
  private static String msg(String bundleName, String key, Object args[]) {
    if (bundle == null) {
      try {
        bundle = ResourceBundle.getBundle(bundleName);
      }
      catch (Exception e) {
        String msg = "Error: file '"+fileName+"' is missing.";
        return msg;
      }
    }
    try {
      // With no arguments, any {n} placeholder stays as written, but apostrophe quoting is still
      // applied. A missing key throws here and is caught below.
      return MessageFormat.format(bundle.getString(key), args);
    }
    catch (Exception e) {
      String msg = new StringBuffer("Message [").
        append(key).append("] not found in file '").
        append(fileName).append("'.").toString();
      return msg;
    }
  }

  private static String msg(String key, Object args[]) {
    return msg(fileName, key, args);
  }

  public static String help () {
    return msg ("m1", noargs);
  }
  public static String setChecker () {
    return msg ("m2", noargs);
  }
  public static String checkerOpCodeDiffer () {
    return msg ("m3", noargs);
  }
  public static String SQLMissingString () {
    return msg ("m4", noargs);
  }
  public static String verify () {
    return msg ("m5", noargs);
  }
  public static String setSQLCheckerWarnFlags () {
    return msg ("m7", noargs);
  }
  public static String error () {
    return msg ("m9", noargs);
  }

}
