/*
 * Norwegian texts for the PRO codes, as a ListResourceBundle that getBundle selects by the _no
 * suffix; any key missing here falls back to the parent.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_no extends ListResourceBundle
{
  /**
   * Returns the static array itself, which ListResourceBundle reads once to build its key map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Lookup goes by key string, so PRO-0012 and PRO-0014 resolve correctly even though they follow
   * PRO-0019.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "ugyldig modalitet: {0}"},
     { "PRO-0008",
       "kan ikke tildele verdi til profilen {0}"},
     { "PRO-0009",
       "kan ikke tildele verdi til den serialiserte profilen {0}"},
     { "PRO-0010",
       "ikke en profil: {0}"},
     { "PRO-0016",
       "ugyldig setningstype: {0}"},
     { "PRO-0018",
       "ugyldig utføringstype: {0}"},
     { "PRO-0019",
       "ugyldig resultatsettype: {0}"},
     { "PRO-0012",
       "ugyldig rolle: {0}"},
     { "PRO-0014",
       "ugyldig deskriptor: {0}"},
  };
}
