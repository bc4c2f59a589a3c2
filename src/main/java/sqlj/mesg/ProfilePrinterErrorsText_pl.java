/*
 * Supplies Polish text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for a "pl" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_pl extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the static array directly; ListResourceBundle reads it once to build its lookup.
      return contents;
   }
   /**
    * The 2-or-more choice covers every larger count with one text, so m9 with 5 gives "zawiera 5
    * dostosowań(-nia)"; m22 indents with plain spaces, which MessageFormat keeps as they are
    * without quoting.
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "drukowanie zawartości profilu {0}"},
   {"m6", "utworzono {0,number,#} ({1})"},
   {"m7", "powiązany kontekst to {0}"},
   {"m8", "procesem wczytującym profil jest {0}"},
   {"m9", "zawiera {0,choice,0#brak dostosowań|1#jedno dostosowanie|2#{0} dostosowań(-nia)}"},
   {"m10", "pierwotny plik źródłowy: {0}"},
   {"m11", "zawiera {0,choice,0#brak wpisów|1#jeden wpis|2#{0} wpisy(-ów)}"},
   {"m12", "profil {0} wpis {1}"},
   {"m13", "numer linii: {0}"},
   {"m14", "{0} wykonane przez {1}"},
   {"m15", "rola: {0}"},
   {"m16", "zawiera {0,choice,0#brak parametrów|1#jeden parametr|2#{0} paramatry(-ów)}"},
   {"m17", "typ zestawu wynikowego: {0}"},
   {"m18", "nazwa zestawu wynikowego: {0}"},
   {"m19", "zawiera {0,choice,0#brak kolumn wynikowych|1#jedną kolumnę wynikową|2#{0} kolumn(y) wynikowe(-ych)}"},
   {"m20", "deskryptor: {0}"},
   {"m21", "{0}. tryb: {1}, typ javy: {2} ({3}),"},
   {"m22", "     typ sql: {0}, nazwa: {1}, indeks markera: {2}"}
};
}
