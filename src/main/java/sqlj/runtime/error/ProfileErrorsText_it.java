/*
 * Italian texts for the PRO codes, provided as a ListResourceBundle that getBundle selects by the
 * _it suffix, with parent fallback for absent keys.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_it extends ListResourceBundle
{
  /**
   * Returns the static table that ListResourceBundle reads once and turns into a map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * In the PRO-0008 and PRO-0009 texts, '' is MessageFormat escaping for one apostrophe; dropping
   * the doubling would swallow the {0} argument.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "modalità non valida: {0}"},
     { "PRO-0008",
       "impossibile creare un''istanza del profilo {0}"},
     { "PRO-0009",
       "impossibile creare un''istanza del profilo serializzato {0}"},
     { "PRO-0010",
       "non è un profilo: {0}"},
     { "PRO-0016",
       "tipo di istruzione non valido: {0}"},
     { "PRO-0018",
       "tipo di esecuzione non valido: {0}"},
     { "PRO-0019",
       "tipo della serie di risultati non valido: {0}"},
     { "PRO-0012",
       "ruolo non valido: {0}"},
     { "PRO-0014",
       "descrittore non valido: {0}"},
  };
}
