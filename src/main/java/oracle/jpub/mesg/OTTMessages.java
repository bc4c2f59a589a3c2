package oracle.jpub.mesg;

import java.util.ResourceBundle;

import oracle.jpub.c.OttError;

/** 
 * This class encapsulates the OTT error and text messages.
 */
public
class OTTMessages extends Messages
{

  public
  OTTMessages()
  {
    // Passes the error-code prefix to Messages. The doc comments below show codes in the form
    // O2T-nnnn.
    super("O2T-");
  }

  /**
   * Loads the bundle lazily into the single static cache. Once a load succeeds, res is not
   * consulted again, so the first bundle loaded serves every later call.
   */
  protected static
  String msg(String res, String message, Object[] item)
  {
    // A failed load leaves bundle null, so each later call tries getBundle again.
    if (bundle == null) {
      try {
        bundle = ResourceBundle.getBundle(res);
      } catch (Exception e) {
        // Returned in place of the message text, so callers still get a string. A prefixed error
        // key then reads like "O2T-1101, Error: file '...' is missing."
        return "Error: file '" + res + "' is missing."; 
      }
    }
    return getMessage(bundle, message, item, res);
  }

  /**
   * Keys starting with "t" return the bare text. Any other key gets m_errorPrefix, the key and ",
   * " in front. With the prefix "O2T-", key "1101" gives "O2T-1101, ERROR: No CODE specified", the
   * form shown in the doc comments.
   */
  private static
  String msg(String message, Object[] item)
  {
    // keys starting with "t" are plain text, all others are prefixed error messages
    if (message.startsWith("t"))
      return msg(fileName, message, item);
    else
      return m_errorPrefix + message + ", " + msg(fileName, message, item);
  }

  /**
   * Shared by all instances and by the static text methods.
   */
  private static ResourceBundle bundle = null;
  /**
   * Must stay the fully qualified name of OTTMessagesText, because getBundle looks the bundle up
   * by this base name. A mismatch yields only the "is missing" string.
   */
  private final static String fileName = "oracle.jpub.mesg.OTTMessagesText";

//  ***************** ERROR(ERROR(ERROR(ERROR(ERROR( ******************


  public 
  void printError(String msg, int line, int col)
  {
    // Blank lines set the message apart on standard output before it is also recorded.
    System.out.println("");
    System.out.println(msg);
    System.out.println(""); 
    // Records the message with its source position, in addition to printing it.
    OttError.addError(line, col, msg);
  }

  public 
  void handleException(Exception e, int line, int col)
  {
    // Only the exception's message is used. If it has none, println prints "null" and that value
    // is what gets recorded.
    printError(e.getMessage(), line, col);
  }

  /**
   * Generates an error message showing that no output code was specified on the
   * invocation line.
   * 
   * @returns O2T-1101, ERROR: No CODE specified
   */
  public 
  String noCode()
  {
     Object[] items = {};
     return msg("1101", items);
  }

  /**
   * Generates an error message showing that no outtype file was specified on the
   * invocation line or configuration file.
   * 
   * @returns O2T-1102, ERROR: No OUTTYPE file specified
   */
  public 
  String noOuttype()
  {
     Object[] items = {};
     return msg("1102", items);
  }

  /**
   * Inform caller that the option and value given are not legal.
   * 
   * @param name the name of the option seen.
   * @param value the value the option is being given.
   * @returns O2T-1103, ERROR: Option {0}={1} is invalid
   */
  public 
  String badValue(String name, String value)
  {
    // Array order fixes placement: name fills {0} and value fills {1}.
    Object[] items = { name, value };
    return msg("1103", items);
  }

  /**
   * Inform caller that an attempt to read a configuration file has
   * failed.
   * 
   * @param filename name of specified config file
   * @returns O2T-1104, ERROR: Unable to read Configuration file "{0}"
   */
  public 
  String configRead(String filename)
  {
    Object[] items = { filename };
    return msg("1104", items);
  }

