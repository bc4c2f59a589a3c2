/*
 * Holds the German wording of the message set as a ListResourceBundle table, keyed by the strings
 * a caller passes to getString. ListResourceBundle obtains the rows through getContents and
 * indexes them by key, so no parsing happens here. Purely numeric keys cover errors and warnings.
 * Keys starting with "t" provide the version banner and each line of the option help listing.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The "_de" suffix is what lets ResourceBundle.getBundle pick this class for German locales.
 * Lookups of keys it lacks continue in the parent bundle and end in MissingResourceException when
 * no bundle supplies them.
 */
public class OTTMessagesText_de extends ListResourceBundle
{
  /**
   * Returns the static array directly; it is the only data this bundle exposes.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {

    {"1101", "FEHLER: Kein CODE angegeben"},
    {"1102", "FEHLER: Keine OUTTYPE-Datei angegeben"},
    {"1103", "FEHLER: Option {0}={1} ist ung\u00FCltig"},
    {"1104", "FEHLER: Configuration-Datei \"{0}\" kann nicht gelesen werden"},
    {"1105", "Zu \u00FCbersetzender Attributname {0} wurde in Typ {1} nicht gefunden"},
    {"1106", "Angegebener typename ist zu lang"},
    {"1107", "FEHLER: In der INTYPE-Datei wurden keine Typspezifikationen gefunden"},
    {"1108", "WARNUNG: {0} wurde ignoriert. Kann nur mit CODE=CPP benutzt werden"},
    {"1109", "FEHLER: CODE=CPP und obligatorischer Parameter MAPFILE fehlen"},
    {"1110", "FEHLER: Obligatorischer Parameter HFILE fehlt"},
    {"1113", "FEHLER: Keine Typen in Schema gefunden"},
    {"1114", "FEHLER: Obligatorischer Parameter CPPFILE fehlt"},
    {"1115", "FEHLER: Option {0}={1} ist ung\u00FCltig"},
    {"1116", "FEHLER: Sie m\u00FCssen eine INTYPE-Datei mit SCHEMA_NAMES=FROM_INTYPE angeben"},
    {"1117", "Fehler vom Subsystem berichtet:\n{0} "},
    {"1118", "Verbindung kann nicht registriert werden"},
    {"1119", "Ein oder mehrere Zeichen in dem Namen {0} waren keine zul\u00E4ssigen Zeichen f\u00FCr Bezeichner"},
    {"1120", "Keines der Zeichen in dem Namen {0} war ein zul\u00E4ssiges Zeichen f\u00FCr Bezeichner"},
    {"1121", "Ein oder mehrere Zeichen in dem Attributnamen {0} waren keine zul\u00E4ssigen Zeichen f\u00FCr Bezeichner"},

    {"t1100", "OTT: Release 9.0.0.0.0 - Production am {0}"},
    {"t1101", "(c) Copyright 1999 Oracle Corporation.  Alle Rechte vorbehalten."},
    {"t1102", "Standardoptionswerte des Systems aus: {0}"},
    {"t1103", "Option Name    Aktueller Wert  Beschreibung"},
    {"t1104", "-------------------------------------------------------------------------------"},
    {"t1105", "case           same           erforderliche Konvertierung der Schreibweise bei \u00DCbersetzung von Datenbanknamen"},
    {"t1107", "code           *none*         Host-Sprache, f\u00FCr die Code generiert werden soll"},
    {"t1109", "config         *none*          Name der Konfigurations- und Parameter-Spezifikationsdatei"},
    {"t1111", "errtype        *none*         Name der Listendatei f\u00FCr Dateityp-Fehlermeldungen"},
    {"t1113", "hfile          *none*         Name der standardm\u00E4\u00DFigen include-Datei f\u00FCr generierte Deklarationen"},
    {"t1115", "initfile       *none*        Name der Quelldatei f\u00FCr die Initialisierungsfunktion"},
    {"t1117", "initfunc       *none*         Name der Initialisierungsfunktion"},
    {"t1118", "intype         *none*         Name der Eingabedatei f\u00FCr Typ-Informationen"},
    {"t1119", "outdir         *none*         Verzeichnis, in dem generierte Quelldateien gespeichert sind"},
    {"t1121", "outtype        *none*         Name der Ausgabedatei f\u00FCr Typ-Informationen"},
    {"t1122", "schema_names   always         Angabe, wann Schemanamen in outtype-Datei geschrieben werden"},
    {"t1123", "userid         *none*         DB-Adresse in Form von Benutzername/Kennwort [@dbname]"},
    {"t1124", "attraccess     protected      Zugriff f\u00FCr generierte Attribute [*]"},
    {"t1125", "cppfile        *none*         Name der Quelldatei f\u00FCr Implementierungen der  C++ Methode [*]"},
    {"t1127", "mapfile        *none*        Name der Quelldatei f\u00FCr Map-Registrierungsfunktion [*]"},
    {"t1129", "mapfunc        *none*         Name der Map-Registrierungsfunktion [*]"},
    {"t1130", "unicode        false          Angabe, ob Unicode-Typen f\u00FCr Zeichen-Datentypen  [*] benutzt werden sollen"},
    {"t1132", "\"[*]\" gibt an, dass diese Option nur f\u00FCr die C++ Host-Sprache (code=cpp) zul\u00E4ssig ist"},
    {"t1133", "transitive     true           Angabe, ob Typ-Abh\u00E4ngigkeiten, die nicht in der Intype-Datei erw\u00E4hnt werden, \u00FCbersetzt werden sollen"},

  };
}
