/*
 * Holds the Swedish help texts for the semantic-checking options as a ListResourceBundle.
 * ResourceBundle.getBundle loads it by its sv suffix when the locale is Swedish and serves lookups
 * from the key and value pairs that getContents yields. It has the same keys as the other locale
 * variants, so every key resolves in this bundle.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_sv extends ListResourceBundle
{
   /**
    * Gives ListResourceBundle the static table without copying it. The bundle builds its key map
    * from this array, so the entries count as fixed once loaded.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Rows are key and value Strings. user, password and url define only a .description entry, and
    * ranges for them must come from a parent bundle. The warn.range flag list matches the other
    * locales word for word.
    */
   static final Object[][] contents =
   {
   {"default"                , "standard" },
   {"nodefault"              , "ej standard" },

   {"warn.range"             , "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
   {"warn.description"       , "Flagga eller lista över flaggor som att aktivera eller avaktivera alternativ. Flaggorna bearbetas i följd." },

   {"online.range"           , "java-klassnamn eller lista över klassnamn" },
   {"online.description"     , "Implementationer för SQLChecker som kommer att registreras för direktkontroll. Kan vara märkta med en anslutningskontext." },

   {"offline.range"          , "java-klassnamn" },
   {"offline.description"    , "Implementationer för SQLChecker som kommer att registreras för direktkontroll. Kan vara märkt med en anslutningskontext." },

   {"driver.range"           , "namn på java-klass eller lista över klassnamn" },
   {"driver.description"     , "JDBC-drivrutiner som kommer att registreras." },

   {"cache.range"            , "booleskt värde (yes,no, true,false, on,off, 1,0)" },
   {"cache.description"      , "Anger om cachning av SQL-kontrollresultaten ska användas för att undvika databasanslutningar." },

   {"default-url-prefix.range"       , "URL-prefix för JDBC" },
   {"default-url-prefix.description" , "Den sträng som är ett prefix för URL-adresser som inte börjar med \"jdbc:\". Är den tom kommer inga prefix att användas." },

   {"user.description"       , "Namnet på databasanvändaren. Kan märkas med en anslutningskontext. Anger du ett icke-tomt värde för alternativet aktiveras direktkontrollen." },
   {"password.description"   , "Lösenord för databasanvändare. Efterfrågas interaktivt om det inte anges. Kan märkas med en anslutningskontext." },
   {"url.description"        , "JDBC-URL för att upprätta en databasanslutning. Kan märkas med en anslutningskontext." }
   };
}
