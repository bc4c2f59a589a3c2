/*
 * Builds the Java publisher's message strings. Each public method packs its arguments into an
 * array and passes a key to the two-argument msg. That msg decides from the key whether to add a
 * prefix, and fetches the pattern through the three-argument msg. The three-argument msg loads
 * JPubMessagesText once into a static field and leaves placeholder filling to getMessage of
 * Messages. The instance methods return error texts, and the static ones mostly return usage
 * lines; printError and handleException write to standard error.
 */
package oracle.jpub.mesg;

import java.util.ResourceBundle;

/** 
 * This class encapsulates the error and text messages of the Java publisher.
 */
public
class JPubMessages extends Messages
{

  public
  JPubMessages()
  {
    // Passes the error-code prefix to Messages, as in J2T-nnn.
    super("J2T-");
  }

  /**
   * Loads this class's own bundle lazily into its own static cache, apart from the one of
   * Messages, whose keys 131 and 132 mean other things.
   */
  protected static
  String msg(String res, String message, Object[] item)
  {
    // bundle stays null when loading fails, so every later call tries again and returns the same
    // fallback text.
    if (bundle == null) {
      try {
        // getBundle picks the variant for the default locale, falling back to the base class named
        // by fileName.
        bundle = ResourceBundle.getBundle(res);
      } catch (Exception e) {
        return "Error: file '" + res + "' is missing."; 
      }
    }
    // Filling items into the pattern is left to Messages.getMessage.
    return getMessage(bundle, message, item, res);
  }

  /**
   * Keys starting with "m" return the bare text. Any other key gets m_errorPrefix, the key and ",
   * " in front.
   */
  private static
  String msg(String message, Object[] item)
  {
    // keys starting with "m" are plain text, all others are prefixed error messages
    if (message.startsWith("m"))
      return msg(fileName, message, item);
    else
      return m_errorPrefix + message + ", " + msg(fileName, message, item);
  }

  /**
   * Shared by all instances and static calls; assigned only after a load succeeds.
   */
  private static ResourceBundle bundle = null;
  /**
   * Base name of the bundle; it must match the class name of JPubMessagesText for getBundle to
   * find it.
   */
  private final static String fileName = "oracle.jpub.mesg.JPubMessagesText";

//  ***************** ERROR(ERROR(ERROR(ERROR(ERROR( ******************

  public 
  void printError(String msg, int line, int col)
  {
    // Only msg is printed, on standard error; handleException also ends here.
    System.err.println(msg);
  }

  public 
  void handleException(Exception e, int line, int col)
  {
    // Only the exception's message text is passed on, not its type or stack.
    printError(e.getMessage(), line, col);
  }

  /**
   * The driver's SQLException text fills {0} and the driver name {1}.
   */
  public 
  String regErr(String sqlMsg, String driver)
  {
    // Order matters: {0} of text 131 receives sqlMsg and {1} receives the driver name.
    Object[] items = { sqlMsg, driver };
    return msg("131", items);
  }

  public 
  String cannotReg(String driver)
  {
    // This 132 is the one in JPubMessagesText, not the unrelated 132 in MessagesText, because msg
    // reads this class's own bundle.
    Object[] items = { driver };
    return msg("132", items);
  }

  public 
  String methodNotGenerated(String method)
  {
    Object[] items = { method };
    // The method name fills {0} of text 105; the other single-value methods below work the same
    // way.
    return msg("105", items);
  }

  public 
  String badMethods(String value)
  {
    Object[] items = { value };
    return msg("107", items);
  }

  public 
  String badCase(String value)
  {
    Object[] items = { value };
    // Example: badCase("x") gives the error prefix, 108, a comma and space, then the text with x
    // in place of {0}.
    return msg("108", items);
  }

  public 
  String badMapping(String value)
  {
    Object[] items = { value };
    return msg("110", items);
  }

  public 
  String badNumberTypes(String value)
  {
    Object[] items = { value };
    return msg("112", items);
  }

  public 
  String badLobTypes(String value)
  {
    Object[] items = { value };
    return msg("113", items);
  }

  public 
  String badBuiltinTypes(String value)
  {
    Object[] items = { value };
    return msg("114", items);
  }

  public 
  String methodsFalse(String pakkage)
  {
    Object[] items = { pakkage };
    // pakkage names the package that text 117 says nothing was generated for.
    return msg("117", items);
  }

  public 
  String badUserTypes(String value)
  {
    Object[] items = { value };
    return msg("119", items);
  }

  public 
  String propRead(String filename)
  {
    Object[] items = { filename };
    return msg("121", items);
  }

  public 
  String badArrayEltType(String type)
  {
    Object[] items = { type };
    return msg("130", items);
  }

  public 
  String badCompatibility(String value)
  {
    Object[] items = { value };
    // Texts 150, 151 and 153 do not start with ERROR, yet they still get the prefix, since their
    // keys do not start with m.
    return msg("150", items);
  }

