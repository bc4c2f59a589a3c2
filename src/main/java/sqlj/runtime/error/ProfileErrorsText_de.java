/*
 * German texts for the PRO codes, packaged as a ListResourceBundle that getBundle loads for German
 * locales through the _de suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_de extends ListResourceBundle
{
  /**
   * Returns the static key/value table, which ListResourceBundle reads once and caches as a map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each value is a pattern with one {0} slot; for example, PRO-0010 with argument X gives "Kein
   * Profil: X".
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "Ungültige Modalität: {0}"},
     { "PRO-0008",
       "Profil {0} kann nicht instantiiert werden"},
     { "PRO-0009",
       "Serialisiertes Profil {0} kann nicht instantiiert werden"},
     { "PRO-0010",
       "Kein Profil: {0}"},
     { "PRO-0016",
       "Ungültiger Anweisungstyp: {0}"},
     { "PRO-0018",
       "Ungültiger Ausführungstyp: {0}"},
     { "PRO-0019",
       "Ungültiger Ergebnismengentyp: {0}"},
     { "PRO-0012",
       "Ungültige Rolle: {0}"},
     { "PRO-0014",
       "Ungültiger Deskriptor: {0}"},
  };
}
