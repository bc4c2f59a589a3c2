/*
 * Supplies Greek text for the two Java runtime error codes; ResourceBundle lookup selects this
 * class for a Greek locale by its _el suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the Greek locale.
 */
public class RuntimeErrorsText_el extends ListResourceBundle
{

  /**
   * Returns the shared static table that ListResourceBundle reads to build its key lookup.
   */
  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"RUN-0002", "\u03b7 \u03bb\u03ae\u03c8\u03b7 null \u03c4\u03b9\u03bc\u03ae\u03c2 \u03c3\u03b5 \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03b9\u03ce\u03b4\u03b7 \u03c4\u03cd\u03c0\u03bf \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd \u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03c5\u03bd\u03b1\u03c4\u03ae"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "\u03b7 \u03c4\u03b1\u03c5\u03c4\u03cc\u03c7\u03c1\u03bf\u03bd\u03b7 \u03b5\u03ba\u03c4\u03ad\u03bb\u03b5\u03c3\u03b7 \u03c7\u03c1\u03b7\u03c3\u03b9\u03bc\u03bf\u03c0\u03bf\u03b9\u03ce\u03bd\u03c4\u03b1\u03c2 \u03c4\u03bf \u03af\u03b4\u03b9\u03bf \u03c0\u03b5\u03c1\u03b9\u03b5\u03c7\u03cc\u03bc\u03b5\u03bd\u03bf \u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03c5\u03bd\u03b1\u03c4\u03ae"},
  };
}
