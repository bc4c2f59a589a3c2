/*
 * Gives Spanish text for each message key as a ListResourceBundle whose only content is a static
 * table of key/text pairs returned by getContents. The library reads that table on the first
 * lookup and answers later getString calls from it. Numeric keys name error and warning messages,
 * several taking {0} or {1} arguments. Keys prefixed with "t" supply the banner and the lines of
 * the option help table that follows the header t1103.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class through the "_es" suffix on the base name for
 * Spanish locales. If a key is not in this table, the search moves on to the parent bundle.
 */
public class OTTMessagesText_es extends ListResourceBundle
{
  /**
   * Returns the shared static table as is, so each instance reports the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {

    {"1101", "ERROR: No se ha especificado CODE"},
    {"1102", "ERROR: No se ha especificado el archivo OUTTYPE"},
    {"1103", "ERROR: La opci\u00F3n {0}={1} no es v\u00E1lida"},
    {"1104", "ERROR: No se ha podido leer el archivo Configuration \"{0}\""},
    {"1105", "No se ha encontrado el nombre de atributo {0} a traducir en el tipo {1}"},
    {"1106", "El nombre de tipo especificado es demasiado largo"},
    {"1107", "ERROR: No se han encontrado especificaciones de tipo en el archivo INTYPE"},
    {"1108", "ADVERTENCIA: Se ha ignorado {0}. S\u00F3lo se puede utilizar con CODE=CPP"},
    {"1109", "ERROR: Faltan CODE=CPP y el par\u00E1metro necesario MAPFILE"},
    {"1110", "ERROR: Falta el par\u00E1metro necesario HFILE"},
    {"1113", "ERROR: No se han encontrado tipos en el esquema"},
    {"1114", "ERROR: Falta el par\u00E1metro necesario CPPFILE"},
    {"1115", "ERROR: La opci\u00F3n {0}={1} no es v\u00E1lida"},
    {"1116", "ERROR: Debe especificar un archivo INTYPE con SCHEMA_NAMES=FROM_INTYPE"},
    {"1117", "Error notificado por el subsistema:\n{0} "},
    {"1118", "No se ha podido registrar la conexi\u00F3n"},
    {"1119", "Uno o m\u00E1s caracteres del nombre {0} no eran caracteres de identificador v\u00E1lidos"},
    {"1120", "Ninguno de los caracteres del nombre {0} eran caracteres de identificador v\u00E1lidos"},
    {"1121", "Uno o m\u00E1s caracteres del nombre de atributo {0} no eran caracteres de identificador v\u00E1lidos"},

    {"t1100", "OTT: Versi\u00F3n 9.0.0.0.0 - Producci\u00F3n en {0}"},
    {"t1101", "(c) Copyright 1999 Oracle Corporation. Todos los Derechos Reservados."},
    {"t1102", "Valores de la opci\u00F3n por defecto del sistema tomados de: {0}"},
    {"t1103", "Nombre de la Opci\u00F3n    Valor Actual  Descripci\u00F3n"},
    {"t1104", "-------------------------------------------------------------------------------"},
    {"t1105", "case           same           qu\u00E9 tipo de conversi\u00F3n de may\u00FAsculas/min\u00FAsculas hacer al traducir nombres de bases de datos"},
    {"t1107", "code           *ninguno*         lengua de host para la que se va a generar el c\u00F3digo"},
    {"t1109", "config         *ninguno*         nombre del archivo de especificaci\u00F3n de par\u00E1metro y configuraci\u00F3n"},
    {"t1111", "errtype        *ninguno*         nombre del archivo de lista para los mensajes de error de archivo de tipos"},
    {"t1113", "hfile          *ninguno*         nombre del archivo de inclusi\u00F3n por defecto para las declaraciones generadas"},
    {"t1115", "initfile       *ninguno*         nombre del archivo de origen para la funci\u00F3n de inicializaci\u00F3n"},
    {"t1117", "initfunc       *ninguno*         nombre de la funci\u00F3n de inicializaci\u00F3n"},
    {"t1118", "intype         *ninguno*         nombre del archivo de entrada para la informaci\u00F3n de tipos"},
    {"t1119", "outdir         *ninguno*         directorio en el que se colocan los archivos de origen generados"},
    {"t1121", "outtype        *ninguno*         nombre del archivo de salida para la informaci\u00F3n de tipos"},
    {"t1122", "schema_names   siempre         cu\u00E1ndo escribir los nombres de esquema en el archivo outtype"},
    {"t1123", "userid         *ninguno*         una cadena de conexi\u00F3n de nombre de usuario/contrase\u00F1a [@dbname]"},
    {"t1124", "attraccess     protected      acceso a los atributos generados [*]"},
    {"t1125", "cppfile        *ninguno*         nombre del archivo de origen para las implementaciones de m\u00E9todo C++ [*]"},
    {"t1127", "mapfile        *ninguno*         nombre del archivo de origen para la funci\u00F3n de registro de mapas [*]"},
    {"t1129", "mapfunc        *ninguno*         nombre de la funci\u00F3n de registro de mapas [*]"},
    {"t1130", "unicode        false          se deben utilizar los tipos unicode por los tipos de datos character [*]"},
    {"t1132", "\"[*]\" indica que esta opci\u00F3n es v\u00E1lida s\u00F3lo para el lenguaje del host C++ (code=cpp)"},
    {"t1133", "transitive     true           se deben traducir las dependencias de tipo no mencionadas en el archivo intype"},

  };
}
