/*
 * Supplies European Portuguese text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for a "pt" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The pt_BR bundle has the same keys with Brazilian wording; for a pt_BR locale this class is next
 * in the fallback chain.
 */
public class ProfilePrinterErrorsText_pt extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array; ListResourceBundle builds its lookup from it.
      return contents;
   }
   /**
    * In m22 the quoted '   ' becomes three literal spaces, indenting the line under m21.
    */
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "a imprimir o conteúdo do perfil {0}"},
   {"m6", "foi criado {0,number,#} ({1})"},
   {"m7", "o contexto associado é {0}"},
   {"m8", "o carregador de perfis é {0}"},
   {"m9", "contém {0,choice,0#no customizations|1#one customization|2#{0} customizations}"},
   {"m10", "ficheiro de origem original: {0}"},
   {"m11", "contém {0,choice,0#no entries|1#one entry|2#{0} entries}"},
   {"m12", "perfil {0} entrada {1}"},
   {"m13", "número da linha: {0}"},
   {"m14", "{0} executado através de {1}"},
   {"m15", "o perfil de grupo é {0}"},
   {"m16", "contém {0,choice,0#no parameters|1#one parameter|2#{0} parameters}"},
   {"m17", "o tipo do conjunto de resultados é {0}"},
   {"m18", "o nome do conjunto de resultados é {0}"},
   {"m19", "contém {0,choice,0#no result columns|1#one result column|2#{0} result columns}"},
   {"m20", "o descritor é {0}"},
   {"m21", "{0}. modo: {1}, tipo de java: {2} ({3}),"},
   {"m22", "'   'tipo de sql: {0}, nome: {1}, índice de marcadores: {2}"}
};
}
