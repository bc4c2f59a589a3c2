/*
 * Czech texts for the PRO error codes, as a ListResourceBundle chosen by the _cs suffix; keys it
 * lacks resolve through the parent bundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_cs extends ListResourceBundle
{
  /**
   * Returns the shared static array that ListResourceBundle turns into its lookup table.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The key strings must match the codes callers request exactly, including the leading zeros as
   * in PRO-0007.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "neplatná modalita: {0}"},
     { "PRO-0008",
       "nelze vytvořit instanci profilu {0}"},
     { "PRO-0009",
       "nelze vytvořit instanci řazeného profilu {0}"},
     { "PRO-0010",
       "není profil: {0}"},
     { "PRO-0016",
       "neplatný typ příkazu: {0}"},
     { "PRO-0018",
       "neplatný typ provedení: {0}"},
     { "PRO-0019",
       "neplatný typ množiny výsledků: {0}"},
     { "PRO-0012",
       "neplatná role: {0}"},
     { "PRO-0014",
       "neplatný deskriptor: {0}"},
  };
}
