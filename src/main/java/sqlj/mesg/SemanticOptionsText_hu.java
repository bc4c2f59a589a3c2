/*
 * Supplies Hungarian texts for the semantic-check options through Java's ResourceBundle mechanism.
 * ResourceBundle.getBundle picks this class by its _hu suffix for a Hungarian locale, and
 * ListResourceBundle calls getContents to build its key lookup. Each option has a .range text for
 * its allowed values and a .description text, and default and nodefault are shared labels.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_hu extends ListResourceBundle
{
    /**
     * Hands back the same static table on every call, and ListResourceBundle reads it when it
     * first builds its lookup.
     */
    public Object [][]
    getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its text. A null in either place would make ListResourceBundle
     * throw NullPointerException, and the trailing comma adds no row.
     */
    final static Object[][] contents =
    {
        { "default", "alapértelmezés" },
        { "nodefault", "nincs alapértelmezés" },

        { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
        { "warn.description", "Jelző vagy jelzőlista a beállítások be-, illetve kikapcsolásához.  A jelzők feldolgozása sorosan történik." },

        { "online.range", "java-osztálynév vagy osztálynevek listája" },
        { "online.description", "online ellenőrzéshez regisztrálásra kerülő SQLChecker implementációk; kapcsolatkontextussal címkézhetők" },

        { "offline.range", "java-osztálynév" },
        { "offline.description", "offline ellenőrzéshez regisztrálásra kerülő SQLChecker implementációk; kapcsolatkontextussal címkézhetők" },

        { "driver.range", "java-osztálynév vagy osztálynevek listája" },
        { "driver.description", "regisztrálásra kerlülő JDBC illesztőprogramok" },

        { "cache.range", "boolean érték (igen, nem, igaz, hamis, be, ki, 1,0)" },
        { "cache.description", "SQL ellenőrzési eredmények gyorsítótárba töltése az adatbáziskapcsolatok elkerülése érdekében" },

        { "default-url-prefix.range", "JDBC URL-előtag" },
        { "default-url-prefix.description", "A nem \"jdbc:\" kezdetű URL-ek előtagjaként használandó karakterlánc. Ha a karakterlánc üres, nem lesz előtaghasználat." },

        { "user.description", "Az adatbázishasználó neve. Kapcsolatkontextussal címkézhető. Bármilyen érték megadása bekapcsolja az online ellenőrzést." },
        { "password.description", "Az adatbázishasználó jelszava. Az alkalmazás megkérdezi, ha nincs megadva. Kapcsolatkontextussal címkézhető." },
        { "url.description", "Adatbáziskapcsolat létrehozására szolgáló JDBC URL. Kapcsolatkontextussal címkézhető." },
    };
}
