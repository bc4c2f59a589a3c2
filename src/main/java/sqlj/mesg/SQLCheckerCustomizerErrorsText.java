/*
 * Supplies the English texts of the SQL checker customizer as a ListResourceBundle keyed m1 to m9,
 * with m6 and m8 absent.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the SQL checker customizer (-verify); the default bundle of
 * SQLCheckerCustomizerErrors.
 */
public class SQLCheckerCustomizerErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * m4 ends with a space and m9 starts with one; neither has a placeholder, and MessageFormat
   * keeps those spaces as written.
   */
  static final Object[][] contents = {
    { "m1", "display this message" },
    { "m2", "set the user-specified SQLChecker" },
    { "m3", "Warning: SQLChecker assigned an opCode different from the original" },
    { "m4", "SQL string of VALUES type in profile does not contain " },
    { "m5", "perform SQL checking on profiles (overrides -customizer)" },
    { "m7", "warning flags for the SQLChecker" },
    { "m9", " error" },
  };
}
