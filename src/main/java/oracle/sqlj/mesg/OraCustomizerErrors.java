/*
 * Builds localized customizer messages. Each public method picks a fixed key, packs its arguments
 * into an array and passes both to the shared msg helper. That helper formats the bundle text with
 * MessageFormat. The bundle is looked up on first use and kept in a static field for all later
 * calls. A failed lookup or format does not throw; it returns a fallback string that names the
 * missing file or key.
 */
package oracle.sqlj.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class OraCustomizerErrors
{
  /**
   * Stays null until the first successful load. A failed load leaves it null, so the next call
   * tries again.
   */
  private static ResourceBundle b;
  private static final String fileName =
  "oracle.sqlj.mesg.OraCustomizerErrorsText";

  /**
   * Shared empty argument array for messages that have no placeholders.
   */
  private static final Object[] noargs = new Object[0];

  private static String msg(
    String res,
    String key,
    Object[] args
  ) {
    if (b == null) {
      // On failure, the returned text names the fixed bundle whatever res was passed.
      try { b = ResourceBundle.getBundle(res); }
        catch (Exception e) { return "Error: file 'oracle.sqlj.mesg.OraCustomizerErrorsText' is missing."; }
    }
    try {
      // Fills the {0}, {1} placeholders from args in order. For key m5 with the argument A this
      // gives "recursive iterators not supported: A". A missing key, or a value that is not a
      // String, ends in the catch.
      return MessageFormat.format(b.getString(key), args);
    }
    catch (Exception e) { return "Message [" + key + "] not found in file '" + fileName + "'."; }
  }

  private static String msg(
    String key,
    Object[] args
  ) {
    return msg(fileName, key, args);
  }

    public static String positioned_error() { return msg("m4", noargs); }

  public static String recursive_iterator_error(String iterName) {
    Object[] args = { iterName };
    return msg("m5", args);
  }

  public static String customization_exists() {return msg("m8", noargs);}

  public static String upgrading_customization() {return msg("m9", noargs);}

  public static String registering_customization() {return msg("m10", noargs);}

  public static String no_such_field(Class cls, String fieldName)
  {
    // Class.toString adds a "class " or "interface " prefix, so the message shows text such as
    // "class Foo".
    Object[] args = { cls.toString(), fieldName };
    return msg("m11", args);
  }

  public static String ambiguous_field(Class cls, String fieldName)
  {
    Object[] args = { cls.toString(), fieldName };
    return msg("m12", args);
  }

  public static String inaccessible_field(Class cls, String fieldName)
  {
    Object[] args = { cls.toString(), fieldName };
    return msg("m13", args);
  }

  public static String invalid_field_type(Class cls, String fieldName, Class expectedType)
  {
    // The expected type is passed as a Class object, and MessageFormat formats it through its
    // toString.
    Object[] args = { cls.toString(), fieldName, expectedType };
    return msg("m14", args);
  }

  public static String force() {return msg("m15", noargs);}

  public static String compat() {return msg("m16", noargs);}

  public static String summary() {return msg("m17", noargs);}

  public static String compat_any() {return msg("m18", noargs);}

  public static String compat_7_up() {return msg("m19", noargs);}

  public static String compat_80_up() {return msg("m20", noargs);}

  public static String compat_81_up() {return msg("m21", noargs);}

  /**
   * Keys m21b and m25b carry a letter suffix, so they sit beside m21 and m25 without shifting
   * later numbers.
   */
  public static String compat_90_up() {return msg("m21b", noargs);}

  public static String driver_generic() {return msg("m22", noargs);}

  public static String driver_7() {return msg("m23", noargs);}

  public static String driver_80() {return msg("m24", noargs);}

  public static String driver_81() {return msg("m25", noargs);}

  public static String driver_90() {return msg("m25b", noargs);}

  public static String compatibility() {return msg("m26", noargs);}

  public static String feature_header() {return msg("m27", noargs);}

  public static String none() {return msg("m28", noargs);}

  public static String incompatible_types() {return msg("m29", noargs);}

  public static String iterator_conversion() {return msg("m30", noargs);}

  public static String big_decimal_out(){return msg("m31", noargs);}

  public static String untyped_select(){return msg("m32", noargs);}  

  public static String set_statement(){return msg("m33", noargs);}  

  public static String showSQL(){return msg("m34", noargs);}  

  public static String new_sql(){return msg("m35", noargs);}

  public static String cannot_load_class(String className, Throwable error)
  {
      // The Throwable's toString supplies its class name and message for the {1} placeholder.
      Object[] args = {className, error.toString()};
      return msg("m36", args);
  }

  public static String cache_disabled() {return msg("m37", noargs);}

  public static String cache_enabled(int size) {
      // MessageFormat formats a Number with the locale's number format, so a size of 1000 may
      // appear as 1,000.
      Object[] args = {new Integer(size)};
      return msg("m38", args);
  }

  public static String userSQL() { return msg("m39", noargs); }

  public static String optcols() { return msg("m40", noargs); }

  public static String optparams() { return msg("m41", noargs); }

  public static String optparamdefaults() { return msg("m42", noargs); }

  public static String result_set_defines() { return msg("m43", noargs); }

  public static String result_set_column_sizes() { return msg("m44", noargs); }

  public static String size_ignored(String size, String param) {
      Object[] args = {size, param};
      return msg("m45", args);
  }

  public static String parameter_size_definition() {
      return msg("m46", noargs);
  }

  public static String left_hand_side() { return msg("m47", noargs); }

  public static String define_parameter(String param, String sizeAndType) {
     Object[] args = {param, sizeAndType};
     return msg("m48", args);
  }
  
  /**
   * The keys jump from m48 to m60 here. Each accessor names its key directly, so the numbers need
   * not be contiguous.
   */
  public static String optcols_requires_online() {
    return msg("m60", noargs);
  }
  
  public static String problem_determining_column_sizes(String mesg) {
    Object[] args = {mesg};
    return msg("m61", args);
  }
  
  public static String optparamdefaults_no_size(String sizeHint) {
    Object[] args = {sizeHint};
    return msg("m62", args);
  }
  
  public static String optparamdefaults_invalid_type(String sizeHint) {
    Object[] args = {sizeHint};
    return msg("m63", args);
  }
}
