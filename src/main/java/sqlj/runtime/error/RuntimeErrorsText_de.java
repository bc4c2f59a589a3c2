package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the German locale.
 */
public class RuntimeErrorsText_de extends ListResourceBundle
{

  public Object[][] getContents()
    { return contents; }

  /**
   * The key set matches the base bundle, so no RUN key here falls back to the English text.
   */
  private static final Object[][] contents = {
      {"RUN-0002", "Null kann nicht in Routinen-Datentyp abgerufen werden"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "Gleichzeitige Ausf\u00fchrungen mit demselben Ausf\u00fchrungskontext sind nicht m\u00f6glich"},
  };
}
