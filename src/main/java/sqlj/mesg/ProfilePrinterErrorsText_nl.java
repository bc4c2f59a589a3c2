/*
 * Supplies Dutch text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for an "nl" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_nl extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array; ListResourceBundle builds its key lookup from it on first
      // use.
      return contents;
   }
   /**
    * Choice patterns pick a form by count: m9 with 1 gives "bevat één aanpassing", and with 4
    * gives "bevat 4 aanpassingen", since any value of 2 or more uses the last choice.
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "afdrukinhoud van profiel {0}"},
   {"m6", "gemaakt {0,number,#} ({1})"},
   {"m7", "gekoppelde context is {0}"},
   {"m8", "profiellader is {0}"},
   {"m9", "bevat {0,choice,0#geen aanpassingen|1#één aanpassing|2#{0} aanpassingen}"},
   {"m10", "oorspronkelijk bronbestand: {0}"},
   {"m11", "bevat {0,choice,0#geen invoer|1#één invoer|2#{0} invoeren}"},
   {"m12", "profiel {0} invoer {1}"},
   {"m13", "regelnummer: {0}"},
   {"m14", "{0} uitgevoerd via {1}"},
   {"m15", "Rol is {0}."},
   {"m16", "bevat {0,choice,0#geen parameters|1#één parameter|2#{0} parameters}"},
   {"m17", "type resultaatset is {0}"},
   {"m18", "Naam resultaatset is {0}"},
   {"m19", "bevat {0,choice,0#geen resultaatkolommen|1#één resultaatkolom|2#{0} resultaatkolommen}"},
   {"m20", "Descriptor is {0}."},
   {"m21", "{0}. modus: {1}, Java-type: {2} ({3}),"},
   {"m22", "'   'sql-type: {0}, naam: {1}, markeringsindex: {2}"}
};
}
