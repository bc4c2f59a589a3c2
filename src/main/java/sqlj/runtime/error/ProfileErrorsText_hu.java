/*
 * Hungarian texts for the PRO codes, served as a ListResourceBundle that getBundle selects by the
 * _hu suffix; keys it lacks come from the parent bundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_hu extends ListResourceBundle
{
  /**
   * Returns the static array unchanged for ListResourceBundle to build its lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * In the patterns for PRO-0008 and PRO-0009, {0} comes early in the sentence, so the argument is
   * placed before the verb phrase.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "érvénytelen modalitás: {0}"},
     { "PRO-0008",
       "a(z) {0} profilt nem lehet példánnyá alakítani"},
     { "PRO-0009",
       "a(z) {0} sorba rendezett profilt nem lehet példánnyá alakítani"},
     { "PRO-0010",
       "nem profil: {0}"},
     { "PRO-0016",
       "érvénytelen állítási típus: {0}"},
     { "PRO-0018",
       "érvénytelen végrehajtási típus: {0}"},
     { "PRO-0019",
       "érvénytelen eredményhalmaz-típus: {0}"},
     { "PRO-0012",
       "érvénytelen szerep: {0}"},
     { "PRO-0014",
       "érvénytelen leíró: {0}"},
  };
}
