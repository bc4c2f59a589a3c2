/*
 * Finnish message texts for the SQLChecker customizer, with the same keys as the other locale
 * tables. ResourceBundle chooses this class for a Finnish locale through the _fi suffix.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_fi extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a copy, so every caller shares one array.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * The leading space in m9 is part of the value and is kept when the text is looked up.
   */
  static final Object[][] contents =
  {

      { "m1"                , "näyttää tämän sanoman"                         },
      { "m2"                , "Käyttäjän määrittämän SQLCheckerin asetus"     },
      { "m3"                , "Varoitus: SQLChecker assign opCode eroaa alkuperäisestä" },
      { "m4"                , "Profiilissa oleva SQlString, jonka tyyppi on VALUES, ei sisällä" },
      { "m5"                , "suorita SQL-tarkistus profiilille (korvaa määrityksen -customizer)" },
      { "m7"                , "SQLCheckerin warn-valinta"                             },
      { "m9"                , " virhe"                                        }

  };
}
