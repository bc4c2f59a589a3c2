/*
 * Supplies Catalan text for the OTT tool's messages as a resource bundle: ListResourceBundle reads
 * the key/value pairs returned by getContents and answers getString lookups from them. Keys made
 * only of digits hold error and warning messages. Keys starting with "t" hold banner lines and the
 * rows of the option help table. Values containing {0} or {1} are patterns whose arguments the
 * caller fills in.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The _ca suffix is what lets ResourceBundle.getBundle pick this class when the requested locale's
 * language is Catalan.
 */
public class OTTMessagesText_ca extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, and ListResourceBundle builds its lookup
   * table from it on first access.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}. Keys must stay unique because ListResourceBundle stores them in a
   * map, so a repeated key would make one row overwrite the other. In patterns that take
   * arguments, an apostrophe is written twice because java.text.MessageFormat treats a single one
   * as a quote: "L''opció {0}={1} és incorrecta" with arguments code and xyz becomes "L'opció
   * code=xyz és incorrecta". Rows t1105 to t1133 pad the option name and default value into
   * fixed-width columns so they line up under the t1103 header and the t1104 rule, so keep that
   * padding when editing.
   */
  static final Object[][] contents =
  {
    {"1101", "ERROR: No hi ha cap CODE especificat"},
    {"1102", "ERROR: No hi ha cap fitxer OUTTYPE especificat"},
    {"1103", "ERROR: L''opció {0}={1} és incorrecta"},
    {"1104", "ERROR: No es pot llegir el fitxer de Configuració \"{0}\""},
    {"1105", "El nom d''atribut {0} que es convertirà no s''ha trobat al tipus {1}"},
    {"1106", "El nom de tipus especificat és massa llarg"},
    {"1107", "ERROR: No s'han trobat especificacions de tipus al fitxer INTYPE"},
    {"1108", "AVÍS: {0} s''ha ignorat. Només es pot utilitzar amb CODE=CPP"},
    {"1109", "ERROR: Falta CODE=CPP i el paràmetre obligatori MAPFILE"},
    {"1110", "ERROR: Falta el paràmetre obligatori HFILE"},
    {"1113", "ERROR: No s'han trobat tipus a l'esquema"},
    {"1114", "ERROR: Falta el paràmetre obligatori CPPFILE"},
    {"1115", "ERROR: L''opció {0}={1} és incorrecta"},
    {"1116", "ERROR: Heu d'especificar un fitxer INTYPE amb SCHEMA_NAMES=FROM_INTYPE"},
    {"1117", "Error indicat pel subsistema:\n{0} "},
    {"1118", "No es pot registrar la connexió"},
    {"1119", "Un o més caràcters del nom {0} no eren caràcters d''identificador legals"},
    {"1120", "Cap dels caràcters del nom {0} eren caràcters d''identificador legals"},
    {"1121", "Un o més caràcters del nom d''atribut {0} no eren caràcters d''identificador legals"},
    {"t1100", "OTT: Release 9.0.0.0.0 - Producció a {0}"},
    {"t1101", "(c) Copyright 1999 Oracle Corporation. Reservats tots els drets."},
    {"t1102", "Valors predeterminats d''opcions del sistema extrets de: {0}"},
    {"t1103", "Opció  Nom     Actual Valor  Descripció" },
    {"t1104", "-------------------------------------------------------------------------------" },
    {"t1105", "case           same           quin tipus de conversió de casos es realitzarà quan es converteixin noms de base de dades"},
    {"t1107", "code           *none*         el llenguatge de host per al qual es genera el codi"},
    {"t1109", "config         *none*         el nom del fitxer d'especificació de paràmetres i de configuració"},
    {"t1111", "errtype        *none*         el nom del fitxer de llista per als missatges d'error dels fitxers de tipus"},
    {"t1113", "hfile          *none*         el nom del fitxer include predeterminat per a les declaracions generades"},
    {"t1115", "initfile       *none*         el nom del fitxer d'origen per a la funció d'inicialització"},
    {"t1117", "initfunc       *none*         el nom de la funció d'inicialització"},
    {"t1118", "intype         *none*         el nom del fitxer input per a la informació de tipus"},
    {"t1119", "outdir         *none*         el directori on es col·loquen els fitxers d'origen generats"},
    {"t1121", "outtype        *none*         el nom del fitxer de sortida per a la informació de tipus"},
    {"t1122", "schema_names   always         quan s'han d'escriure noms d'esquema al fitxer outtype"},
    {"t1123", "userid         *none*         una cadena de connexió de nom_usuari/contrasenya [@dbname]"},
    {"t1124", "attraccess     protected      accés per als atributs generats [*]"},
    {"t1125", "cppfile        *none*         el nom del fitxer d'origen per a implementacions de mètode C++ [*]"},
    {"t1127", "mapfile        *none*         el nom del fitxer d'origen per a la funció de registre d'assignacions [*]"},
    {"t1129", "mapfunc        *none*         el nom de la funció de registre d'assignacions [*]"},
    {"t1130", "unicode        false          s'han d'utilitzar tipus unicode per als tipus de dades de caràcters [*]"},
    {"t1132", "\"[*]\" indica aquesta opció legal només per al llenguatge de host C++ (code=cpp)"},
    {"t1133", "transitive     true           s'han de convertir les dependències de tipus no mencionades al fitxer intype"}
  };
}
