/*
 * Supplies the Java publisher's English texts as a table of keys and patterns, which
 * ListResourceBundle serves by key. Keys without m are error texts that JPubMessages prefixes, and
 * their {n} placeholders are filled from the arguments its methods pass. The m keys hold usage
 * lines, each already indented for printing one per line.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * English ListResourceBundle for the Java publisher's messages: the default bundle of
 * JPubMessages. Each message must have a unique message number; keys starting with m are plain
 * text.
 */
public class JPubMessagesText extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it needs the key table.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call.
    return contents;
  }

  /**
   * Each row is a key and its pattern. Example: 131 with the items sqlMsg and driver reads
   * "SQLException: sqlMsg while registering driver as JDBC driver". Keys 131 and 132 also exist in
   * MessagesText with other meanings, which works only because the two are separate bundles. m1131
   * and m1132 are indented further because they continue the -driver and -url lines. m1099 lies
   * just below the 1100 to 1199 range marked for usage lines.
   */
  static final Object[][] contents = {
    { "105",
      "ERROR: Method \"{0}\" was not generated because it uses a type that is not " +
      "currently supported" },
    { "107",   "ERROR: Option -methods={0} is invalid" },
    { "108",   "ERROR: Option -case={0} is invalid" },
    { "110",   "ERROR: Option -mapping={0} is invalid" },
    { "112",   "ERROR: Option -numbertypes={0} is invalid" },
    { "113",   "ERROR: Option -lobtypes={0} is invalid" },
    { "114",   "ERROR: Option -builtintypes={0} is invalid" },
    { "117",
      "ERROR: Nothing was generated for package {0} because \"-methods=true\" was not " +
      "specified" },
    { "119",   "ERROR: Option -usertypes={0} is invalid" },
    { "121",   "ERROR: Unable to read Properties file \"{0}\"" },
    { "130",   "ERROR: Array element type {0} is not supported" },
    { "131",   "SQLException: {0} while registering {1} as JDBC driver" },
    { "132",   "Unable to register {0} as JDBC driver" },
    { "150",   "Invalid value for -compatible: {0}. Must be set to ORAData or CustomDatum." },
    { "151",   "Invalid value for -access: {0}. Must be set to public, protected or package." },
    { "152",
      "Warning: The interface oracle.sql.ORAData is not supported by this JDBC driver. " +
      "Mapping to oracle.sql.CustomDatum instead. Use -compatible=CustomDatum to avoid " +
      "this message in the future." },
    { "153",   "Invalid value for -context: {0}. Must be set to generated or DefaultContext." },
    { "m1099", "   -encoding=<Java encoding of -input file and generated files>" },
    // Usage messages: 1100 - 1199:
    { "m1100", "JPub: Java Object Type Publisher, version 9.0.0.0.0 Beta" },
    { "m1101", "Invocation:" },
    { "m1102", "   jpub <options>" },
    { "m1103", "JPub generates Java or SQLJ source code for the following SQL entities:" },
    { "m1104", "   object types, collection types, and packages." },
    { "m1105", "   Types and packages to be processed by JPub may be listed in the -input file" },
    { "m1106", "The following option is required: " },
    { "m1107", "   -props=<properties file from which to load options>" },
    { "m1108", "   -driver=<JDBC-Driver>" },
    { "m1109", "   -input=<input file>" },
    { "m1110", "   -sql=<sql entity list>" },
    { "m1111", "Other options are:" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1117", "   -dir=<base directory for generated Java files>" },
    { "m1119", "   -package=<package-name>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<JDBC-URL>" },
    { "m1122", "   -user=<username>/<password>" },
    { "m1123", "   The contents of the -input file may be as simple as:" },
    { "m1124", "      SQL Person" },
    { "m1125", "      SQL Employee" },
    { "m1126",
      "   Types and packages to be processed by JPub may also be listed using the -sql " +
      "option" },
    { "m1127", "   For example, -sql=a,b:c,d:e:f is equivalent to the -input file entries:" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (default: oracle.jdbc.driver.OracleDriver)" },
    { "m1132", "      (default: jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all" },
    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },
    { "m1138", "   The following four options determine which Java types are generated" },
    { "m1139", "   to represent SQL user-defined, numeric, lob, and other types:" },
    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },
  };
}
