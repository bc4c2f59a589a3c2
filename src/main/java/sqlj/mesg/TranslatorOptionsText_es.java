/*
 * Supplies the Spanish strings for the translator options, resolved by ResourceBundle through the
 * _es suffix. A country-specific Spanish locale, such as es with a country code, falls back to
 * this class when no class for that exact locale exists. Each text is reached by a key made of an
 * option name plus .range or .description. The cause and action keys provide the labels for
 * explanation lines. The static table is the only data, and getContents is the single method
 * through which ListResourceBundle reads it.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/** 
 * Spanish texts for the translator options: the cause/action
 * labels and, per option, its value range and description.
 */
public class TranslatorOptionsText_es extends ListResourceBundle {
  /**
   * Returns the key/text pairs of this bundle.
   */
  public Object[][] getContents() {
    // Returns the shared table to ListResourceBundle, which walks its rows once on the first key
    // request and stores them in a map. Every later lookup on this instance is served from that
    // map. Returning the field directly keeps one array for all instances of this class.
    return contents;
  }
   
 
/**
 * Every row has two elements, a String key and its String text. Keys must match the ones callers
 * build exactly, because ResourceBundle lookups compare keys case-sensitively. A key spelled
 * differently here would simply not be found, and the lookup would move to the parent bundle.
 * Worked example: getString("encoding.description") returns the sentence that names the
 * file.encoding system property. The quotes around that property name come from backslash-quote
 * escapes in the literal.
 */
static final Object[][] contents = {
    { "cause",                          "Causa:" },
    { "action",                         "Acci\u00f3n:" },
    { "help.description",               "show help synopsis" },
    { "version.description",            "show the build version" },
    { "props.range",                    "nombre de archivo" },
    { "props.description",              "the name of a property file from which to load options" },
    { "compile.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compile.description",            "Activar o desactivar la compilaci\u00f3n de los archivos Java generados" },
    { "profile.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "profile.description",            "Activar o desactivar personalizaci\u00f3n de perfil" },
    { "status.range",                   "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "status.description",             "Activar o desactivar el estado mostrado inmediato de procesamiento SQLJ" },
    { "log.range",                      "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "log.description",                "Indicador que permite al usuario transferir el logs del compilador java para la asignaci\u00f3n de n\u00fameros de l\u00ednea" },
    { "v.range",                        "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "v.description",                  "Informaci\u00f3n de asignaci\u00f3n de l\u00ednea verbose de solicitud" },
    { "linemap.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description",            "Activar o desactivar la instrumentaci\u00f3n de los archivos de clase con n\u00fameros de l\u00ednea de los archivos de origen sqlj." },
    { "jdblinemap.range",               "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description",         "Funcionalidad similar a -linemap, excepto en que se utiliza un nombre de archivo Java y que el archivo .sqlj se copia en el archivo .java. Esto permite utilizar JDB en las clases instrumentadas." },
    { "checksource.range",              "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description",        "Activar o desactivar la comprobaci\u00f3n de archivos de origen (.sqlj y .java) al resolver tipos." },
    { "checkfilename.range",            "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description",      "Activar o desactivar la verificaci\u00f3n de que el nombre de archivo de origen de una clase p\u00fablica corresponde al nombre de la clase Java." },
    { "codegen.range",                  "ISO, Oracle o un nombre de clase Java" },
    { "codegen.description",            "Designaci\u00f3n de un generador de c\u00f3digo. El nombre ansi es sin\u00f3nimo de ISO. Tambi\u00e9n puede ser el nombre de una clase Java que implementa sqlj.framework.codegen.CodeGeneratorFactory. Se utiliza para generar archivos .java y .ser a partir del c\u00f3digo .sqlj." },
    { "explain.range",                  "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "explain.description",            "Activar o desactivar explicaciones de causa/acci\u00f3n en los mensajes de error." },
    { "ser2class.range",                "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",          "Activar o desactivar la conversi\u00f3n de perfiles serializados en archivos de clase. Esto puede ser necesario para ejecutar los ejecutables SQLJ en algunos exploradores." },
    { "encoding.range",                 "codificaciones Java" },
    { "encoding.description",           "Especifica la codificaci\u00f3n de entrada y salida de los archivos de origen. Si no se especifica esta opci\u00f3n, se utiliza la codificaci\u00f3n de archivos de la propiedad del sistema \"file.encoding\"." },
    { "d.range",                        "directorio" },
    { "d.description",                  "Ra\u00edz de directorio en que se ubican los archivos *.ser generados. Esta opci\u00f3n tambi\u00e9n se transfiere al compilador Java." },
    { "compiler-executable.range",      "nombre de archivo" },
    { "compiler-executable.description", "Nombre del ejecutable del compilador Java" },
    { "compiler-encoding-flag.range",  "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Especifica si el compilador Java entiende el indicador -encoding" },
    { "compiler-pipe-output-flag.range", "valor booleano (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Especifica si el compilador Java reconoce la propiedad del sistema javac.pipe.output" },
    { "compiler-output-file.range",     "nombre de archivo" },
    { "compiler-output-file.description", "Nombre del archivo que captura la salida del compilador Java. Si no se especifica, se espera la salida stdout." },
    { "default-customizer.range",       "nombre de clase Java" },
    { "default-customizer.description", "Nombre del personalizador de perfil que se va a utilizar por defecto." },
  };
}
