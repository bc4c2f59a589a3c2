/*
 * Supplies the es_ES translations of a message catalog as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle selects it from the locale suffix of the class name. The catalog mixes
 * numbered error and warning messages with "t"-prefixed rows that make up a banner and a
 * fixed-width option help table. Lookups go through the inherited getString or getObject. The
 * class itself only hands its table to the superclass, which builds the key map from it.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

// Spanish
public class OTTMessagesText_es_ES extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies every pair into a hash
	 * map. Each key must therefore be a non-null String and each value non-null, or loading fails
	 * with an exception, and a repeated key keeps only its last value. The shared static array is
	 * returned as is, not copied.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Rows are {key, text} pairs. Placeholders such as {0} and {1} follow the
	 * java.text.MessageFormat pattern style, so "1103" with the arguments CODE and X reads as an
	 * invalid-option message for CODE=X; "1103" and "1115" carry the same text. The Unicode
	 * escapes become characters at compile time, so they don't depend on the source encoding,
	 * unlike the literal accented letters in the "t" rows. Keys not present here, such as "1111",
	 * fall through to the parent bundle, and without one getString throws
	 * MissingResourceException.
	 */
	static final Object[][] contents =
	{
		{ "1101", "ERROR: No se ha especificado CODE" },
		{ "1102", "ERROR: No se ha especificado el archivo OUTTYPE" },
		{ "1103", "ERROR: La opci\u00f3n {0}={1} no es v\u00e1lida" },
		{ "1104", "ERROR: No se ha podido leer el archivo Configuration \"{0}\"" },
		{ "1105", "No se ha encontrado el nombre de atributo {0} a traducir en el tipo {1}" },
		{ "1106", "El nombre de tipo especificado es demasiado largo" },
		{ "1107", "ERROR: No se han encontrado especificaciones de tipo en el archivo INTYPE" },
		{ "1108", "ADVERTENCIA: Se ha ignorado {0}. S\u00f3lo se puede utilizar con CODE=CPP" },
		{ "1109", "ERROR: Faltan CODE=CPP y el par\u00e1metro necesario MAPFILE" },
		{ "1110", "ERROR: Falta el par\u00e1metro necesario HFILE" },
		{ "1113", "ERROR: No se han encontrado tipos en el esquema" },
		{ "1114", "ERROR: Falta el par\u00e1metro necesario CPPFILE" },
		{ "1115", "ERROR: La opci\u00f3n {0}={1} no es v\u00e1lida" },
		{ "1116", "ERROR: Debe especificar un archivo INTYPE con SCHEMA_NAMES=FROM_INTYPE" },
		{ "1117", "Error notificado por el subsistema:\n{0} " },
		{ "1118", "No se ha podido registrar la conexi\u00f3n" },
		{ "1119", "Uno o m\u00e1s caracteres del nombre {0} no eran caracteres de identificador v\u00e1lidos" },
		{ "1120", "Ninguno de los caracteres del nombre {0} eran caracteres de identificador v\u00e1lidos" },
		{ "1121", "Uno o m\u00e1s caracteres del nombre de atributo {0} no eran caracteres de identificador v\u00e1lidos" },

		{ "t1100", "OTT: Versi\u00f3n 9.0.0.0.0 - Producci\u00f3n en {0}" },
		{ "t1101", "(c) Copyright 1999 Oracle Corporation. Todos los Derechos Reservados." },
		{ "t1102", "Valores de la opci\u00f3n por defecto del sistema tomados de: {0}" },
		{ "t1103", "Nombre de la Opci\u00f3n    Valor Actual  Descripci\u00f3n" },
		{ "t1104", "-------------------------------------------------------------------------------" },
		{ "t1105", "case           same           qué tipo de conversión de mayúsculas/minúsculas hacer al traducir nombres de bases de datos" },
		{ "t1107", "code           *ninguno*         lengua de host para la que se va a generar el código" },
		{ "t1109", "config         *ninguno*         nombre del archivo de especificación de parámetro y configuración" },
		{ "t1111", "errtype        *ninguno*         nombre del archivo de lista para los mensajes de error de archivo de tipos" },
		{ "t1113", "hfile          *ninguno*         nombre del archivo de inclusión por defecto para las declaraciones generadas" },
		{ "t1115", "initfile       *ninguno*         nombre del archivo de origen para la función de inicialización" },
		{ "t1117", "initfunc       *ninguno*         nombre de la función de inicialización" },
		{ "t1118", "intype         *ninguno*         nombre del archivo de entrada para la información de tipos" },
		{ "t1119", "outdir         *ninguno*         directorio en el que se colocan los archivos de origen generados" },
		{ "t1121", "outtype        *ninguno*         nombre del archivo de salida para la información de tipos" },
		{ "t1122", "schema_names   siempre         cuándo escribir los nombres de esquema en el archivo outtype" },
		{ "t1123", "userid         *ninguno*         una cadena de conexión de nombre de usuario/contraseña [@dbname]" },
		{ "t1124", "attraccess     protected      acceso a los atributos generados [*]" },
		{ "t1125", "cppfile        *ninguno*         nombre del archivo de origen para las implementaciones de método C++ [*]" },
		{ "t1127", "mapfile        *ninguno*         nombre del archivo de origen para la función de registro de mapas [*]" },
		{ "t1129", "mapfunc        *ninguno*         nombre de la función de registro de mapas [*]" },
		{ "t1130", "unicode        false          se deben utilizar los tipos unicode por los tipos de datos character [*]" },
		{ "t1132", "\"[*]\" indica que esta opción es válida sólo para el lenguaje del host C++ (code=cpp)" },
		{ "t1133", "transitive     true           se deben traducir las dependencias de tipo no mencionadas en el archivo intype" }
	};
}