  /**
   * Inform caller that an attribute to be translated was not found in the type.
   * @param attrname The name of the missing attribute.
   * @param type The name of the type that was missing the attribute
   * @returns O2T-1105, Attribute name {0} to be translated was not found in type {1}
   */
  public 
  String attribNotFound(String attrname, String type)
  {
    Object[] items = { attrname, type };
    return msg("1105", items);
  }

  /**
   * Inform caller that the specified typename was too long.
   * @returns O2T-1106, Specified typename is too long
   */
  public 
  String typeNameTooLong()
  {
    Object[] items = { };
    return msg("1106", items);
  }

  /**
   * Generate an error message showing that no type specifications were seen
   * in the INTYPE file.
   * @returns O2T-1107, ERROR: No type specifications were seen in the INTYPE file
   */
  public 
  String noType()
  {
    Object[] items = { };
    return msg("1107", items);
  }

  /**
   * Inform caller that a host language other than CPP was specified and CPP-only 
   * option(s) were given.
   * @param names List of the options that were explicitly given to OTT. 
   * @returns O2T-1108, WARNING: {0} was ignored. It can only be used with CODE=CPP 
   */
  public 
  String cppOptionWoCPP(String names)
  {
    Object[] items = { names };
    return msg("1108", items);
  }

  /**
   * The configuration file or command line specifies that C++ code should be generated 
   * but the parameter MAPFILE is missing.
   * @returns O2T-1109, ERROR: CODE=CPP and required parameter MAPFILE is missing
   */
  public 
  String noMapfile()
  {
    Object[] items = { };
    return msg("1109", items);
  }

  /**
   * The configuration file or command line does not contain the required
   * HFILE parameter.
   * @returns O2T-1110, ERROR: Required parameter HFILE is missing
   */
  public 
  String noHfile()
  {
    Object[] items = { };
    return msg("1110", items);
  }

  /**
   * Inform caller that no types were found in the target schema.
   * @returns O2T-1113, ERROR: No types found in schema
   */
  public 
  String noTypesInSchema()
  {
    Object[] items = { };
    return msg("1113", items);
  }

  /**
   * Inform caller that the required parameter CPPFILE is missing
   * @returns O2T-1114, ERROR: Required parameter CPPFILE is missing
   */
  public 
  String noCPPfile()
  {
    Object[] items = { };
    return msg("1114", items);
  }

  /**
   * Inform caller that the value for a boolean parameter is not just a boolean value
   * and cannot be cast to one.
   * @param option Name of the invalid boolean parameter
   * @param value Value of the invalid boolean parameter
   * @returns O2T-1115, ERROR: Option {0}={1} is invalid
   */
  public 
  String badBoolean(String option, String value)
  {
    Object[] items = { option, value };
    // Same text as 1103 but a separate code, so the two cases can be told apart by number.
    return msg("1115", items);
  }

  /**
   * Inform caller that SCHEMA_NAMES=FROM_INTYPE was specified and no intype file
   * was given.
   * @returns O2T-1116, ERROR: You must specify an INTYPE file with SCHEMA_NAMES=FROM_INTYPE
   */
  public 
  String noIntype()
  {
    Object[] items = { };
    return msg("1116", items);
  }

  /**
   * Inform caller that the subsystem reported an error related to registration of
   * the connection.
   * @param subsysErr Error message from the subsystem.
   * @param subsysName Name of the subsystem
   * @returns O2T-1117, Error reported by subsystem:\n{0} 
   */
  public 
  String regErr(String subsysErr, String subsysName)
  {
    Object[] items = { subsysErr, subsysName };
    // Text 1117 has only a {0} placeholder, so subsysName is passed without appearing in that
    // text.
    return msg("1117", items);
  }

  /**
   * Informs the caller that the connection could not be registered.
   * @param subsysName Name of the subsystem
   * @returns O2T-1118, Unable to register the connection
   */
  public 
  String cannotReg(String subsysName)
  {
    Object[] items = { subsysName };
    // Text 1118 has no placeholders, so subsysName does not appear in it.
    return msg("1118", items);
  }

