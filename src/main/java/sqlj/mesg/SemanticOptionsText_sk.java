/*
 * Supplies the Slovak help texts for the semantic-checking options through the ListResourceBundle
 * mechanism, with the same keys as the other locale bundles. ResourceBundle.getBundle selects it
 * by the sk suffix for a Slovak locale and resolves keys from the pairs that getContents returns.
 * Any key missing here falls back to the parent bundle in the locale chain.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_sk extends ListResourceBundle
{
   /**
    * Returns the shared static table directly. ListResourceBundle reads it when building its key
    * map, so changing an entry would alter the texts served for this locale.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Key and value pairs: an option name with .range gives its accepted values, and with
    * .description its help text. The flag names in warn.range and the boolean tokens in
    * cache.range are kept in English inside the translated text.
    */
   static final Object[][] contents =
   {
   {"default"                , "predvolená hodnota" },
   {"nodefault"              , "žiadna predvolená hodnota" },

   {"warn.range"             , "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
   {"warn.description"       , "Príznak alebo zoznam príznakov na zapínanie alebo vypínanie volieb. Príznaky sa spracúvajú v sekvencii." },

   {"online.range"           , "názov triedy java alebo zoznam názvov tried" },
   {"online.description"     , "Implementácie modulu SQLChecker, ktoré sa zaregistrujú na online kontrolovanie. Môžu byť označené pripojovacím kontextom." },

   {"offline.range"          , "názov triedy java" },
   {"offline.description"    , "Implementácia modulu SQLChecker, ktorá sa zaregistruje na offline kontrolovanie. Môže byť označená pripojovacím kontextom." },

   {"driver.range"           , "názov triedy java alebo zoznam názvov tried" },
   {"driver.description"     , "ovládače JDBC, ktoré budú zaregistrované." },

   {"cache.range"            , "boolovská hodnota (yes,no, true,false, on,off, 1,0)" },
   {"cache.description"      , "Či použiť cacheovanie výsledkov kontroly SQL na vyhnutie sa pripojeniam k databáze." },

   {"default-url-prefix.range"       , "predpona UFL JDBC" },
   {"default-url-prefix.description" , "Reťazec, ktorý sa má použiť ako predpona URL, ktoré nezačínajú \"jdbc:\". Ak je prázdny, neuskutoční sa žiadne pridávanie predpôn." },

   {"user.description"       , "Meno používateľa databázy. Môže byť označené pripojovacím kontextom. Zadanie neprázdnej hodnoty pre túto voľbu zapína online kontrolovanie." },
   {"password.description"   , "Heslo pre používateľa databázy. Ak sa nezadá, vypýta sa interaktívne. Môže byť označené pripojovacím kontextom." },
   {"url.description"        , "URL JDBC na nadviazania pripojenia k databáze. Môže byť označené pripojovacím kontextom." }
   };
}
