/*
 * Finnish texts for the PRO codes, served by a ListResourceBundle that getBundle picks by the _fi
 * suffix, with parent-bundle fallback for absent keys.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_fi extends ListResourceBundle
{
  /**
   * Returns the static table itself; ListResourceBundle indexes its rows by their first element.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Key order does not matter, since ListResourceBundle builds a hash map from the rows; a
   * repeated key would keep only its last value.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "virheellinen modaliteetti: {0}"},
     { "PRO-0008",
       "profiilin {0} instantiointi ei onnistunut"},
     { "PRO-0009",
       "sarjoitetun profiilin {0}} instantiointi ei onnistunut"},
     { "PRO-0010",
       "ei ole profiili: {0}"},
     { "PRO-0016",
       "virheellinen lausetyyppi: {0}"},
     { "PRO-0018",
       "virheellinen suoritustyyppi: {0}"},
     { "PRO-0019",
       "virheellinen tulosjoukon tyyppi: {0}"},
     { "PRO-0012",
       "virheellinen rooli: {0}"},
     { "PRO-0014",
       "Virheellinen kuvaaja: {0}"},
  };
}
