/*
 * Supplies the German texts for the tool's error, warning and usage messages, selected by
 * ResourceBundle.getBundle for a German locale from the _de suffix of the class name. The only
 * state is one static table of key and text pairs, which getContents hands to the inherited
 * ListResourceBundle code. That code turns the pairs into a lookup table and answers getString or
 * getObject from it. Numeric keys map to diagnostics whose {0}, {1} and {2} slots are left for the
 * caller to fill, while keys beginning with m are fixed lines of the usage text, printed in
 * sequence.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * If a key is not in this table, lookup moves on to any parent bundle of the locale chain, and
 * getString throws MissingResourceException when no bundle defines it.
 */
public class JPubMessagesText_de extends ListResourceBundle
{
  static final Object[][] contents = {
   {"105", "FEHLER: Method \"{0}\" wurde nicht generiert, weil sie einen Typ verwendet, der aktuell nicht unterst\u00FCtzt wird"},
   {"107", "FEHLER: Option -methods={0} ist ung\u00FCltig"},
   {"108", "FEHLER: Option -case={0} ist ung\u00FCltig"},
   {"109", "FEHLER: Option -implements={0} ist ung\u00FCltig"},
   {"110", "FEHLER: Option -mapping={0} ist ung\u00FCltig"},
   {"112", "FEHLER: Option -numbertypes={0} ist ung\u00FCltig"},
   {"113", "FEHLER: Option -lobtypes={0} ist ung\u00FCltig"},
   {"114", "FEHLER: Option -builtintypes={0} ist ung\u00FCltig"},
   {"117", "FEHLER: F\u00FCr Paket {0} wurde nichts generiert, weil \"-methods=true\" nicht angegeben wurde"},
   {"119", "FEHLER: Option -usertypes={0} ist ung\u00FCltig"},
   {"121", "FEHLER: Properties-Datei \"{0}\" kann nicht gelesen werden"},
   {"122", "WARNUNG: Sie haben SQLData-Klassen angefordert, die m\u00F6glicherweise nicht portierbar sind"},
   {"126", "INTERNER FEHLER: Nicht \u00FCbereinstimmender Methoden-Index f\u00FCr Typ {0}. {1} Methoden erwartet, {2} Methoden gefunden"},
   {"130", "FEHLER: Array-Elementtyp {0} wird nicht unterst\u00FCtzt"},
   {"131", "SQLException: {0} beim Registrieren von {1} als JDBC-Treiber"},
   {"132", "{0} kann nicht als  JDBC-Treiber registriert werden"},
   {"150", "Ung\u00FCltiger Wert f\u00FCr -compatible: {0}. Muss auf ORAData oder CustomDatum festgelegt werden."},
   {"151", "Ung\u00FCltiger Wert f\u00FCr  -access: {0}. Muss auf public, protected oder package festgelegt werden."},
   {"152", "Warnung: oracle.sql.ORAData Schnittstelle wird von diesem JDBC-Treiber nicht unterst\u00FCtzt. Stattdessen Zuordnung zu oracle.sql.CustomDatum. Verwenden Sie -compatible=CustomDatum, um diese Meldung in Zukunft zu vermeiden."},
   {"153", "Ung\u00FCltiger Wert f\u00FCr -context: {0}. Muss auf generated oder DefaultContext festgelegt werden."},
   {"m1092", "   Eine Typspezifikation besteht aus einem bis drei durch Doppelpunkt getrennte Namen."},
   {"m1093", "   Der erste Name ist der zu \u00FCbersetzende SQL-Typ."},
   {"m1094", "   Der optionale zweite Name ist die entsprechende Java-Klasse."},
   {"m1095", "   Der optionale dritte Name ist die von JPub generierte Klasse,"},
   {"m1096", "   wenn sie sich vom zweiten Namen unterscheidet."},
   {"m1097", "   Zum Beispiel:"},
   {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
   {"m1099", "   -encoding=<Java-Codierung von Datei -input und generierten Dateien>"},
   {"m1100", "JPub: Java Object Type Publisher, Version 9.0.0.0.0 Beta"},
   {"m1101", "Aufruf:"},
   {"m1102", "   jpub <Optionen>"},
   {"m1103", "JPub generiert Java- oder SQLJ-Quellcode f\u00FCr die folgenden SQL-Entit\u00E4ten:"},
   {"m1104", "   Objekttypen, Collection-Typen und Pakete."},
   {"m1105", "   Typen und Pakete, die von JPub verarbeitet werden sollen, k\u00F6nnen in der -input-Datei aufgef\u00FChrt werden"},
   {"m1106", "Die folgende Option ist obligatorisch:"},
   {"m1107", "   -props=<Attributdatei, aus der Optionen geladen werden sollen>"},
   {"m1108", "   -driver=<JDBC-Driver>"},
   {"m1109", "   -input=<Eingabedatei>"},
   {"m1110", "   -sql=<Sql-Entit\u00E4tsliste>"},
   {"m1111", "Weitere Optionen sind:"},
   {"m1112", "   -case=mixed|same|lower|upper"},
   {"m1113", "   -errors=<Fehler Ausgabedatei>"},
   {"m1114", "   -implements=customdatum|sqldata"},
   {"m1115", "    (unabh\u00E4ngig davon, ob generierte Klassen oracle.sql.CustomDatum oder java.sql.SQLData implementieren)"},
   {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
   {"m1117", "   -dir=<Hauptverzeichnis f\u00FCr generierte Java-Dateien>"},
   {"m1118", "   -outtypes=<outtype-Datei>"},
   {"m1119", "   -package=<Paketname>"},
   {"m1120", "   -omit_schema_names"},
   {"m1121", "   -url=<JDBC-URL>"},
   {"m1122", "   -user=<Benutzername>/<Kennwort>"},
   {"m1123", "   Der Inhalt der Datei -input kann einfach nur aus folgenden Elementen bestehen:"},
   {"m1124", "      SQL Person"},
   {"m1125", "      SQL Employee"},
   {"m1126", "   Von JPub zu verarbeitende Typen und Pakete k\u00F6nnen auch mit der Option -sql aufgelistet werden"},
   {"m1127", "   -sql=a,b:c,d:e:f ist z.B. gleichbedeutend mit den Eintr\u00E4gen in der Datei -input:"},
   {"m1128", "      SQL a"},
   {"m1129", "      SQL b AS c"},
   {"m1130", "      SQL d GENERATE e AS f"},
   {"m1131", "      (Standardwert: oracle.jdbc.driver.OracleDriver)"},
   {"m1132", "      (Standardwert: jdbc:oracle:oci8:@)"},
   {"m1133", "   -methods=none|named|all"},
   {"m1134", "   -builtintypes=jdbc|oracle"},
   {"m1135", "   -lobtypes=oracle|jdbc"},
   {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
   {"m1137", "   -usertypes=oracle|jdbc"},
   {"m1138", "   Mit den vier folgenden Optionen wird bestimmt, welche Java-Typen zur Darstellung"},
   {"m1139", "   von SQL-, benutzerdefinierten, numerischen, Lob- und anderen Typen generiert werden:"},
   {"m1150", "   -compatible=ORAData|CustomDatum"},
   {"m1151", "   -access=public|protected|package"},
   {"m1152", "   -context=generated|DefaultContext"}
  };
  
  /**
   * Returns content of this ListResourceBundle
   */
  public Object[][] getContents()
  {
    // Gives back the shared static array rather than a copy; ListResourceBundle builds its lookup
    // table from this array.
    return contents;
  }
}
