/*
 * Supplies French text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for an "fr" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_fr extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array; ListResourceBundle builds its lookup from it on first
      // use.
      return contents;
   }
   /**
    * In MessageFormat a lone apostrophe starts quoted text, so French elisions are written
    * doubled: m10 with "a.sqlj" formats as "fichier source d'origine : a.sqlj", and a single
    * apostrophe there would swallow the {0} placeholder.
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "impression du contenu du profil {0}"},
   {"m6", "créé {0,number,#} ({1})"},
   {"m7", "le contexte associé est {0}"},
   {"m8", "le programme de chargement de profil est {0}"},
   {"m9", "contient {0,choice,0#aucune personnalisation|1#une personnalisation|2#{0} personnalisations}"},
   {"m10", "fichier source d''origine : {0}"},
   {"m11", "contient {0,choice,0#aucune entrée|1#une entrée|2#{0} entrées}"},
   {"m12", "profil {0}, entrée {1}"},
   {"m13", "numéro de ligne : {0}"},
   {"m14", "{0} exécuté via {1}"},
   {"m15", "le rôle est {0}"},
   {"m16", "contient {0,choice,0#aucun paramètre|1#un paramètre|2#{0} paramètres}"},
   {"m17", "le type d''ensemble de résultats est {0}"},
   {"m18", "le nom de l''ensemble de résultats est {0}"},
   {"m19", "contient {0,choice,0#aucune colonne de résultats|1#une colonne de résultats|2#{0} colonnes de résultats}"},
   {"m20", "le descripteur est {0}"},
   {"m21", "{0}. mode : {1}, type java : {2} ({3}),"},
   {"m22", "''   ''type sql : {0}, nom : {1}, index de marqueurs : {2}"}
};
}
