/*
 * Supplies Brazilian Portuguese text for the profile-contents printout as a ListResourceBundle
 * that ResourceBundle can pick for a "pt_BR" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Lists the same keys, m4 to m22, as the pt bundle, so a pt_BR lookup for any of them stops here.
 */
public class ProfilePrinterErrorsText_pt_BR extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the static array directly for ListResourceBundle's lookup.
      return contents;
   }
   /**
    * m6 prints its first argument as a whole number, e.g. 1234567 and "x" give "criado 1234567
    * (x)"; m11 with 0 gives "contém no entries".
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "imprimindo conteúdo do perfil {0}"},
   {"m6", "criado {0,number,#} ({1})"},
   {"m7", "o contexto associado é {0}"},
   {"m8", "o carregador de perfil é {0}"},
   {"m9", "contém {0,choice,0#no customizations|1#one customization|2#{0} customizations}"},
   {"m10", "arquivo de origem original: {0}"},
   {"m11", "contém {0,choice,0#no entries|1#one entry|2#{0} entries}"},
   {"m12", "perfil {0} entrada {1}"},
   {"m13", "número da linha: {0}"},
   {"m14", "{0} executado via {1}"},
   {"m15", "a atribuição é {0}"},
   {"m16", "contém {0,choice,0#no parameters|1#one parameter|2#{0} parameters}"},
   {"m17", "o tipo do conjunto de resultados é {0}"},
   {"m18", "o nome do conjunto de resultados é {0}"},
   {"m19", "contém {0,choice,0#no result columns|1#one result column|2#{0} result columns}"},
   {"m20", "o descritor é {0}"},
   {"m21", "{0}. modo: {1}, tipo java: {2} ({3}),"},
   {"m22", "'   'tipo sql: {0}, nome: {1}, índice de marcador: {2}"}
};
}
