/*
 * Supplies Arabic text for the two Java runtime error codes, chosen by ResourceBundle lookup from
 * the _ar suffix. RUN-0002 also has an @sqlstate entry, while RUN-0003 has none.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the ARABIC locale.
 */
public class RuntimeErrorsText_ar extends ListResourceBundle
{
  /**
   * Returns the static key/value table that ListResourceBundle turns into its lookup.
   */
  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"RUN-0002", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0633\u062d\u0628 \u0642\u064a\u0645\u0629 \u062e\u0627\u0644\u064a\u0629 \u0625\u0644\u0649 \u0646\u0648\u0639 \u0628\u064a\u0627\u0646\u0627\u062a \u0623\u0648\u0644\u064a"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0644\u0642\u064a\u0627\u0645 \u0628\u0639\u0645\u0644\u064a\u0627\u062a \u062a\u0646\u0641\u064a\u0630\u064a\u0629 \u0645\u062a\u0632\u0627\u0645\u0646\u0629 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0646\u0641\u0633 \u0633\u064a\u0627\u0642 \u0627\u0644\u062a\u0646\u0641\u064a\u0630"},
  };
}
