/*
 * Czech message texts for the SQLChecker customizer, keyed m1 to m9. ResourceBundle selects this
 * class for a Czech locale through the _cs suffix on the base name.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_cs extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared static table from which it builds its key lookup.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Keys m6 and m8 have no entries here, so ResourceBundle resolves them through the parent chain.
   */
  static final Object[][] contents =
  {

      { "m1"                , "zobrazí tuto zprávu"                           },
      { "m2"                , "Nastaví SQLChecker zadaný uživatelem"          },
      { "m3"                , "Varování SQLChecker přidělil opCode odlišný od původního" },
      { "m4"                , "SQlString typu VALUES v profilu neobsahuje"                },
      { "m5"                , "provést kontrolu SQL na profilu (overrides -customizer)" },
      { "m7"                , "volba provádějící varování pro SQLChecker"             },
      { "m9"                , " chyba"                                        }

  };
}
