/*
 * Gives the translator driver its messages. Every public method fills an argument array and calls
 * msg with its own key, m1 through m50, against the TranslatorErrorsText bundle. msg loads that
 * bundle on first use and keeps it in a static field that all methods share, so no setup call is
 * needed before any of them. Methods without parameters pass one shared empty array. Counts are
 * boxed as Integer so the choice patterns of the bundle can compare them as numbers.
 */
package sqlj.mesg;

import java.util.ResourceBundle;

/**
 * Messages of the translator driver: status lines, help and option texts, and file errors.
 */
public class TranslatorErrors
{
  /**
   * Null until the first load that succeeds. A failed load leaves it null, so later calls try
   * again.
   */
  private static ResourceBundle bundle;
  /**
   * Base name passed to MessageStyle.getBundle and to format, and the name shown in the
   * missing-file text.
   */
  private static final String fileName = "sqlj.mesg.TranslatorErrorsText";

  /**
   * Shared by every method whose text has no placeholder, so no array is allocated per call.
   */
  private static final Object[] noargs = {};
  private static String msg(String key, Object[] args)
    {
      if (bundle == null)
        {
          // Any exception while loading becomes a fixed text that is returned in place of the
          // message, so a failed load does not throw to the caller.
          try { bundle = MessageStyle.getBundle(fileName); }
          catch (Exception ex) { return "Error: file '"+fileName+"' is missing."; }
        }
      // The key must exist in TranslatorErrorsText; what a missing key yields is decided inside
      // MessageStyle.format.
      return MessageStyle.format(fileName, bundle, key, args);
    }

  /**
   * Returns the bare word of m1. Like m2, m13, m24, m25 and m50, this is a fragment rather than a
   * full sentence.
   */
  public static String and()
    { return msg("m1",noargs); }
  public static String andOneWarning()
    { return msg("m2",noargs); }
  public static String bad_property_file(String file)
    { Object[] args = {file}; return msg("m3",args); }
  public static String cannot_create_output_file(String file)
    { Object[] args = {file}; return msg("m4",args); }
  public static String cannot_create_package_dir(String dir)
    { Object[] args = {dir}; return msg("m5",args); }
  /**
   * Array order is placeholder order: className becomes {0} and file becomes {1} in m6. Swapping
   * them would swap the names in the text.
   */
  public static String classNotLoaded(String className, String file)
    { Object[] args = {className, file}; return msg("m6",args); }
  /**
   * Boxes count for the choice pattern of m7: a count of 1 selects "[Compiling 1 Java file]", and
   * 3 selects "[Compiling 3 Java files]".
   */
  public static String compilingFiles(int count)
    { Object[] args = {new Integer(count)}; return msg("m7",args); }
  /**
   * Same singular/plural choice as compilingFiles, applied to the pattern of m8.
   */
  public static String convertSerToClass(int count)
    { Object[] args = {new Integer(count)}; return msg("m8",args); }
  public static String customizingProfiles(int count)
    { Object[] args = {new Integer(count)}; return msg("m9",args); }
  public static String description()
    { return msg("m10",noargs); }
  public static String eitherSourceOrSer()
    { return msg("m11",noargs); }
  public static String errorInCompilation(String message)
    { Object[] args = {message}; return msg("m12",args); }
  public static String errors()
    { return msg("m13",noargs); }
  public static String exceptionCaught(String exception)
    { Object[] args = {exception}; return msg("m14",args); }
  public static String illegal_input_extension(String file)
    { Object[] args = {file}; return msg("m15",args); }
  public static String input_file_not_found(String file)
    { Object[] args = {file}; return msg("m16",args); }
  public static String input_file_not_readable(String file)
    { Object[] args = {file}; return msg("m17",args); }
  public static String instrumentingClassfile(String classFile, String javaFile)
    { Object[] args = {classFile, javaFile}; return msg("m18",args); }
  /**
   * Uses the count pattern of m19; a count of 2 reads "[Instrumenting 2 class files]".
   */
  public static String instrumentingClassfiles(int count)
    { Object[] args = {new Integer(count)}; return msg("m19",args); }
  public static String missingSqljRuntime(String version)
    { Object[] args = {version}; return msg("m20",args); }
  public static String name()
    { return msg("m21",noargs); }
  public static String notSQLJ_noInstrumentation()
    { return msg("m22",noargs); }
  public static String not_a_directory(String dir)
    { Object[] args = {dir}; return msg("m23",args); }
  public static String oneError()
    { return msg("m24",noargs); }
  public static String oneWarning()
    { return msg("m25",noargs); }
  public static String option_not_taggable(String option, String tag)
    { Object[] args = {option, tag}; return msg("m26",args); }
  public static String options()
    { return msg("m27",noargs); }
  public static String output_io_error(String exception)
    { Object[] args = {exception}; return msg("m28",args); }
  public static String readingFile(String file)
    { Object[] args = {file}; return msg("m29",args); }
  public static String requiresJDK12()
    { return msg("m30",noargs); }
  public static String setFrom()
    { return msg("m31",noargs); }
  /**
   * Returns the multi-line usage text of m32, with its line breaks embedded in the string.
   */
  public static String sqljHelpMessage()
    { return msg("m32",noargs); }
  public static String sqljShortcutMessage()
    { return msg("m33",noargs); }
  public static String synopsis(String command)
    { Object[] args = {command}; return msg("m34",args); }
  public static String total()
    { return msg("m35",noargs); }
  public static String translatingFile(String file)
    { Object[] args = {file}; return msg("m36",args); }
  /**
   * Count pattern of m37: a count of 1 reads "[Translating 1 file]", and 4 reads "[Translating 4
   * files]".
   */
  public static String translatingFiles(int count)
    { Object[] args = {new Integer(count)}; return msg("m37",args); }
  public static String type()
    { return msg("m38",noargs); }
  public static String unableToConvertToClass(String file)
    { Object[] args = {file}; return msg("m39",args); }
  /**
   * javaFile fills {0} and exception fills {1} of m40, in that order.
   */
  public static String unableToInstrumentFrom(String javaFile, String exception)
    { Object[] args = {javaFile, exception}; return msg("m40",args); }
  public static String unableToReadState(String file, String exception)
    { Object[] args = {file, exception}; return msg("m41",args); }
  public static String unableToRemove(String file, String file2)
    { Object[] args = {file, file2}; return msg("m42",args); }
  public static String unableToWriteRunline(String file, String exception)
    { Object[] args = {file, exception}; return msg("m43",args); }
  public static String unableToWriteState(String file, String exception)
    { Object[] args = {file, exception}; return msg("m44",args); }
  public static String unexpected_error()
    { return msg("m45",noargs); }
  /**
   * location fills the "set from {1}" part of m46, after the option name in {0}.
   */
  public static String unknown_option(String option, String location)
    { Object[] args = {option, location}; return msg("m46",args); }
  public static String unsupported_file_encoding(String encoding)
    { Object[] args = {encoding}; return msg("m47",args); }
  public static String value()
    { return msg("m48",noargs); }
  public static String versionMismatch(String exception)
    { Object[] args = {exception}; return msg("m49",args); }
  public static String warnings()
    { return msg("m50",noargs); }
}
