/*
 * Supplies Romanian text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for a "ro" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_ro extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array; ListResourceBundle builds its lookup from it on first
      // use.
      return contents;
   }
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "tipărirea con\u0163inutului profilului {0}"},
   {"m6", "creat {0,number,#} ({1})"},
   {"m7", "contextul asociat este {0}"},
   {"m8", "profilul încărcătorului este {0}"},
   {"m9", "con\u0163ine {0,choice,0#nici o personalizare|1#o personalizare|2#personalizări {0}}"},
   {"m10", "fi\u015fierul sursă original: {0}"},
   {"m11", "con\u0163ine {0,choice,0#nici o intrare|1#o intrare|2#intrări {0}}"},
   {"m12", "intrare {1} profil {0}"},
   {"m13", "număr linie: {0}"},
   {"m14", "{0} executat prin {1}"},
   {"m15", "rolul este {0}"},
   {"m16", "con\u0163ine {0,choice,0#nici un parametru|1#un parametru|2#parametrii {0}}"},
   {"m17", "tipul setului de rezultate este {0}"},
   {"m18", "numele setului de rezultate este {0}"},
   {"m19", "con\u0163ine {0,choice,0#nici o coloană rezultat|1#o coloană rezultat|2#{0} coloane rezultat}"},
   {"m20", "descriptorul este {0}"},
   {"m21", "{0}. mod: {1}, tip java: {2} ({3}),"},
   {"m22", "tip sql'   ': {0}, nume: {1}, index marcaj: {2}"}
};
}
