/*
 * Supplies the Norwegian texts for the OTT message bundle. One static table maps string keys to
 * message patterns, and the inherited ListResourceBundle code turns that table into a key lookup.
 * Keys made only of digits hold error and warning texts, and keys starting with "t" hold banner
 * and option-help lines. Callers load this class through ResourceBundle.getBundle with a Norwegian
 * locale. getString or getObject on a key then returns the matching entry, or moves on to a parent
 * bundle when the key is not in this table.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the "_no" suffix on the bundle's base name, and the
 * class holds no state other than the shared table.
 */
public class OTTMessagesText_no extends ListResourceBundle 
{
    /**
     * ListResourceBundle calls this on the first lookup or key listing and copies each pair into
     * its own map. A null key or value in a row would throw NullPointerException at that point.
     */
    public Object[][] getContents()     {        return contents;    }

    /**
     * Each row is a {key, text} pair. Keys 1111 and 1112 are not in the table, so a request for
     * them falls through to the parent or ends in MissingResourceException. 1103 and 1115 have the
     * same text, with {0} the option name and {1} its value. From t1105 on, each help row pads the
     * name and the default to 15 characters each, so the description starts at column 31: "case"
     * plus 11 spaces, then "same" plus 11 spaces. t1132 is the footnote for rows marked [*].
     */
    static final Object[][] contents = {
        {"1101",  "FEIL: Ingen CODE er angitt"},
        {"1102",  "FEIL: Ingen OUTTYPE-fil er angitt"},
        {"1103",  "FEIL: Parameteren {0}={1} er ugyldig"},
        {"1104",  "FEIL: Kan ikke lese Configuration-filen {0}"},
        {"1105",  "Attributtnavnet {0} som skal oversettes, ble ikke funnet i typen {1}"},
        {"1106",  "Det angitte typenavnet er for langt"},
        {"1107",  "FEIL: Ingen angivelser ble sett i INTYPE-filen"},
        {"1108",  "ADVARSEL: {0} ble oversett. Kan bare brukes med CODE=CPP"},
        {"1109",  "FEIL: CODE=CPP og den nødvendige parameteren MAPFILE mangler"},
        {"1110",  "FEIL: Den nødvendige parameteren HFILE mangler"},
        {"1113",  "FEIL: Ingen typer ble funnet i skjemaet"},
        {"1114",  "FEIL: Den nødvendige parameteren CPPFILE mangler"},
        {"1115",  "FEIL: Parameteren {0}={1} er ugyldig"},
        {"1116",  "FEIL: Du må angi en INTYPE-fil med SCHEMA_NAMES=FROM_INTYPE"},
        {"1117",  "Det ble rapportert om en feil av delsystemet:\n{0} "},
        {"1118",  "Kan ikke registrere tilkoblingen"},
        {"1119",  "Ett eller flere tegn i navnet {0} var ikke lovlige ID-tegn"},
        {"1120",  "Ingen av tegnene i navnet {0} var lovlige ID-tegn"},
        {"1121",  "Ett eller flere tegn i attributtnavnet {0} var ikke lovlige ID-tegn"},
        {"t1100", "OTT: Utgave 9.0.0.0.0 - Produksjon den {0}"}, 
        {"t1101", "(c) Copyright 1999 Sample Vendor Inc. Med enerett."},
        {"t1102", "Systemets standard parameterverdier er tatt fra: {0}"},
        {"t1103", "Parameternavn  Gjeld. verdi   Beskrivelse"}, 
        {"t1104", "-------------------------------------------------------------------------------"},
        {"t1105", "case           same           hvilken type case-konvertering skal utføres ved oversetting av databasenavn"},
        {"t1107", "code           *ingen*        vertsspråket som koden skal genereres for"},
        {"t1109", "config         *ingen*        navnet på konfigurerings- og parameterangivelsesfilen"},
        {"t1111", "errtype        *ingen*        navnet på listetypen for skriving av filfeilmeldinger"},
        {"t1113", "hfile          *ingen*        navnet på standard inkluderingsfil for genererte deklarasjoner"},
        {"t1115", "initfile       *ingen*        navnet på kildefilen for initialiseringsfunksjonen"}, 
        {"t1117", "initfunc       *ingen*        navnet på initialiseringsfunksjonen"},
        {"t1118", "intype         *ingen*         navnet på inndatafilen for typeinformasjon"},
        {"t1119", "outdir         *ingen*        katalogen der de genererte kildefilene plasseres"},
        {"t1121", "outtype        *ingen*         navnet på utdatafilen for typeinformasjon"},
        {"t1122", "schema_names   alltid         når skjemanavn skal skrives i outtype-filen"},
        {"t1123", "userid         *ingen*        brukernavn/passord [@dbnavn] tilkoblingsstreng"},
        {"t1124", "attraccess     protected      tilgang for genererte attributter [*]"},
        {"t1125", "cppfile        *ingen*        navnet på kildefilen for implementeringer av metoden C++ [*]"},
        {"t1127", "mapfile        *ingen*        navnet på kildefilen for tilordningsregistreringsfunksjonen [*]"}, 
        {"t1129", "mapfunc        *ingen*        navnet på tilordningsregistreringsfunksjonen [*]"},
        {"t1130", "unicode        false          skal unicode-typer brukes til tegndatatyper [*]"}, 
        {"t1132", "[*] angir at denne parameteren er lovlig bare for vertsspråket C++ (code=cpp)"},
        {"t1133", "transitive     true           skal avhengigheter som ikke er nevnt i intype-filen, oversettes"}
    };
}
