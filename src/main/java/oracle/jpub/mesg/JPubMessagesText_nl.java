/*
 * Supplies Dutch text for the same JPub messages as a ListResourceBundle, keyed exactly like the
 * Korean table beside it: numeric keys for errors and warnings, "m"-prefixed keys for usage-help
 * lines. Message texts carry positional slots like {0}, and key "126" uses three of them. Help
 * lines m1127 to m1130 work one example through: the -sql value a,b:c,d:e:f splits on commas into
 * three entries, and each entry's colon-separated names become "SQL a", "SQL b AS c" and "SQL d
 * GENERATE e AS f". Only the static table is held, and nothing in this class changes it.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Dutch locale because of the "_nl" suffix on
 * the class name. A key missing here falls back to a parent bundle in the lookup chain.
 */
public class JPubMessagesText_nl extends ListResourceBundle {
    /**
     * Returns the shared static table, not a copy. ListResourceBundle reads it once, when the
     * first key is looked up, to build its internal key map. If two rows share a key, that map
     * keeps the value from the later row.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows are {key, value} pairs, and a null in either position fails when the lookup map is
     * built. Values with slots are format patterns: for key "107", an argument "foo" put into {0}
     * gives the message for option -methods=foo. Key numbers have gaps (106, 111, m1140 to m1149),
     * so those keys resolve only through a parent bundle. Option syntax lines and the version
     * banner keep their command-line spelling, matching the Korean table except where a word is
     * translated.
     */
    static final Object[][] contents = {
        {"105", "FOUT: de methode \"{0}\" is niet gegenereerd omdat daarbij een type wordt gebruikt dat niet wordt ondersteund."},
        {"107", "FOUT: optie -methods={0} is ongeldig."},
        {"108", "FOUT: optie -case={0} is ongeldig."},
        {"109", "FOUT: optie -implements={0} is ongeldig."},
        {"110", "FOUT: optie -mapping={0} is ongeldig."},
        {"112", "FOUT: optie -numbertypes={0} is ongeldig."},
        {"113", "FOUT: optie -lobtypes={0} is ongeldig."},
        {"114", "FOUT: optie -builtintypes={0} is ongeldig."},
        {"117", "FOUT: er is niet gegenereerd voor pakket {0} omdat \"-methods=true\" niet is opgegeven."},
        {"119", "FOUT: optie -usertypes={0} is ongeldig."},
        {"121", "FOUT: kan eigenschappenbestand \"{0}\" niet lezen."},
        {"122", "WAARSCHUWING: u hebt om SQLData -klassen gevraagd die niet kunnen worden overgebracht."},
        {"126", "INTERNE FOUT: methode-index komt niet overeen voor {0}.  {1} methoden verwacht, {2} methoden gevonden."},
        {"130", "FOUT: array-element {0} wordt niet ondersteund."},
        {"131", "SQLException: {0} bij het registreren van {1} als JDBC-stuurprogramma."},
        {"132", "Kan {0} niet als JDBC-stuurprogramma registreren."},
        {"150", "Ongeldige waarde voor -compatible: {0}. Deze moet worden ingesteld op ORAData of CustomDatum."},
        {"151", "Ongeldige waarde voor -access: {0}. Deze moet worden ingesteld op publiek, beschermd of pakket."},
        {"152", "Waarschuwing: de interface oracle.sql.ORAData wordt niet ondersteund door dit JDBC-stuurprogramma. In plaats daarvan wordt er toegewezen aan oracle.sql.CustomDatum. Gebruik -compatible=CustomDatum om dit bericht in het vervolg niet meer te krijgen."},
        {"153", "Ongeldige waarde voor -context: {0}. Deze moet worden ingesteld op genereren of op DefaultContext."},
        {"m1092", "   Een type-spec bestaat uit maximaal drie door dubbele punten gescheiden namen."},
        {"m1093", "   De eerste naam is het SQL-type dat moet worden vertaald."},
        {"m1094", "   De optionele tweede naam is de corresponderende Java-klasse."},
        {"m1095", "   De optionele derde naam is de klasse die wordt gegenereerd door JPub,"},
        {"m1096", "   als deze verschilt van de tweede naam."},
        {"m1097", "   Bijvoorbeeld:"},
        {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
        {"m1099", "   -encoding=<Java-codering van bestand -input en gegenereerde bestanden>"},
        {"m1100", "JPub: Java Object Type Publisher, versie 9.0.0.0.0 beta"},
        {"m1101", "Oproep:"},
        {"m1102", "   jpub <opties>"},
        {"m1103", "JPub genereert Java- of SQLJ-broncode voor de volgende SQL-entiteiten:"},
        {"m1104", "   objecttypen, verzamelingstypen en packages."},
        {"m1105", "   Typen en packages die moeten worden verwerkt door JPub, worden mogelijk weergegeven in bestand -input"},
        {"m1106", "De volgende optie is vereist:"},
        {"m1107", "   -props=<eigenschappenbestand waaruit opties kunnen worden geladen>"},
        {"m1108", "   -driver=<JDBC-stuurprogramma>"},
        {"m1109", "   -input=<invoerbestand>"},
        {"m1110", "   -sql=<sql-entiteitenlijst>"},
        {"m1111", "Overige opties zijn:"},
        {"m1112", "   -case=mixed|same|lower|upper"},
        {"m1113", "   -errors=<foutenuitvoerbestand>"},
        {"m1114", "   -implements=customdatum|sqldata"},
        {"m1115", "    (of gegenereerde klassen oracle.sql.CustomDatum of java.sql.SQLData implementeren)"},
        {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
        {"m1117", "   -dir=<basisdirectory voor gegenereerde Java-bestanden>"},
        {"m1118", "   -outtypes=<uitvoerbestand voor type-informatie>"},
        {"m1119", "   -package=<package-naam>"},
        {"m1120", "   -omit_schema_names"},
        {"m1121", "   -url=<JDBC-URL>"},
        {"m1122", "   -user=<gebruikersnaam>/<wachtwoord>"},
        {"m1123", "   De inhoud van bestand -input is mogelijk zo eenvoudig als:"},
        {"m1124", "      SQL-persoon"},
        {"m1125", "      SQL-werknemer"},
        {"m1126", "   Typen en packages die moeten worden verwerkt door JPub, worden mogelijk ook weergegeven met de optie -sql"},
        {"m1127", "   Bijvoorbeeld, -sql=a,b:c,d:e:f is identiek aan de ingangen in het bestand -input:"},
        {"m1128", "      SQL a"},
        {"m1129", "      SQL b AS c"},
        {"m1130", "      SQL d GENERATE e AS f"},
        {"m1131", "      (standaard: oracle.jdbc.driver.OracleDriver)"},
        {"m1132", "      (standaard: jdbc:oracle:oci8:@)"},
        {"m1133", "   -methods=none|named|all"},
        {"m1134", "   -builtintypes=jdbc|oracle"},
        {"m1135", "   -lobtypes=oracle|jdbc"},
        {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
        {"m1137", "   -usertypes=oracle|jdbc"},
        {"m1138", "   De volgende vier opties bepalen welke Java-typen worden gegenereerd"},
        {"m1139", "   om door de gebruiker gedefinieerde SQL-, numerieke, lob- en overige typen weer te geven:"},
        {"m1150", "   -compatible=ORAData|CustomDatum"},
        {"m1151", "   -access=public|protected|package"},
        {"m1152", "   -context=generated|DefaultContext"}
    };
}
