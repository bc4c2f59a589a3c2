/*
 * Supplies the English patterns that TranslatorErrors looks up by key. The ListResourceBundle base
 * calls getContents and maps each row's first column to its second. Entries with {n} take the
 * arguments in the order the caller packs them. The {0,choice,...} entries switch between singular
 * and plural text based on a number. m32 and m33 are multi-line usage texts with their line breaks
 * embedded.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the translator driver; the default bundle of TranslatorErrors.
 */
public class TranslatorErrorsText extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the key/value table for its lookup. Keys and values must not be null,
   * since a null in any row makes building the lookup throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy.
    return contents;
  }

  /**
   * Keys m1 to m50 follow the order of the methods in TranslatorErrors, so a key's method is found
   * by its number. In choice entries such as m37, a count of 1 selects "1 file" and any count
   * above 1 selects "{0} files", so 4 gives "[Translating 4 files]". Texts with two placeholders,
   * such as m40, need both arguments: {0} is the Java file and {1} the exception text. Java array
   * initializers allow the trailing comma after the last row.
   */
  static final Object[][] contents = {
    { "m1",  "and" },
    { "m2",  "and 1 warning" },
    { "m3",  "unable to read property file {0}" },
    { "m4",  "unable to create output file {0}" },
    { "m5",  "unable to create package directory {0}" },
    { "m6",  "class {0} could not be loaded from {1}" },
    { "m7",  "[Compiling {0,choice,1#1 Java file|1<{0} Java files}]" },
    { "m8",
      "[Converting {0,choice,1#1 serialized profile|1<{0} serialized profiles} into " +
      "class files]" },
    { "m9",  "[Customizing {0,choice,1#1 profile|1<{0} profiles}]" },
    { "m10", "description:" },
    { "m11", "Either .sqlj and .java files, or .ser and .jar files may be given, but not both." },
    { "m12", "Error in Java compilation: {0}" },
    { "m13", "errors" },
    { "m14", "Exception caught: {0}" },
    { "m15",
      "illegal input file extension in {0}: only .sqlj, .java, .ser and .jar files are " +
      "accepted" },
    { "m16", "file {0} not found" },
    { "m17", "file {0} cannot be read" },
    { "m18", "[Instrumenting class file {0} from Java file {1}]" },
    { "m19", "[Instrumenting {0,choice,1#1 class file|1<{0} class files}]" },
    { "m20",
      "SQLJ runtime library not found: the translator needs the runtime classes " +
      "(sqlj.runtime) of version {0} in its CLASSPATH" },
    { "m21", "name:" },
    { "m22",
      "No SQLJ line information was found in the Java file: its class files are not " +
      "instrumented." },
    { "m23", "{0} is not a directory" },
    { "m24", "1 error" },
    { "m25", "1 warning" },
    { "m26",
      "option {0} cannot be tagged with {1}: tags are only allowed on the user, " +
      "password and url options" },
    { "m27", "options:" },
    { "m28", "I/O error writing output: {0}" },
    { "m29", "[Reading file {0}]" },
    { "m30", "The SQLJ translator requires JDK 1.2 or later." },
    { "m31", "set from:" },
    { "m32",
      "Usage:  sqlj [options] file1.sqlj [file2.java] ...\n" +
      "   or   sqlj [options] file1.ser  [file2.jar]  ...\n" +
      "where options include:\n" +
      "     -d=<directory>           root directory for generated binary files\n" +
      "     -encoding=<encoding>     Java encoding for source files\n" +
      "     -user=<user>/<password>  enables online checking\n" +
      "     -url=<url>               specifies URL for online checking\n" +
      "     -status                  prints status during translation\n" +
      "     -compile=false           do not compile generated Java files\n" +
      "     -linemap                 instruments compiled class files from sqlj source\n" +
      "     -profile=false           does not customize generated *.ser profile files\n" +
      "     -ser2class               converts generated *.ser files to *.class files\n" +
      "     -P-<option> -C-<option>  pass -<option> to profile customizer or compiler\n" +
      "     -P-help  -C-help         get help on profile customizer or compiler\n" +
      "     -version                 get SQLJ version\n" +
      "     -help-alias              get help on command-line aliases\n" +
      "     -help-long               get full help on all front-end options\n" +
      "\n" +
      "Note:  place -<key>=<value> in sqlj.properties as sqlj.<key>=<value>" },
    { "m33",
      "Usage:  sqlj [options] file1.sqlj [file2.java] ...\n" +
      "where options include:\n" +
      "     -help            this message\n" +
      "     -help-long       all translator options with their values and where they " +
      "were set from\n" +
      "     -help-alias      this message about option shortcuts\n" +
      "     -version         the SQLJ version\n" +
      "     -version-long    the SQLJ version with the versions of its components\n" +
      "     -user=<user>/<password>@<url>  shortcut for -user, -password and -url\n" +
      "     -<option>@<context>=<value>    sets the user, password or url of one " +
      "connection context\n" +
      "     -C-<option>      passes -<option> to the Java compiler\n" +
      "     -P-<option>      passes -<option> to the profile customizer\n" +
      "     -C-help          help on the Java compiler\n" +
      "     -P-help          help on the profile customizer\n" +
      "     -props=<file>    loads options from a property file\n" },
    { "m34", "Usage:  {0} <option> ... <file> ..." },
    { "m35", "Total" },
    { "m36", "[Translating file {0}]" },
    { "m37", "[Translating {0,choice,1#1 file|1<{0} files}]" },
    { "m38", "type:" },
    { "m39", "unable to convert {0} into a class file" },
    { "m40", "unable to instrument class files from Java file {0}: {1}" },
    { "m41", "unable to read translator state from {0}: {1}" },
    { "m42", "unable to remove {0} and {1}" },
    { "m43", "unable to write the Java compiler command to {0}: {1}" },
    { "m44", "unable to write translator state to {0}: {1}" },
    { "m45", "An unexpected error occurred:" },
    { "m46", "unknown option {0} set from {1}" },
    { "m47", "unsupported file encoding {0}" },
    { "m48", "value:" },
    { "m49", "The Java classes of this JDK could not be loaded by the translator: {0}" },
    { "m50", "warnings" },
  };
}
