/*
 * Supplies Norwegian option labels and descriptions for the semantics checker through the
 * ListResourceBundle key lookup, so ResourceBundle selects it for a Norwegian locale. The range
 * and description keys follow the same naming as the sibling bundles. Callers read a value with
 * getString on the option name plus a suffix, for example warn.description.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_no extends ListResourceBundle {
/**
 * ListResourceBundle calls this when it first needs a value and copies the returned pairs into its
 * own map. Later lookups do not call it again.
 */
public Object[][] getContents() {
    return contents;
}
static final Object[][] contents = {
    {"default", "standard"},
    {"nodefault", "ingen standard"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "Flagg eller liste over flagg for \u00E5 sl\u00E5 parametrene p\u00E5 eller av. Flaggene behandles i rekkf\u00F8lge."},
    {"online.range", "java-klassenavn eller liste over klassenavn"},
    {"online.description", "SQLChecker-implementeringer som vil bli registrert for online-kontroll. Kan merkes med en tilkoblingskontekst."},
    {"offline.range", "java-klassenavn"},
    {"offline.description", "SQLChecker-implementeringer som vil bli registrert for frakoblet kontroll. Kan merkes med en tilkoblingskontekst."},
    {"driver.range", "java-klassenavn eller liste over klassenavn"},
    {"driver.description", "JDBC-drivere som vil bli registrert."},
    {"cache.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "Om det skal brukes hurtigbufring av SQL-kontrollresultater for \u00E5 unng\u00E5 databasetilkoblinger."},
    {"default-url-prefix.range", "JDBC URL-prefiks"},
    {"default-url-prefix.description", "Strengen som skal brukes som prefiks til URLer som ikke begynner med jdbc:. Hvis denne er tom, vil ingen prefiks bli brukt."},
    {"user.description", "Navnet p\u00E5 databasebrukeren. Kan merkes med en tilkoblingskontekst. Hvis det angis en ikke-tom verdi for denne parameteren, sl\u00E5s online-kontroll p\u00E5."},
    {"password.description", "Passord for databasebrukeren. Vil bli bedt om interaktivt hvis det ikke angis. Kan merkes med en tilkobingskontekst."},
    {"url.description", "JDBC URL for etablering av en databasetilkobling. Kan merkes med en tilkoblingskontekst."}
    };
}
