/*
 * Holds the English option texts, looked up by string key. First come the cause and action labels
 * used with explained errors. Then, for each option name, a key ending in .range names the values
 * the option accepts, and a key ending in .description says what it does. The option name is the
 * key's prefix, so the texts for -compile sit under compile.range and compile.description.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts for the translator options: the cause/action labels used when errors are
 * explained and, per option, its value range and description.
 */
public class TranslatorOptionsText extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle its table. Each row is a two-element array of key and text, and a
   * null key or value makes the bundle throw NullPointerException when it builds its lookup.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table without copying it.
    return contents;
  }

  /**
   * Rows are grouped per option, with .range before .description. help and version have only a
   * description. Every boolean option repeats the same range text naming the word pairs yes/no,
   * true/false, on/off and 1/0, so a change to that wording must be made in each copy. A lookup
   * for a key with no row, such as help.range, makes ResourceBundle.getString throw
   * MissingResourceException.
   */
  static final Object[][] contents = {
    { "cause",                             "Cause:" },
    { "action",                            "Action:" },
    { "help.description",                  "show help synopsis" },
    { "version.description",               "show the build version" },
    { "props.range",                       "filename" },
    { "props.description",
      "the name of a property file from which to load options" },
    { "compile.range",                     "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "compile.description",               "Turns compilation of generated Java files on or off" },
    { "profile.range",                     "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "profile.description",               "Turns profile customization on or off" },
    { "status.range",                      "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "status.description",
      "Turns immediate display of the status of SQLJ processing on or off" },
    { "log.range",                         "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "log.description",
      "Flag that lets the user pass logs of the Java compiler for line number mapping" },
    { "v.range",                           "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "v.description",                     "Requests verbose line mapping information" },
    { "linemap.range",                     "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description",
      "Turns instrumentation of class files with line numbers from SQLJ source files " +
      "on or off." },
    { "jdblinemap.range",                  "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description",
      "Like -linemap, except that the Java file name is used and the .sqlj file is " +
      "copied over the .java file. This lets JDB be used on the instrumented classes." },
    { "checksource.range",                 "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description",
      "Turns checking of source files (.sqlj and .java) when resolving types on or off." },
    { "checkfilename.range",               "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description",
      "Turns verification that the source file name of a public class matches the Java " +
      "class name on or off." },
    { "codegen.range",                     "iso, oracle, or a Java class name" },
    { "codegen.description",
      "Names the code generator. The name ansi is a synonym for iso. It can also be " +
      "the name of a Java class implementing " +
      "sqlj.framework.codegen.CodeGeneratorFactory. Used to generate the .java and " +
      ".ser files from .sqlj code." },
    { "explain.range",                     "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "explain.description",
      "Turns cause/action explanations on error messages on or off." },
    { "ser2class.range",                   "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",
      "Turns conversion of serialized profiles into class files on or off. This may be " +
      "needed to run SQLJ executables in some browsers." },
    { "encoding.range",                    "Java encodings" },
    { "encoding.description",
      "Gives the input and output encoding of source files. If this option is not " +
      "given, the file encoding is taken from the system property \"file.encoding\"." },
    { "d.range",                           "directory" },
    { "d.description",
      "Root directory in which generated *.ser files are placed. This option is also " +
      "passed to the Java compiler." },
    { "compiler-executable.range",         "filename" },
    { "compiler-executable.description",   "Name of the Java compiler executable" },
    { "compiler-encoding-flag.range",      "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description",
      "Whether the Java compiler understands the -encoding flag" },
    { "compiler-pipe-output-flag.range",   "boolean value (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description",
      "Whether the Java compiler recognizes the system property javac.pipe.output" },
    { "compiler-output-file.range",        "filename" },
    { "compiler-output-file.description",
      "Name of the file that captures the output of the Java compiler. If not given, " +
      "the output is expected on stdout." },
    { "default-customizer.range",          "Java class name" },
    { "default-customizer.description",    "Name of the profile customizer to use by default" },
  };
}
