/*
 * Supplies Dutch text for the tool's messages as a ListResourceBundle, picked by
 * ResourceBundle.getBundle when a Dutch locale is requested. The table pairs each key with a
 * string. Keys "1101" to "1121" are error and warning messages whose {0} and {1} slots receive
 * caller-supplied names and values. Keys "t1100" to "t1133" are the banner, the column header, a
 * dashed separator and one line per option for the help listing, with "[*]" flagging options that
 * only apply to C++ output.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Locale resolution depends on the _nl suffix and this package. A key absent here is looked up in
 * the parent bundle that getBundle chains in, so gaps do not throw as long as the parent has the
 * key.
 */
public class OTTMessagesText_nl extends ListResourceBundle{
  
  /**
   * ListResourceBundle invokes this once to populate its lookup. It expects each row to be a
   * two-element {String, Object} array, and a row of any other shape breaks loading.
   */
  public Object[][] getContents(){
    // Returns the same static array on every call. Because the field is package-visible and
    // mutable, code in this package could alter messages for all callers.
    return contents;
  }
    /**
     * In the help rows, the option name and its default each occupy a 15-character, space-padded
     * column. For example, "transitive" is padded to 15 characters, then "true" is padded to 15,
     * and the Dutch description starts at character 31 to line up under t1103 and the 79-dash rule
     * in t1104. Translated descriptions can be any length because they come last. Keys 1103 and
     * 1115 map to the same text, so either key prints the same invalid-option message, with {0} as
     * the option and {1} as its value.
     */
    static final Object[][] contents = {{"1101", "FOUT: er is geen CODE opgegeven."},
                                        {"1102", "FOUT: er is geen bestand OUTTYPE opgegeven."},
		      {"1103","FOUT: optie {0}={1} is ongeldig."},
		      {"1104", "FOUT: kan configuratiebestand \"{0}\" niet lezen."},
		      {"1105", "De om te zetten attribuutnaam {0} is niet gevonden in type {1}."},
		      {"1106", "Opgegeven typenaam is te lang."},

		      {"1107", "FOUT: er staan geen typespecificaties in het bestand INTYPE."},
		      {"1108", "WAARSCHUWING: {0} is genegeerd. Deze kan alleen worden gebruikt met CODE=CPP."},
		      {"1109", "FOUT: CODE=CPP en vereiste parameter MAPFILE ontbreekt."},
		      {"1110", "FOUT: vereiste parameter HFILE ontbreekt."},
		      {"1113", "FOUT: geen typen gevonden in schema."},
		      {"1114", "FOUT: vereiste parameter CPPFILE ontbreekt."},
		      {"1115","FOUT: optie {0}={1} is ongeldig."},
		      {"1116", "FOUT: u moet een INTYPE-bestand opgeven met SCHEMA_NAMES=FROM_INTYPE."},
		      {"1117", "Fout gemeld door subsysteem:\n{0} "},
		      {"1118", "Kan de verbinding niet registreren."},

		      {"1119", "Een of meer tekens in de naam {0} zijn geen geldige ID-tekens"},
		      {"1120", "Geen enkel teken in de naam {0} als een geldig ID-teken."},
		      {"1121", "Een of meer tekens in de attribuutnaam {0} waren geen geldige ID-tekens."},

                                        {"t1100", "OTT: versie 9.0.0.0.0 - Productie op {0}"},
                                        {"t1101", "(c) Copyright 1999 Example Software Ltd.  Alle rechten voorbehouden."},
                                        {"t1102", "Waarde van standaardsysteemopties genomen van: {0}"},
                                        {"t1103", "Optienaam    Huidige waarde  Beschrijving"},
                                        {"t1104", "-------------------------------------------------------------------------------"},
                                        {"t1105", "case           same           welk type letteromzetting wordt gebruikt bij het omzetten van databasenamen"},
                                        {"t1107", "code           *none*         de hosttaal waarvoor code moet worden gegenereerd"},
                                        {"t1109", "config         *none*         de naam van het configuratie- en parameterspecificatiebestand"},
                                        {"t1111", "errtype        *none*         de naam van het overzichtsbestand voor foutberichten van type bestand"},
                                        {"t1113", "hfile          *none*         de naam van het standaard include-bestand voor gegenereerde declaraties"},
                                        {"t1115", "initfile       *none*         de naam van het bronbestand voor de initialisatiefunctie"},
                                        {"t1117", "initfunc       *none*         de naam van de initialisatiefunctie"},
                                        {"t1118", "intype         *none*         de naam van het invoerbestand voor de type-informatie" },
                                        {"t1119", "outdir         *none*         de directory waarin gegenereerde bronbestanden worden geplaatst"},
		      {"t1121", "outtype        *none*         de naam van het uitvoerbestand voor type-informatie"},
		      {"t1122", "schema_names   always         tijdstip wanneer schemanamen in het outtype-bestand worden weggeschreven" },
		      {"t1123", "userid         *none*         een verbindingsstring met gebruikersnaam/wachtwoord [@dbname]"},
		      {"t1124", "attraccess     protected      toegang voor gegenereerde attributen [*]" },
                        {"t1125", "cppfile        *none*         de naam van het bronbestand voor implementatie van C++-methode [*]"},
                        {"t1127", "mapfile        *none*         de naam van het bronbestand voor de toewijzingsregistratiefunctie [*]"},
                        {"t1129", "mapfunc        *none*         de naam van de toewijzingsregistratiefunctie [*]"},
                        {"t1130", "unicode        false          of unicode-typen moeten worden gebruikt voor tekengegevenstypen [*]"},
                        {"t1132", "\"[*]\" geeft aan dat deze optie alleen kan worden gebruikt voor de C++-hosttaal (code=cpp)"},
            {"t1133", "transitive     true           of typeafhankelijkheden ook moeten worden omgezet die niet in het intype-bestand worden genoemd"}
    };

}
