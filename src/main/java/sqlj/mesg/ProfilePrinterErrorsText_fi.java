/*
 * Supplies Finnish text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for an "fi" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_fi extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the static array directly; ListResourceBundle turns it into a key lookup on first
      // use.
      return contents;
   }
   /**
    * The choice patterns pick by count, e.g. m9 with 3 gives "sisältää 3 räätälöintiä", and any
    * value below 0 falls to the first choice, so -1 gives "sisältää ei räätälöintejä".
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "profiilin {0} tulostettava sisältö"},
   {"m6", "luotu {0,number,#} ({1})"},
   {"m7", "tähän liittyvä konteksti on {0}"},
   {"m8", "profiilin lataaja on {0}"},
   {"m9", "sisältää {0,choice,0#ei räätälöintejä|1#yksi räätälöinti|2#{0} räätälöintiä}"},
   {"m10", "alkuperäinen lähdetiedosto: {0}"},
   {"m11", "sisältää {0,choice,0#ei kirjauksia|1#yksi kirjaus|2#{0} kirjausta}"},
   {"m12", "profiilin {0} kirjaus {1}"},
   {"m13", "rivinumero: {0}"},
   {"m14", "{0} suoritettu {1}:n kautta"},
   {"m15", "rooli on {0}"},
   {"m16", "sisältää {0,choice,0#ei parametreja|1#yksi parametri|2#{0} parametria}"},
   {"m17", "tulosjoukon tyyppi on {0}"},
   {"m18", "tulosjoukon nimi on {0}"},
   {"m19", "sisältää {0,choice,0#ei tulossarakkeita|1#yksi tulossarake|2#{0} tulossaraketta}"},
   {"m20", "kuvaaja on {0}"},
   {"m21", "{0}. tila: {1}, java-tyyppi: {2} ({3}),"},
   {"m22", "'   '"+"sql-tyyppi: {0}, nimi: {1}, merkitsin"+"indeksi: {2}"}
};
}
