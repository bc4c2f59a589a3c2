/*
 * Supplies the cache customizer's localized texts: public methods box any int argument as Integer,
 * put it in an Object array and pass a key from m1 to m6 to msg, which loads the bundle named by
 * fileName into a static field once and formats through MessageStyle.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

public class CacheCustomizerErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.CacheCustomizerErrorsText";

  private static final Object[] noargs = {};
  /**
   * On a load failure the missing-file text naming fileName is returned and bundle stays null, so
   * a later call retries.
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
   * For example, replacing_customization(5) looks up key m1 with args {5}.
   */
  public static String replacing_customization(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m1",args); }
  public static String registering_customization(int arg1)
    { Object[] args = {new Integer(arg1)}; return msg("m2",args); }
  public static String removing_customization()
    { return msg("m3",noargs); }
  public static String unchanged()
    { return msg("m4",noargs); }
  public static String invalid_cache_size()
    { return msg("m5",noargs); }
  public static String cache()
    { return msg("m6",noargs); }
}
