/*
 * Supplies JPub's error, warning and usage texts for the locale sk as a ListResourceBundle, so
 * that ResourceBundle lookup picks this class when that locale is requested. The single contents
 * table pairs a string key with a text. Numeric keys such as "107" are diagnostics whose {0}, {1}
 * and {2} slots take values supplied at lookup time. Keys prefixed with "m" are single lines of
 * the usage help. Any key not found here is looked up in the parent bundle by the usual
 * ResourceBundle chain.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * This optional SK message catalog contains error messages from JPub.
 */
public class JPubMessagesText_sk extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it first needs a lookup and builds its key table from the
   * rows, each of which must be a two-element key/value pair. A null key or value makes that load
   * fail with a NullPointerException. For example, getString("108") then formatting with "foo" as
   * {0} gives "CHYBA: Voľba -case=foo je neplatná".
   */
  public Object[][] getContents()
  {
    // The same static array is handed back on every call rather than a copy, so ListResourceBundle
    // reads exactly these rows. Usage values keep their leading spaces, which set their
    // indentation when printed. A single apostrophe added to any text would start a quoted section
    // if the text is run through MessageFormat.
    return contents;
  }

  /*************************************************************************
   * Present messages start here.
   *************************************************************************/

  static final Object[][] contents=new Object[][] {
    {"105", "CHYBA: Metóda \"{0}\" nebola generovaná, pretože "+
            "používa typ, ktorý momentálne nie je podporovaný"},
    {"107", "CHYBA: Voľba -methods={0} je neplatná"},
    {"108", "CHYBA: Voľba -case={0} je neplatná"},
    {"109", "CHYBA: Voľba -implements={0} je neplatná"},
    {"110", "CHYBA: Voľba -mapping={0} je neplatná"},
    {"112", "CHYBA: Voľba -numbertypes={0} je neplatná"},
    {"113", "CHYBA: Voľba -lobtypes={0} je neplatná"},
    {"114", "CHYBA: Voľba -builtintypes={0} je neplatná"},
    {"117", "CHYBA: Pre balík {0} sa negenerovalo nič, pretože "+
            "nebolo zadané \"-methods=true\""},
    {"119", "CHYBA: Voľba -usertypes={0} je neplatná"},
    {"121", "CHYBA: Nie je možné čítať zo súboru vlastností \"{0}\""},
    {"122", "UPOZORNENIE: Požadovali ste triedy SQLData, ktoré nemusia byť portovateľné"},
    {"126", "INTERNÁ CHYBA: Nezhoda typu indexu pre typ {0}. "+
            "Očakávali sa metódy {1}, našli sa metódy {2}"},
    {"130", "CHYBA: Typ prvku poľa {0} nie je podporovaný"},
    {"131", "Výnimka SQL: {0} pri registrácii {1} ako ovládača JDBC"},
    {"132", "Nie je možné zaregistrovať {0} ako ovládač JDBC"},
    {"150", "Neplatná hodnota pre -compatible: {0}. "+
            "Treba nastaviť na ORAData alebo CustomDatum."},
    {"151", "Neplatná hodnota pre -access: {0}. "+
            "Treba nastaviť na public, protected alebo package."},
    {"152", "Upozornenie: Tento ovládač JDBC nepodporuje rozhranie oracle.sql.ORAData. "+
            "Namiesto toho sa mapuje do oracle.sql.CustomDatum. "+
            "Aby ste sa tomuto hláseniu v budúcnosti vyhli, použite -compatible=CustomDatum."},
    {"153", "Neplatná hodnota pre -context: {0}. "+
            "Treba nastaviť na generated alebo DefaultContext."},

    // Usage message start here.

    {"m1092", "   Špecifikácia typu pozostáva z jedného až troch dvojbodkami oddelených názvov."},
    {"m1093", "   Prvý názov je SQL typ, ktorý sa má preložiť."},
    {"m1094", "   Voliteľný druhý názov je príslušná Java trieda."},
    {"m1095", "   Voliteľný tretí názov je trieda, ktorú generuje JPub,"},
    {"m1096", "   ak sa líši od druhého názvu."},
    {"m1097", "   Napríklad:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=<Java kódovanie -input súboru a generovaných súborov>"},
    {"m1100", "JPub: Java Object Type Publisher, verzia 9.0.0.0.0 Beta"}, 
    {"m1101", "Vyvolanie:"}, 
    {"m1102", "   jpub <voľby>"}, 
    {"m1103", "JPub generuje zdrojový kód Java alebo SQLJ pre nasledujúce entity SQL:"}, 
    {"m1104", "   typy objektov, typy kolekcií a balíky."}, 
    {"m1105", "   Typy a balíky, ktoré sa majú spracovať, môžu byť uvedené v -input súbore"}, 
    {"m1106", "Vyžaduje sa nasledujúca voľba: "}, 
    {"m1107", "   -props=<súbor vlastností, z ktorého sa majú zaviesť voľby>"}, 
    {"m1108", "   -driver=<JDBC ovládač>"}, 
    {"m1109", "   -input=<vstupný súbor>"}, 
    {"m1110", "   -sql=<zoznam sql entít>"}, 
    {"m1111", "Ďalšie voľby sú:"}, 
    {"m1112", "   -case=mixed|same|lower|upper"}, 
    {"m1113", "   -errors=<chybový výstupný súbor>"}, 
    {"m1114", "   -implements=customdatum|sqldata"}, 
    {"m1115", "    (či generované triedy implementujú oracle.sql.CustomDatum alebo java.sql.SQLData)"}, 
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"}, 
    {"m1117", "   -dir=<bázový adresár pre generované Java súbory>"}, 
    {"m1118", "   -outtypes=<súbor outtype>"}, 
    {"m1119", "   -package=<názov balíka>"}, 
    {"m1120", "   -omit_schema_names"}, 
    {"m1121", "   -url=<JDBC-URL>"}, 
    {"m1122", "   -user=<meno používateľa>/<heslo>"}, 
    {"m1123", "   Obsah -input súboru môže byť celkom jednoduchý:"}, 
    {"m1124", "      SQL Person"}, 
    {"m1125", "      SQL Employee"}, 
    {"m1126", "   Typy a balíky, ktoré má spracovať JPub, možno tiež uviesť pomocou voľby -sql"}, 
    {"m1127", "   Napríklad -sql=a,b:c,d:e:f je ekvivalentné nasledujúcim položkám -input súboru:"}, 
    {"m1128", "      SQL a"}, 
    {"m1129", "      SQL b AS c"}, 
    {"m1130", "      SQL d GENERATE e AS f"}, 
    {"m1131", "      (predvolené: oracle.jdbc.driver.OracleDriver)"}, 
    {"m1132", "      (predvolené: jdbc:oracle:oci8:@)"}, 
    {"m1133", "   -methods=none|named|all"}, 
    {"m1134", "   -builtintypes=jdbc|oracle"}, 
    {"m1135", "   -lobtypes=oracle|jdbc"}, 
    {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"}, 
    {"m1137", "   -usertypes=oracle|jdbc"}, 
    {"m1138", "   Nasledujúce štyri voľby určujú, ktoré Java typy sa generujú"}, 
    {"m1139", "   na reprezentáciu SQL používateľom definovaných, numerických, lob a iných typov:"}, 
    {"m1150", "   -compatible=ORAData|CustomDatum"}, 
    {"m1151", "   -access=public|protected|package"}, 
    {"m1152", "   -context=generated|DefaultContext"} 
 };

}
