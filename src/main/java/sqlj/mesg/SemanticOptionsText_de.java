/*
 * Supplies German text for option value ranges and descriptions, plus the words for default and
 * nodefault, as a ListResourceBundle that ResourceBundle.getBundle can select for a de locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so each lookup goes through the map that the
 * base class builds from getContents.
 */
public class SemanticOptionsText_de extends ListResourceBundle
{

  /**
   * The Object[][] that gives key-message pairs.
   **/
  public Object[][] getContents()
  {
    // Returned without copying, so the caller gets the same array object that the static field
    // holds.
    return contents;
  }

  /**
   * Every message is a plain string, and the escaped quotes in default-url-prefix.description only
   * put the jdbc: prefix into the text; none of these messages has a MessageFormat placeholder.
   */
  static final Object[][] contents = 
  {
    { "default", "Standardwert" },
    { "nodefault", "Kein Standardwert" },
    { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
    { "warn.description", "Flag oder Liste mit Flags für Ein-/Ausschalten von Optionen. Flags werden folgerichtig verarbeitet." },
    { "online.range", "java Klassenname oder Liste mit Klassennamen" },
    { "online.description", "SQLChecker-Implementierungen, die zur Online-Prüfung registriert werden. Können mit einem Verbindungskontext gekennzeichnet werden." },
    { "offline.range", "java Klassenname" },
    { "offline.description", "SQLChecker -Implementierungen, die zur Offline-Prüfung registriert werden. Können mit einem Verbindungskontext gekennzeichnet werden." },
    { "driver.range", "java Klassenname oder Liste mit Klassennamen" },
    { "driver.description", "JDBC-Treiber, die registriert werden." },
    { "cache.range", "Boolescher Wert (yes,no, true,false, on,off, 1,0)" },
    { "cache.description", "Angabe, ob Caching von SQL-Prüfergebnissen benutzt werden soll, um Datenbankverbindungen zu vermeiden" },
    { "default-url-prefix.range", "JDBC URL-Präfix" },
    { "default-url-prefix.description", "Die Zeichenfolge, die als Präfix für URLs benutzt werden soll, die nicht mit \"jdbc:\" beginnen. Wenn diese Folge leer ist, werden keine Präfixe verwendet." },
    { "user.description", "Name des Datenbankbenutzers. Kann mit einem Verbindungskontext gekennzeichnet werden. Bei Angabe eines nicht-leeren Wertes für diese Option wird die Online-Prüfung eingeschaltet." },
    { "password.description", "Kennwort für Datenbankbenutzer. Wird interaktiv abgefragt, wenn nicht angegeben. Kann mit einem Verbindungskontext gekennzeichnet werden." },
    { "url.description", "JDBC URL für den Aufbau einer Datenbankverbindung. Kann mit einem Verbindungskontext gekennzeichnet werden." },
  };
}
