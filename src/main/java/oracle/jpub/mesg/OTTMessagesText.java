/*
 * Supplies the OTT message table as a ListResourceBundle in which each row pairs a string key with
 * a message pattern. OTTMessages loads it by its fully qualified name through
 * ResourceBundle.getBundle, so renaming or moving this class makes every lookup return that
 * class's missing-file text instead. Digit-only keys hold error texts whose placeholders callers
 * fill from their item arrays, while keys starting with "t" hold plain banner and option-help
 * lines.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/*
 * Resource bundle holding the OTT error and text messages.
 */
public class OTTMessagesText extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and builds its key map from the rows, so
     * each row must be a two-element pair with a String key first.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself; changing its rows at run time would change
        // what later lookups find.
        return contents;
    }
    /**
     * Keys must match the literals OTTMessages passes, so noCode's "1101" yields the error prefix,
     * then "1101, ", then the text here. "t" keys come back without that prefix. Placeholder
     * positions follow the caller's item order, so badValue's {name, value} fill {0} and {1} in
     * "Option {0}={1} is invalid". The help rows keep the column layout of the "t1103" heading:
     * the option name padded to 15 characters, then the default value padded to 15, then the
     * description. For example, "case" is followed by 11 spaces and "same" by 11 more.
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS
                { "1101", "ERROR: No CODE specified" },
                { "1102", "ERROR: No OUTTYPE file specified" },
                { "1103", "ERROR: Option {0}={1} is invalid" },
                { "1104", "ERROR: Unable to read Configuration file \"{0}\"" },
                { "1105", "Attribute name {0} to be translated was not found in type {1}" },
                { "1106", "Specified typename is too long" },
                { "1107", "ERROR: No type specifications were seen in the INTYPE file" },
                { "1108", "WARNING: {0} was ignored. It can only be used with CODE=CPP" },
                { "1109", "ERROR: CODE=CPP and required parameter MAPFILE is missing"  },
                { "1110", "ERROR: Required parameter HFILE is missing" },
                { "1113", "ERROR: No types found in schema" },
                { "1114", "ERROR: Required parameter CPPFILE is missing" },
                { "1115", "ERROR: Option {0}={1} is invalid" },
                { "1116", "ERROR: You must specify an INTYPE file with SCHEMA_NAMES=FROM_INTYPE" },
                { "1117", "Error reported by subsystem:\n{0} " },
                { "1118", "Unable to register the connection" },
                { "1119", "One or more characters in the name {0} were not legal identifier characters"},
                { "1120", "None of the characters in the name {0} were legal identifier characters"},
                { "1121", "One or more characters in the attribute name {0} were not legal identifier characters"},
                { "t1100", "OTT: Release 9.0.1.0.0 - Production on {0}" },
                { "t1101", "(c) Copyright 2001 Oracle Corporation.  All rights reserved." },
                { "t1102", "System default option values taken from: {0}" },
                { "t1103", "Option Name    Current Value  Description" },
                { "t1104", "-------------------------------------------------------------------------------" },
                { "t1105", "case           same           what kind of case conversion to do when translating database names" },
                { "t1107", "code           *none*         the host language for which code is to be generated" },
                { "t1109", "config         *none*         the name of the configuration and parameter specification file" },
                { "t1111", "errtype        *none*         the name of the listing file for type file error messages" },
                { "t1113", "hfile          *none*         the name of the default include file for generated declarations" },
                { "t1115", "initfile       *none*         the name of the source file for the initialization function" },
                { "t1117", "initfunc       *none*         the name of the initialization function" },
                { "t1118", "intype         *none*         the name of the input file for type information" },
                { "t1119", "outdir         *none*         the directory in which generated source files are placed" },
                { "t1121", "outtype        *none*         the name of the output file for type information" },
                { "t1122", "schema_names   always         when to write schema names in the outtype file" },
                { "t1123", "userid         *none*         a username/password [@dbname] connect string" },
                { "t1124", "attraccess     protected      access for generated attributes [*]" },
                { "t1125", "cppfile        *none*         the name of the source file for C++ method implementations [*]" },
                { "t1127", "mapfile        *none*         the name of the source file for the map registering function [*]" },
                { "t1129", "mapfunc        *none*         the name of the map registering function [*]" },
                { "t1130", "unicode        false          should unicode types be used for character datatypes [*]" },
                { "t1132", "\"[*]\" indicates this option legal only for the C++ host language (code=cpp)" },
                { "t1133", "transitive     true           should type dependencies not mentioned in the intype file be translated" },
                { "t1134", "url            jdbc:oracle:oci8:@  the URL to use to connect to the database" }

    };
}
