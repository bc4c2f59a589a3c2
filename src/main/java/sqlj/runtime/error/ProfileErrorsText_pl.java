/*
 * Polish texts for the PRO codes, packaged as a ListResourceBundle that getBundle selects by the
 * _pl suffix, with parent fallback for keys it lacks.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_pl extends ListResourceBundle
{
  /**
   * Returns the static table that ListResourceBundle indexes the first time a key is looked up.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Every row pairs one PRO code with a one-argument pattern; a row with a duplicate key would
   * replace the earlier value.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "niepoprawna modalność: {0}"},
     { "PRO-0008",
       "nie można utworzyć instancji profilu {0}"},
     { "PRO-0009",
       "nie można utworzyć instancji serializowanego profilu {0}"},
     { "PRO-0010",
       "nie jest profilem: {0}"},
     { "PRO-0016",
       "niepoprawny typ instrukcji: {0}"},
     { "PRO-0018",
       "niepoprawny typ wykonywania: {0}"},
     { "PRO-0019",
       "niepoprawny typ zestawu wynikowego: {0}"},
     { "PRO-0012",
       "niepoprawna rola: {0}"},
     { "PRO-0014",
       "niepoprawny deskryptor: {0}"},
  };
}
