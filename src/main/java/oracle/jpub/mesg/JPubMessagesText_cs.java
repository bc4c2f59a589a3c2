/*
 * Supplies the Czech texts for the tool's error, warning and usage messages as a Java resource
 * bundle, which ResourceBundle.getBundle can pick for a Czech locale by the _cs suffix of the
 * class name. The class holds one static table of key and text pairs. The inherited
 * ListResourceBundle code calls getContents, builds its lookup table from the pairs, and answers
 * getString or getObject from that table. Numeric keys hold diagnostics whose {0}, {1} and {2}
 * slots stay unfilled here for the caller to substitute, while keys starting with m hold fixed
 * lines of the usage text.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * A key absent from this table is looked up in any parent bundle of the locale chain; if none has
 * it, getString throws MissingResourceException.
 */
public class JPubMessagesText_cs extends ListResourceBundle
{
  static final Object[][] contents = {
   {"105", "CHYBA: Metoda \"{0}\" nebyla generována, protože používá typ, který aktuálně není podporován"},
   {"107", "CHYBA: Volba -methods={0} je neplatná"},
   {"108", "CHYBA: Volba -case={0} je neplatná"},
   {"109", "CHYBA: Volba -implements={0} je neplatná"},
   {"110", "CHYBA: Volba -mapping={0} je neplatná"},
   {"112", "CHYBA: Volba -numbertypes={0} je neplatná"},
   {"113", "CHYBA: Volba -lobtypes={0} je neplatná"},
   {"114", "CHYBA: Volba -builtintypes={0} je neplatná"},
   {"117", "CHYBA: Z balíku {0} nebylo nic generováno, protože nebylo zadáno \"-methods=true\""},
   {"119", "CHYBA: Volba -usertypes={0} je neplatná"},
   {"121", "CHYBA: Nelze číst soubor Properties \"{0}\""},
   {"122", "VAROVÁNÍ: Vámi požadované třídy SQLData nemusí být přenositelné"},
   {"126", "VNITŘNÍ CHYBA: Neodpovídající index metody pro typ {0}. Očekávané {1} metody, nalezené {2} metody"},
   {"130", "CHYBA: Prvek typu pole {0} není podporován"},
   {"131", "SQLException: {0} při registraci {1} jako ovladače JDBC"},
   {"132", "Nelze zaregistrovat {0} jako ovladač JDBC"},
   {"150", "Neplatná hodnota pro -compatible: {0}. Tato hodnota musí být nastavena na ORAData nebo CustomDatum."},
   {"151", "Neplatná hodnota pro -access: {0}. Tato hodnota musí být nastavena na public, protected nebo package."},
   {"152", "Varování: Ovladač JDBC nepodporuje rozhraní oracle.sql.ORAData.  Namísto toho provádí mapování na oracle.sql.CustomDatum. Výskytu této zprávy v budoucnosti lze zabránit použitím -compatible=CustomDatum."},
   {"153", "Neplatná hodnota pro -context: {0}. Tato hodnota musí být nastavena na generated nebo na DefaultContext."},
   {"m1092", "   Specifikace typu se skládá z jednoho až tří názvů oddělených dvojtečkou."},
   {"m1093", "   První název je typ SQL určený k překladu."},
   {"m1094", "   Volitelný druhý název je odpovídající třída Java."},
   {"m1095", "   Třetí volitelný název je třída generovaná pomocí nástroje JPub,"},
   {"m1096", "   pokud se liší od druhého názvu."},
   {"m1097", "   Například:"},
   {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
   {"m1099", "   -encoding=<kódování Java souboru -input a generovaných souborů>"},
   {"m1100", "JPub: Java Object Type Publisher, verze 9.0.0.0.0 Beta"},
   {"m1101", "Vyvolání:"},
   {"m1102", "   jpub <možnosti>"},
   {"m1103", "Nástroj JPub generuje zdrojový kód Java nebo SQLJ pro následující entity SQL:"},
   {"m1104", "   Typy objektu, typy kolekce a balíky."},
   {"m1105", "   Typy a balíky určené ke zpracování pomocí nástroje JPub mohou být uvedeny v souboru -input"},
   {"m1106", "Požadována je následující volba: "},
   {"m1107", "   -props=<soubor vlastností, z kterého budou zavedeny volby>"},
   {"m1108", "   -driver=<ovladač JDBC>"},
   {"m1109", "   -input=<vstupní soubor>"},
   {"m1110", "   -sql=<seznam entit sql>"},
   {"m1111", "Další volby:"},
   {"m1112", "   -case=mixed|same|lower|upper"},
   {"m1113", "   -errors=<výstupní soubor chyb>"},
   {"m1114", "   -implements=customdatum|sqldata"},
   {"m1115", "    (zda generované třídy implementují oracle.sql.CustomDatum nebo java.sql.SQLData)"},
   {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
   {"m1117", "   -dir=<základní adresář pro generované soubory Java>"},
   {"m1118", "   -outtypes=<soubor outtype>"},
   {"m1119", "   -package=<název balíčku>"},
   {"m1120", "   -omit_schema_names"},
   {"m1121", "   -url=<JDBC-URL>"},
   {"m1122", "   -user=<uživatelské jméno>/<heslo>"},
   {"m1123", "   Stačí, když obsah souboru -input bude následující"},
   {"m1124", "      Osoba SQL"},
   {"m1125", "      Zaměstnanec SQL"},
   {"m1126", "   Typy a balíky určené ke zpracování pomocí nástroje JPub mohou být také vypsány pomocí volby -sql"},
   {"m1127", "   Například -sql=a,b:c,d:e:f je ekvivalentní s těmito záznamy souboru -input:"},
   {"m1128", "      SQL a"},
   {"m1129", "      SQL b AS c"},
   {"m1130", "      SQL d GENERATE e AS f"},
   {"m1131", "      (výchozí: oracle.jdbc.driver.OracleDriver)"},
   {"m1132", "      (výchozí: jdbc:oracle:oci8:@)"},
   {"m1133", "   -methods=none|named|all"},
   {"m1134", "   -builtintypes=jdbc|oracle"},
   {"m1135", "   -lobtypes=oracle|jdbc"},
   {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
   {"m1137", "   -usertypes=oracle|jdbc"},
   {"m1138", "   Následující čtyři možnosti určují, které typy Java se vytvoří"},
   {"m1139", "   pro reprezentaci typů uživatelsky definovaných SQL, číselných, lobových nebo jiných typů:"},
   {"m1150", "   -compatible=ORAData|CustomDatum"},
   {"m1151", "   -access=public|protected|package"},
   {"m1152", "   -context=generated|DefaultContext"}
  };
  
  /**
   * Returns content of this ListResourceBundle
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, and ListResourceBundle builds its lookup
    // table from it, so changes to the texts belong in the initializer above.
    return contents;
  }
}
