/*
 * Supplies Dutch labels and help text for the semantics checker's options, found by ResourceBundle
 * lookup for a Dutch locale. Callers never call getContents directly: ResourceBundle.getString
 * asks the inherited lookup, which fills its table from the array once. If a key is missing here,
 * for example user.range, the search moves on to a parent bundle. If none supplies it, getString
 * throws MissingResourceException.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_nl extends ListResourceBundle
{
/**
 * Returns the static array without copying it. Every lookup on this bundle ultimately reads these
 * pairs.
 */
public Object[][] getContents() {
    return contents;
}
/**
 * Each key appears once. The warn.range value keeps the flag tokens that are typed on the command
 * line, joined at compile time from three literals into one constant string, and lists the same
 * flags as the other bundles here.
 */
static final Object[][] contents = {
    {"default", "Standaard"},
    {"nodefault", "Geen standaard"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Vlag of lijst met vlaggen voor het in- of uitschakelen van opties. De vlaggen worden op volgorde verwerkt."},
    {"online.range", "Java-klassenaam of lijst met klassenamen."},
    {"online.description", "SQLChecker-implementaties die wordt geregistreerd voor on-line controle. Kan worden gelabeld met een verbindingscontext."},
    {"offline.range", "Java-klassenaam."},
    {"offline.description", "SQLChecker-implementatie die wordt geregistreerd voor off-line controle. Kan worden gelabeld met een verbindingscontext."},
    {"driver.range", "Java-klassenaam of lijst met klassenamen."},
    {"driver.description", "JDBC-stuurprogramma's die worden geregistreerd."},
    {"cache.range", "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"},
    {"cache.description", "Het wel of niet implementeren van het opslaan in de cache van SQL-controles resulteert in geen databaseverbindingen."},
    {"default-url-prefix.range", "JDBC URL-prefix"},
    {"default-url-prefix.description", "De string van de prefix van URL's die niet beginnen met \"jdbc:\". Als deze leeg is, wordt er geen prefix toegevoegd."},
    {"user.description", "Naam van de databasegebruiker. Kan worden gelabeld met een verbindingscontext. Als er een niet-lege waarde voor deze optie wordt opgegeven, wordt de on-line controle ingeschakeld."},
    {"password.description", "Wachtwoord voor databasegebruiker. Wordt interactief om gevraagd als er geen wachtwoord is opgegeven. Kan worden gelabeld met een verbindingscontext."},
    {"url.description", "JDBC URL voor het tot stand brengen van een databaseverbinding. Kan worden gelabeld met een verbindingscontext."}
    };
}
