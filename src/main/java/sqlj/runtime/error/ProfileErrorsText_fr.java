/*
 * French texts for the PRO codes, packaged as a ListResourceBundle that getBundle selects by the
 * _fr suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_fr extends ListResourceBundle
{
  /**
   * Returns the static table, which ListResourceBundle indexes on first access.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The doubled apostrophes follow MessageFormat pattern syntax, where '' gives one apostrophe; a
   * single apostrophe would start a quoted section and hide the {0} argument.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "modalité non valide : {0}"},
     { "PRO-0008",
       "impossible d''instancier le profil {0}"},
     { "PRO-0009",
       "impossible d''instancier le profil sérialisé {0}"},
     { "PRO-0010",
       "{0} n''est pas un profil"},
     { "PRO-0016",
       "type d''instruction non valide : {0}"},
     { "PRO-0018",
       "type d''exécution non valide : {0}"},
     { "PRO-0019",
       "type d''ensemble de résultats non valide : {0}"},
     { "PRO-0012",
       "rôle non valide : {0}"},
     { "PRO-0014",
       "descripteur non valide : {0}"},
  };
}
