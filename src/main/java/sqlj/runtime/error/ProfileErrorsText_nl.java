/*
 * Dutch texts for the PRO codes, served as a ListResourceBundle that getBundle picks by the _nl
 * suffix; keys it lacks are resolved through the parent bundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_nl extends ListResourceBundle
{
  /**
   * Returns the static table for ListResourceBundle to convert into its lookup map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Only the PRO-0008 and PRO-0009 texts end with a period; callers get each value exactly as
   * written.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "Ongeldige modaliteit: {0}"},
     { "PRO-0008",
       "Kan geen instance maken van profiel {0}."},
     { "PRO-0009",
       "Kan geen instance maken van geserialiseerd profiel {0}."},
     { "PRO-0010",
       "Is geen profiel: {0}"},
     { "PRO-0016",
       "Ongeldige opdrachttype: {0}"},
     { "PRO-0018",
       "Ongeldig uitvoeringstype: {0}"},
     { "PRO-0019",
       "Ongeldig resultaatsettype: {0}"},
     { "PRO-0012",
       "Ongeldige rol: {0}"},
     { "PRO-0014",
       "Ongeldige descriptor: {0}"},
  };
}
