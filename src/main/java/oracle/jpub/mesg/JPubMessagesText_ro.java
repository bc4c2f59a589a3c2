/*
 * Holds the Romanian text for the JPub error, warning and usage messages, keyed so that
 * ResourceBundle lookups for the ro locale resolve to it. ResourceBundle.getBundle loads this
 * class by its locale suffix and calls getContents once, after which getString or getObject
 * answers from the cached pairs. Numeric keys name diagnostic messages that take arguments through
 * numbered placeholders, while keys with an "m" prefix name single lines of the help screen. Keys
 * absent here fall through to the parent bundle, if the lookup chain has one.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Only the table is supplied here, because key enumeration and lookup are inherited from
 * ListResourceBundle, which builds its map from getContents.
 */
public class JPubMessagesText_ro extends ListResourceBundle
{
  /**
   * Hands back the shared static array, and ListResourceBundle copies the pairs into its own
   * lookup map on first use, so this method is not called on every lookup.
   */
  public Object[][] getContents() { return contents; }
  
  /**
   * Every row needs exactly two elements, the key first and the message second. A shorter row or a
   * null element makes the loading of the whole bundle throw, and a duplicate key lets the later
   * row win. Placeholders must line up with the arguments passed by position. For key "131", {0}
   * is the exception text and {1} the driver name, and for "126", {0}, {1} and {2} are the type,
   * the expected count and the found count. Whitespace at the start of the "m" entries is kept as
   * written, so changing it shifts the printed help columns.
   */
  static final Object contents[][] = 
  {
    {"105", "EROARE: Metoda \"{0}\" nu a fost generată deoarece utilizează un tip care nu este curent acceptat"},
    {"107", "EROARE: Opţiunea -methods={0} nu este validă"},
    {"108", "EROARE: Opţiunea -case={0} nu este validă"},
    {"109", "EROARE: Opţiunea -implements={0} nu este validă"},
    {"110", "EROARE: Opţiunea -mapping={0} nu este validă"},
    {"112", "EROARE: Opţiunea -numbertypes={0} nu este validă"},
    {"113", "EROARE: Opţiunea -lobtypes={0} nu este validă"},
    {"114", "EROARE: Opţiunea -builtintypes={0} nu este validă"},
    {"117", "EROARE: Nu s-a generat nimic pentru pachetul {0} deoarece \"-methods=true\" nu a fost specificată"},
    {"119", "EROARE: Opţiunea -usertypes={0} nu este validă"},

    {"121", "EROARE: Nu s-a putut citi fişierul Proprietăţi \"{0}\""},
    {"122", "AVERTISMENT: Aţi solicitat clase SQLData care este posibil să nu fie portabile"},

    {"126", "EROARE INTERNĂ: Neconcordanţă în indexul metodei pentru tipul {0}. Se aşteptau metodele {1}, s-au găsit metodele {2}"},
    {"130", "EROARE: Tipul de element matrice {0} nu este acceptat"},
    {"131", "Excepţie SQL: {0} la înregistrarea lui {1} ca driver JDBC"},
    {"132", "Nu s-a putut înregistra {0} ca driver JDBC"},
    {"150", "Valoare nevalidă pentru -compatible: {0}. Aceasta trebuie setată la ORAData sau CustomDatum."},
    {"151", "Valoare nevalidă pentru  -access: {0}. Aceasta trebuie setată la public, protejată sau pachet."},
    {"152", "Avertisment: Interfaţa oracle.sql.ORAData nu este acceptată de acest driver JDBC. Mapaţi la oracle.sql.CustomDatum. Utilizaţi -compatible=CustomDatum pentru a evita în viitor acest mesaj."},
    {"153", "Valoare nevalidă pentru  -context: {0}. Aceasta trebuie setată la generată sau la DefaultContext."},

    { "m1092", "   Type-spec constă în unul până la trei nume separate prin două puncte (:)."},
    { "m1093", "   Primul nume este tipul SQL de tradus."},
    { "m1094", "   Al doilea nume (opţional) este clasa Java corespunzătoare."},
    { "m1095", "   Al treilea nume (opţional) este clasa generată de JPub,"},
    { "m1096", "   dacă este diferit de al doilea nume."},
    { "m1097", "   De exemplu:"},
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    { "m1099", "   -encoding=<Codificarea Java pentru fişierul -input şi fişierele generate>"},
    { "m1100", "JPub: Java Object Type Publisher, versiunea 9.0.0.0.0 Beta"},
    { "m1101", "Invocare:"},
    { "m1102", "   jpub <opţiuni>"},
    { "m1103", "JPub generează cod sursă Java sau SQLJ pentru următoarele entităţi SQL:"},
    { "m1104", "   tipuri de obiecte, tipuri de colecţii şi pachete."},
    { "m1105", "   Tipurile şi pachetele care urmează să fie procesate de JPub pot fi listate în fişierul -input"},
    { "m1106", "Sunt obligatorii următoarele opţiuni: "},
    { "m1107", "   -props=<fişier de proprietăţi din care se încarcă opţiunile>"},
    { "m1108", "   -driver=<driver JDBC>"},
    { "m1109", "   -input=<fişier de intrare>"},
    { "m1110", "   -sql=<lista de entităţi sql>"},
    { "m1111", "Alte opţiuni sunt:"},
    { "m1112", "   -case=mixed|same|lower|upper"},
    { "m1113", "   -errors=<fişier de ieşire erori>"},
    { "m1114", "   -implements=customdatum|sqldata"},
    { "m1115", "    (dacă clasele generate implementează oracle.sql.CustomDatum sau java.sql.SQLData)"},
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc"},
    { "m1117", "   -dir=<director bază pentru fişierele Java generate>"},
    { "m1118", "   -outtypes=<fişier outtype>"},
    { "m1119", "   -package=<nume pachet>"},
    { "m1120", "   -omit_schema_names"},
    { "m1121", "   -url=<URL JDBC>"},
    { "m1122", "   -user=<nume-utilizator>/<parolă>"},
    { "m1123", "   Conţinutul fişierului -input poate fi simplu:"},
    { "m1124", "      SQL Persoană"},
    { "m1125", "      SQL Angajat"},
    { "m1126", "   Tipurile şi pachetele care urmează să fie procesate de JPub pot fi listate şi prin utilizarea opţiunii -sql"},
    { "m1127", "   De exemplu, succesiunea -sql=a,b:c,d:e:f este echivalentă cu următoarele intrări în fişierul -input:"},
    { "m1128", "      SQL a"},
    { "m1129", "      SQL b AS c"},
    { "m1130", "      SQL d GENERATE e AS f"},
    { "m1131", "      (prestabilit: oracle.jdbc.driver.OracleDriver)"},
    { "m1132", "      (prestabilit: jdbc:oracle:oci8:@))"},
    { "m1133", "   -methods=none|named|all"},
    { "m1134", "   -builtintypes=jdbc|oracle"},
    { "m1135", "   -lobtypes=oracle|jdbc"},
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    { "m1137", "   -usertypes=oracle|jdbc"},
    { "m1138", "   Următoarele patru opţiuni determină care tipuri Java sunt generate"},
    { "m1139", "   pentru a reprezenta tipurile SQL definite de utilizator, numerice, lob, şi alte tipuri:"},
    { "m1150", "   -compatible=ORAData|CustomDatum"},
    { "m1151", "   -access=public|protected|package"},
    { "m1152", "   -context=generated|DefaultContext"}

  };

}
