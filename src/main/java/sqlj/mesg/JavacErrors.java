/*
 * Supplies javac-related localized texts, either through the numeric get overloads taking up to
 * three String arguments or through named methods with fixed keys; msg loads the bundle named by
 * fileName into a static field on first use and formats through MessageStyle.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

public class JavacErrors
{
  private static ResourceBundle bundle;
  private static final String fileName = "sqlj.mesg.JavacErrorsText";

  /**
   * On a load failure the missing-file text is returned and bundle stays null, so later calls
   * retry.
   */
  private static String msg(String res, String key, Object[] args)
  {
    if (bundle == null) {
      try {
        bundle = ResourceBundle.getBundle(res);
      }
      catch (Exception ex) {
        return "Error: file '"+fileName+"' is missing.";
      }
    }
    return MessageStyle.format(res, bundle, key, args);
  }

  private static String msg(String key, Object[] args)
  {
    return msg(fileName, key, args);
  }

  /**
   * The key is built as m plus the number, so get(81, "A", "B") looks up m81 with args {"A", "B"},
   * the same lookup superclassNotFound makes.
   */
  public static final String get(int i) { return msg("m"+i,new Object[0]); };
  public static final String get(int i, String a1) { return msg("m"+i,new Object[]{a1}); };
  public static final String get(int i, String a1, String a2) { return msg("m"+i,new Object[]{a1,a2}); };
  public static final String get(int i, String a1, String a2, String a3) { return msg("m"+i,new Object[]{a1,a2,a3}); };

  public static String badlyPlacedSqlj()
    { Object[] args = {}; return msg("m4",args); }
  /**
   * klass is supplied twice, filling both the second and third argument slots of key m5.
   */
  public static String badFileName(String name, String klass)
    { Object[] args = {name, klass, klass}; return msg("m5",args); }
  public static String unassignableExpression()
    { Object[] args = {}; return msg("m80",args); }
  public static String superclassNotFound(String superClass, String curClass)
    { Object[] args = {superClass, curClass}; return msg("m81",args); }
  public static String interfaceNotFound(String interFace, String curClass)
    { Object[] args = {interFace, curClass}; return msg("m82",args); }
}