  /**
   * Inform the caller that the entity listed contains at least one illegal character
   * @param name name of the entity (a typename or attribute name)
   * @returns O2T-1119, One or more characters in the name {0} were not legal identifier characters
   */
  public 
  String illegalChars(String name)
  {
    Object[] items = { name };
    return msg("1119", items);
  }

  /**
   * Inform the caller that the entity listed contains no legal characters
   * @param name name of the entity (a typename or attribute name)
   * @returns O2T-1120, None of the characters in the name {0} were legal identifier characters
   */
  public 
  String illegalId(String name)
  {
    Object[] items = { name };
    return msg("1120", items);
  }

  /**
   * Inform the caller that the attribute name listed contains at least one illegal character
   * @param name name of the attribute
   * @returns O2T-1121, One or more characters in the attribute name {0} were not legal identifier characters
   */
  public 
  String illegalAttrChars(String name)
  {
    Object[] items = { name };
    return msg("1121", items);
  }

//   **************** TEXT(TEXT(TEXT(TEXT(TEXT( ******************

  public static 
  String version(String date)
  {
    Object[] items = { date };
    // The date fills {0} of the release banner.
    return msg("t1100", items);
  }

  public static 
  String copyright()
  {
    Object[] items = { };
    return msg("t1101", items);
  }

  public static 
  String systemDef(String sysConfig)
  {
    Object[] items = { sysConfig };
    return msg("t1102", items);
  }

  public static 
  String heading()
  {
    Object[] items = { };
    return msg("t1103", items);
  }

  public static 
  String headingLine()
  {
    Object[] items = { };
    return msg("t1104", items);
  }

  public static 
  String access()
  {
    Object[] items = { };
    // Key t1124 is the row labelled attraccess, one of the C++-only options marked [*].
    return msg("t1124", items);
  }

  public static 
  String kase()
  {
    Object[] items = { };
    return msg("t1105", items);
  }


  public static
  String code()
  {
    Object[] items = { };
    return msg("t1107", items);
  }

  public static 
  String config()
  {
    Object[] items = { };
    return msg("t1109", items);
  }

  public static 
  String cppfile()
  {
    Object[] items = { };
    return msg("t1125", items);
  }

  public static 
  String errtype()
  {
    // The text keys are not consecutive. Each method's key must match an existing row in
    // OTTMessagesText.
    Object[] items = { };
    return msg("t1111", items);
  }

  public static 
  String hfile()
  {
    Object[] items = { };
    return msg("t1113", items);
  }

  public static 
  String initfile()
  {
    Object[] items = { };
    return msg("t1115", items);
  }

  public static 
  String initfunc()
  {
    Object[] items = { };
    return msg("t1117", items);
  }

  public static 
  String intype()
  {
    Object[] items = { };
    return msg("t1118", items);
  }

  public static 
  String mapfile()
  {
    Object[] items = { };
    return msg("t1127", items);
  }

  public static 
  String mapfunc()
  {
    Object[] items = { };
    return msg("t1129", items);
  }

  public static 
  String outdir()
  {
    Object[] items = { };
    return msg("t1119", items);
  }

  public static 
  String outtype()
  {
    Object[] items = { };
    return msg("t1121", items);
  }

  public static
  String schemaNames()
  {
    Object[] items = { };
    return msg("t1122", items);
  }

  public static 
  String transitive()
  {
    Object[] items = { };
    return msg("t1133", items);
  }

  public static 
  String unicode()
  {
    Object[] items = { };
    return msg("t1130", items);
  }


  public static 
  String url()
  {
    Object[] items = { };
    return msg("t1134", items);
  }

  public static 
  String userid()
  {
    Object[] items = { };
    return msg("t1123", items);
  }

  public static 
  String cppnote()
  {
    Object[] items = { };
    // Explains the [*] marker used in the C++-only option rows.
    return msg("t1132", items);
  }

}
