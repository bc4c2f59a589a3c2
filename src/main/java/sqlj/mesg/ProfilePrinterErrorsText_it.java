/*
 * Supplies Italian text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for an "it" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_it extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the static array directly; ListResourceBundle reads it to build its lookup.
      return contents;
   }
   /**
    * Placeholders select arguments by index, not position, so m12 can put the entry first: with
    * arguments "P" and 3 it reads "voce 3 profilo P"; choice patterns such as m11 map 0, 1 and 2
    * or more to their three forms.
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "stampa del contenuto del profilo {0}"},
   {"m6", "creato {0,number,#} ({1})"},
   {"m7", "il contesto associato è {0}"},
   {"m8", "il loader profilo è {0}"},
   {"m9", "contiene {0,choice,0#no customizations|1#one customization|2#{0} customizations}"},
   {"m10", "file origine iniziale: {0}"},
   {"m11", "contiene {0,choice,0#no entries|1#one entry|2#{0} entries}"},
   {"m12", "voce {1} profilo {0}"},
   {"m13", "numero riga: {0}"},
   {"m14", "{0} eseguito tramite {1}"},
   {"m15", "il ruolo è {0}"},
   {"m16", "contiene {0,choice,0#no parameters|1#one parameter|2#{0} parameters}"},
   {"m17", "il tipo della serie di risultati è {0}"},
   {"m18", "il nome della serie di risultati è {0}"},
   {"m19", "contiene {0,choice,0#no result columns|1#one result column|2#{0} result columns}"},
   {"m20", "il descrittore è {0}"},
   {"m21", "{0}. modalità: {1}, tipo java: {2} ({3}),"},
   {"m22", "tipo ''   ''sql: {0}, nome: {1}, indice marker: {2}"}
};
}
