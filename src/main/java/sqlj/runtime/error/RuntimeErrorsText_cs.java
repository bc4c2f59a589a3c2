/*
 * Supplies Czech text for the two Java runtime error codes, chosen by ResourceBundle lookup from
 * the _cs suffix of the class name.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the Czech locale.
 */
public class RuntimeErrorsText_cs extends ListResourceBundle
{

  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"RUN-0002", "do z\u00e1kladn\u00edch datov\u00fdch typ\u016f nelze vyvolat null"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "nelze prov\u00e9st soub\u011b\u017en\u00e9 spu\u0161t\u011bn\u00ed pomoc\u00ed t\u00e9ho\u017e prov\u00e1d\u011bc\u00edho kontextu"},
  };
}
