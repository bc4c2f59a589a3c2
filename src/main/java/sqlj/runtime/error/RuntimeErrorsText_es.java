/*
 * Supplies Spanish text for the two Java runtime error codes, chosen by ResourceBundle lookup from
 * the _es suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the Spanish locale.
 */
public class RuntimeErrorsText_es extends ListResourceBundle
{

  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"RUN-0002", "no se puede recuperar un valor nulo en un tipo de datos primitivo"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "no se pueden realizar ejecuciones simult\u00e1neas con el mismo contexto de ejecuci\u00f3n"},
  };
}
