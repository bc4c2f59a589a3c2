/*
 * Supplies Spanish text for the lines of a profile-contents printout as a ListResourceBundle,
 * which ResourceBundle lookup can pick for an "es" locale and read by keys such as "m5".
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys not listed here (the list starts at m4) are looked up in this bundle's parent, if one is
 * loaded.
 */
public class ProfilePrinterErrorsText_es extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array itself; ListResourceBundle builds its key lookup from it
      // on first use.
      return contents;
   }
   /**
    * Key/value pairs whose values use MessageFormat syntax; in m9 a count of 0 picks the first
    * choice, 1 the second and 2 or more the third, so 5 gives "contiene 5 customizations".
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "imprimiendo el contenido del perfil {0}"},
   {"m6", "creado {0,number,#} ({1})"},
   {"m7", "el contexto asociado es {0}"},
   {"m8", "el cargador de perfil es {0}"},
   {"m9", "contiene {0,choice,0#no customizations|1#one customization|2#{0} customizations}"},
   {"m10", "archivo de origen original: {0}"},
   {"m11", "contiene {0,choice,0#no entries|1#one entry|2#{0} entries}"},
   {"m12", "perfil {0} entrada {1}"},
   {"m13", "número de línea: {0}"},
   {"m14", "se ha ejecutado {0} mediante {1}"},
   {"m15", "el rol es {0}"},
   {"m16", "contiene {0,choice,0#no parameters|1#one parameter|2#{0} parameters}"},
   {"m17", "el tipo de juego de resultados es {0}"},
   {"m18", "el nombre de juego de resultados es {0}"},
   {"m19", "contiene {0,choice,0#no result columns|1#one result column|2#{0} result columns}"},
   {"m20", "el descriptor es {0}"},
   {"m21", "{0}. modo: {1}, tipo java: {2} ({3}),"},
   {"m22", "'   ' tipo sql: {0}, nombre: {1}, índice de marcador: {2}"}
};
}
