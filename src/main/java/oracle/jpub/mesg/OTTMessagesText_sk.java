/*
 * Supplies Slovak wording for OTT messages as a ListResourceBundle, so ResourceBundle.getBundle
 * can choose it for a Slovak locale through the _sk suffix on the class name. The single static
 * table pairs string keys with text. Keys made only of digits hold error, warning and failure
 * messages, while keys starting with t hold banner and option-help lines. A key that is absent
 * here is looked up in the parent bundle, following the usual ResourceBundle chain. Placeholders
 * are positional: for key 1103 with arguments case and upper, MessageFormat yields CHYBA: Voľba
 * case=upper je neplatná.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Slovak text for OTT (Object Type Translator) messages.  Some of this
 * text contains {@link java.text.MessageFormat MessageFormat} placeholders
 * such as {0} and {1}.
 *
 * @see       java.text.MessageFormat
 *
 */

public class OTTMessagesText_sk extends ListResourceBundle
{
    /**
     * Gets the contents of this ListResourceBundle.
     *
     * @return  the contents of this ListResourceBundle.
     */
    public Object[][] getContents()
    {
        // Each call returns the same static array. ListResourceBundle reads this array when it
        // builds its key lookup, so no key or value in the table may be null. A repeated key would
        // let the later row replace the earlier one. The option-help rows from t1105 to t1133 are
        // fixed-width text. The option name is padded to fifteen characters and the default value
        // to another fifteen, for example case plus eleven spaces, then same plus eleven spaces.
        // This keeps them lined up under the header in t1103 and the dashed rule in t1104. A
        // literal single quote in any text would need doubling if the text goes through
        // MessageFormat.
        return contents;
    }

    /**
     * The resource text table.
     */
    static final Object[][] contents = 
	{
            { "1101", "CHYBA: Nebol zadaný žiadny CODE" },
            { "1102", "CHYBA: Nebol zadaný žiadny súbor OUTTYPE"},
            { "1103", "CHYBA: Voľba {0}={1} je neplatná"},
            { "1104", "CHYBA: Nie je možné čítať konfiguračný súbor \"{0}\""},
            { "1105", "Názov atribútu {0}, ktorý sa má prekladať, sa nenašiel v type {1}"},
            { "1106", "Zadaný názov typu je pridlhý" },
            { "1107", "CHYBA: V súbore INTYPE sa nenašli žiadne špecifikácie typu" },
            { "1108", "UPOZORNENIE: {0} bolo ignorované. Možno použiť len s CODE=CPP" },
            { "1109", "CHYBA: CODE=CPP a vyžadovaný parameter MAPFILE chýba" },
            { "1110", "CHYBA: Chýba vyžadovaný parameter HFILE" },
            { "1113", "CHYBA: V schéme sa nenašli žiadne typy" },
            { "1114", "CHYBA: Chýba vyžadovaný parameter CPPFILE" },
            { "1115", "CHYBA: Voľba {0}={1} je neplatná" },
            { "1116", "CHYBA: Pri SCHEMA_NAMES=FROM_INTYPE musíte zadať súbor INTYPE" },
            { "1117", "Chyba hlásená podsystémom:\n{0} "},
            { "1118", "Nie je možné zaregistrovať spojenie" },
            { "1119", "Jeden alebo viacero znakov v názve {0} neboli prípustné znaky identifikátora" },
            { "1120", "Žiadne znaky v názve {0} neboli prípustné znaky identifikátora" },
            { "1121", "Jeden alebo viacero znakov v názve atribútu {0} neboli prípustné znaky identifikátora" },

            { "t1100", "OTT: Release 9.0.0.0.0 - Produkcia {0}"},
            { "t1101", "(c) Copyright 1999 Oracle Corporation. Všetky práva vyhradené." },
            { "t1102", "Predvolené hodnoty systémových volieb vzaté z: {0}" },
            { "t1103", "Názov voľby    Aktuálna hodnota Popis" },
            { "t1104", "-------------------------------------------------------------------------------" },
            { "t1105", "case           same           aký druh konverzie veľkých/malých písmen sa má urobiť pri preklade databázových názvov" },
            { "t1107", "code           *žiadna*       jazyk hostiteľa, pre ktorý sa má generovať kód" },
            { "t1109", "config         *žiadna*       názov súboru špecifikácií konfigurácie a parametrov" },
            { "t1111", "errtype        *žiadna*       názov výpisového súboru pre chybové hlásenia typového súboru" },
            { "t1113", "hfile          *žiadna*       názov predvoleného súboru zahrnutých položiek pre generované deklarácie" },
            { "t1115", "initfile       *žiadna*       názov zdrojového súboru pre iniciačnú funkciu" },
            { "t1117", "initfunc       *žiadna*       názov iniciačnej funkcie" },
            { "t1118", "intype         *žiadna*       názov vstupného súboru pre informácie o type" },
            { "t1119", "outdir         *žiadna*       adresár, kam sa umiestňujú generované zdrojové súbory" },
            { "t1121", "outtype        *žiadna*       názov výstupného súboru pre informácie o type" },
            { "t1122", "schema_names   always         kedy sa majú zapisovať názvy schém do súboru outtype" },
            { "t1123", "userid         *žiadna*       pripojovací reťazec typu meno používateľa/heslo [@názovdb]" },
            { "t1124", "attraccess     protected      prístup pre generované atribúty [*]" },
            { "t1125", "cppfile        *žiadna*       názov zdrojového súboru pre implementácie metódy C++ [*]" },
            { "t1127", "mapfile        *žiadna*       názov zdrojového súboru pre funkciu registrácie máp [*]" },
            { "t1129", "mapfunc        *žiadna*       názov funkcie registrácie máp [*]" },
            { "t1130", "unicode        false          mali by sa typy unicode používať pre znakové dátové typy [*]" },
            { "t1132", "\"[*]\" indikuje, že táto voľba je prípustná len pre hostiteľský jazyk C++ (code=cpp)" },
            { "t1133", "transitive     true           mali by sa prekladať typové závislosti neuvedené v súbore intype" },
        };
}