  public 
  String badAccess(String value)
  {
    Object[] items = { value };
    return msg("151", items);
  }

  public 
  String badContext(String value)
  {
    Object[] items = { value };
    return msg("153", items);
  }

//   **************** TEXT(TEXT(TEXT(TEXT(TEXT( ******************

  public static 
  String notORADataCompatible()
  {
    // Static, yet still an error message: key 152 has no m, so it is prefixed, and the empty array
    // fits a text with no placeholders.
    Object[] items = { };
    return msg("152", items);
  }

  public static 
  String version()
  {
    Object[] items = { };
    // Keys starting with m return the bare usage text with no prefix, as for all methods below.
    return msg("m1100", items);
  }

  public static 
  String typeDotJava()
  {
    Object[] items = { };
    return msg("m1103", items);
  }

  public static 
  String refDotJava()
  {
    Object[] items = { };
    return msg("m1104", items);
  }

  public static 
  String invocation()
  {
    Object[] items = { };
    return msg("m1101", items);
  }

  public static 
  String jpubOptions()
  {
    Object[] items = { };
    return msg("m1102", items);
  }

  public static 
  String requiredOption()
  {
    Object[] items = { };
    return msg("m1106", items);
  }

  public static 
  String user()
  {
    Object[] items = { };
    return msg("m1122", items);
  }

  public static 
  String otherOptions()
  {
    Object[] items = { };
    return msg("m1111", items);
  }

  public static 
  String inputfile()
  {
    Object[] items = { };
    // inputfile to inputfile5 are lines of the -input help; their keys 1109, 1105 and 1123 to 1125
    // do not follow the order of the method names.
    return msg("m1109", items);
  }

  public static 
  String inputfile2()
  {
    Object[] items = { };
    return msg("m1105", items);
  }

  public static 
  String inputfile3()
  {
    Object[] items = { };
    return msg("m1123", items);
  }

  public static 
  String inputfile4()
  {
    Object[] items = { };
    return msg("m1124", items);
  }

  public static 
  String inputfile5()
  {
    Object[] items = { };
    return msg("m1125", items);
  }

  public static 
  String types()
  {
    Object[] items = { };
    // types to types6 give the -sql help, with the worked example in texts 1127 to 1130.
    return msg("m1110", items);
  }

  public static 
  String types2()
  {
    Object[] items = { };
    return msg("m1126", items);
  }

  public static 
  String types3()
  {
    Object[] items = { };
    return msg("m1127", items);
  }

  public static 
  String types4()
  {
    Object[] items = { };
    return msg("m1128", items);
  }

  public static 
  String types5()
  {
    Object[] items = { };
    return msg("m1129", items);
  }

  public static 
  String types6()
  {
    Object[] items = { };
    return msg("m1130", items);
  }

  public static 
  String mappings()
  {
    Object[] items = { };
    return msg("m1138", items);
  }

  public static 
  String mappings2()
  {
    Object[] items = { };
    return msg("m1139", items);
  }

  public static 
  String builtintypes()
  {
    Object[] items = { };
    return msg("m1134", items);
  }

  public static 
  String lobtypes()
  {
    Object[] items = { };
    return msg("m1135", items);
  }

  public static 
  String numbertypes()
  {
    Object[] items = { };
    return msg("m1136", items);
  }

  public static 
  String usertypes()
  {
    Object[] items = { };
    return msg("m1137", items);
  }

  public static 
  String caise()
  {
    Object[] items = { };
    return msg("m1112", items);
  }

  public static 
  String dir()
  {
    Object[] items = { };
    return msg("m1117", items);
  }

  public static 
  String driver()
  {
    Object[] items = { };
    return msg("m1108", items);
  }

  public static 
  String defaultDriver()
  {
    Object[] items = { };
    // An indented default-value line that goes under the -driver line.
    return msg("m1131", items);
  }

  public static 
  String encoding()
  {
    Object[] items = { };
    return msg("m1099", items);
  }

  public static 
  String methods()
  {
    Object[] items = { };
    return msg("m1133", items);
  }

  public static 
  String omitSchemaNames()
  {
    Object[] items = { };
    return msg("m1120", items);
  }

  public static 
  String pakkage()
  {
    Object[] items = { };
    return msg("m1119", items);
  }

  public static 
  String access()
  {
    Object[] items = { };
    return msg("m1151", items);
  }

  public static 
  String compatibility()
  {
    Object[] items = { };
    return msg("m1150", items);
  }

  public static 
  String context()
  {
    Object[] items = { };
    return msg("m1152", items);
  }

  public static 
  String props()
  {
    Object[] items = { };
    return msg("m1107", items);
  }

  public static 
  String url()
  {
    Object[] items = { };
    return msg("m1121", items);
  }

  public static 
  String defaultUrl()
  {
    Object[] items = { };
    // An indented default-value line that goes under the -url line.
    return msg("m1132", items);
  }

}
