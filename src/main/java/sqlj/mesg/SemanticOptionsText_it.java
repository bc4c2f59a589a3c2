/*
 * Holds the Italian texts that describe the semantic-check options, looked up by key through a
 * ListResourceBundle that ResourceBundle.getBundle selects by the _it suffix. getContents exposes
 * one static table whose keys pair each option name with .range, for the accepted values, and
 * .description, while default and nodefault label option defaults.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys must match those of the other language bundles. A key missing here is resolved through the
 * bundle's parent chain, if there is one, and otherwise getObject throws MissingResourceException.
 */
public class SemanticOptionsText_it extends ListResourceBundle
{
    public Object [][]
    getContents() {
        return contents;
    }

    /**
     * user, password and url carry only a .description key and no .range entry, so a lookup of
     * their .range text finds nothing in this table.
     */
    final static Object[][] contents =
    {
        { "default", "predefinito" },
        { "nodefault", "nessun valore predefinito" },

        { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
        { "warn.description", "Flag o lista di flag per attivare o disattivare le opzioni. I flag vengono elaborati in sequenza." },

        { "online.range", "nome classe java o lista di nomi classe" },
        { "online.description", "implementazioni SQLChecker che verranno registrate per il controllo in linea. È possibile contrassegnarle con tag nel contesto di connessione." },

        { "offline.range", "nome classe java" },
        { "offline.description", "implementazione SQLChecker che verrà registrata per il controllo non in linea. È possibile contrassegnarla con tag nel contesto di connessione." },

        { "driver.range", "nome classe java o lista di nomi classe" },
        { "driver.description", "driver JDBC che verranno registrati." },

        { "cache.range", "valore booleano (yes,no, true,false, on,off, 1,0)" },
        { "cache.description", "Se utilizzare o meno l'inserimento nella cache dei risultati del controllo SQL per evitare connessioni al database." },

        { "default-url-prefix.range", "Prefisso URL JDBC" },
        { "default-url-prefix.description", "Stringa da premettere agli URL che non iniziano con \"jdbc:\". Se la stringa è vuota, non verrà inserito alcun prefisso." },

        { "user.description", "Nome di utente del database. È possibile contrassegnarlo con tag nel contesto di connessione. Per attivare il controllo in linea, specificare un valore valido per questa opzione." },
        { "password.description", "Password per utente del database. Verrà richiesta in modo interattivo se non specificata. È possibile contrassegnarla con tag nel contesto di connessione." },
        { "url.description", "URL JDBC per stabilire una connessione al database. È possibile contrassegnarlo con tag nel contesto di connessione." },
    };
}
