/*
 * Supplies Swedish wording for the same OTT messages as a ListResourceBundle, found by
 * ResourceBundle.getBundle for a Swedish locale through the _sv suffix. It uses exactly the key
 * set of the Slovak table, so the same lookup returns Swedish or Slovak text depending only on the
 * locale resolved. Numeric keys hold errors and warnings, and t-prefixed keys hold the banner and
 * option-help lines. For example, key 1108 with the argument attraccess formats to VARNING:
 * attraccess ignorerades. Det kan bara användas med CODE=CPP, because MessageFormat replaces {0}
 * with the first argument.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Swedish text for OTT (Object Type Translator) messages.  Some of this
 * text contains {@link java.text.MessageFormat MessageFormat} placeholders
 * such as {0} and {1}.
 *
 * @see       java.text.MessageFormat
 *
 */

public class OTTMessagesText_sv extends ListResourceBundle
{
    /**
     * Gets the contents of this ListResourceBundle.
     *
     * @return  the contents of this ListResourceBundle.
     */
    public Object[][] getContents()
    {
        // The static array is returned directly, and ListResourceBundle turns its rows into the
        // key lookup. Text for key 1117 contains an escaped newline, so the subsystem report
        // passed as {0} starts on its own line, and a trailing space follows it. In t1132, the
        // escaped quotes print as literal double quotes around [*]. The t1100 banner takes one
        // argument for {0}, placed after Produktion för. Option names are written in lower case
        // inside the help rows, such as code and outdir, while the numeric messages spell options
        // in capitals, such as CODE=CPP and HFILE.
        return contents;
    }

    /**
     * The resource text table.
     */
    static final Object[][] contents = 
	{
            { "1101", "FEL: Ingen CODE har angetts" },
            { "1102", "FEL: Ingen fil för OUTTYPE har angetts"},
            { "1103", "FEL: Alternativet {0}={1} är ogiltigt"},
            { "1104", "FEL: Kunde inte läsa filen Configuration \"{0}\""},
            { "1105", "Attributnamnet {0} som ska översättas hittades inte i typen {1}"},
            { "1106", "Det angivna typnamnet är för långt" },
            { "1107", "FEL: Inga typspecifikationer visades i filen INTYPE" },
            { "1108", "VARNING: {0} ignorerades. Det kan bara användas med CODE=CPP" },
            { "1109", "FEL: CODE=CPP och den obligatoriska parametern MAPFILE saknas" },
            { "1110", "FEL: Den obligatoriska parametern HFILE saknas" },
            { "1113", "FEL: Inga typer hittades i schemat" },
            { "1114", "FEL: Den obligatoriska parametern CPPFILE saknas" },
            { "1115", "FEL: Alternativet {0}={1} är ogiltigt" },
            { "1116", "FEL: Du måste ange en INTYPE-fil med SCHEMA_NAMES=FROM_INTYPE" },
            { "1117", "Fel har rapporterats av delsystemet:\n{0} "},
            { "1118", "Kunde inte registrera anslutningen" },
            { "1119", "Ett eller flera tecken i namnet {0} var inte tillåtna id-tecken" },
            { "1120", "Inga av tecknen i namnet {0} var tillåtna id-tecken" },
            { "1121", "Ett eller flera tecken i attributnamnet {0} var inte tillåtna id-tecken" },

            { "t1100", "OTT: Version 9.0.0.0.0 - Produktion för {0}"},
            { "t1101", "(c) Copyright 1999 Oracle Corporation.  Med ensamrätt." },
            { "t1102", "Systemets standardvärden hämtas från: {0}" },
            { "t1103", "Namn på alternativ    Aktuellt värde  Beskrivning" },
            { "t1104", "-------------------------------------------------------------------------------" },
            { "t1105", "case           same           den typ av CASE-konvertering som utförs vid översättning av databasnamn" },
            { "t1107", "code           *none*         det värdspråk för vilket koden ska genereras" },
            { "t1109", "config         *none*         namnet på konfigurations- och parameterspecifikationsfilen" },
            { "t1111", "errtype        *none*         namnet på listfilen för typfilsfelmeddelanden" },
            { "t1113", "hfile          *none*         namnet på INCLUDE-filen som är standard för genererade deklarationer" },
            { "t1115", "initfile       *none*         namnet på källfilen för initieringsfunktionen" },
            { "t1117", "initfunc       *none*         namnet på initieringsfunktionen" },
            { "t1118", "intype         *none*         namnet på indatafilen för typinformation" },
            { "t1119", "outdir         *none*         den katalog där de genererade källfilerna placeras" },
            { "t1121", "outtype        *none*         namnet på utdatafilen för typinformation" },
            { "t1122", "schema_names   always         när schemanamn ska sparas i OUTTYPE-filen" },
            { "t1123", "userid         *none*         en anslutningssträng för användarnamn/lösenord [@dbname]" },
            { "t1124", "attraccess     protected     åtkomst till genererade attribut [*]" },
            { "t1125", "cppfile        *none*         namnet på källfilen för metodimplementationer i C++ [*]" },
            { "t1127", "mapfile        *none*         namnet på källfilen för mappningsregistrering [*]" },
            { "t1129", "mapfunc        *none*         namnet på funktionen för mappningsregistrering [*]" },
            { "t1130", "unicode        false          ska Unicode-typer användas för teckendatatyper [*]" },
            { "t1132", "\"[*]\" visar att alternativet bara är tillåtet för värdspråket C++ (code=cpp)" },
            { "t1133", "transitive     true           ska typberoenden som inte nämns i INTYPE-filen översättas" }
        };
}
