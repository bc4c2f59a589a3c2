/*
 * Holds the Spanish texts for the semantic-checking options, which ResourceBundle returns for
 * Spanish locales under the base name SemanticOptionsText. Lookup calls getContents and then reads
 * single entries by key. Only the table of rows needs editing when a message changes.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, the class needs no lookup code of its own. getContents returns
 * the static array directly, not a copy, and the superclass turns it into a map the first time any
 * key is requested.
 */
public class SemanticOptionsText_es extends ListResourceBundle {
    // messages
    public Object[][] getContents () { return contents; }
    /**
     * Each row is a key and its localized text, grouped per option as .range and .description. The
     * keys must match the other locale tables exactly, since a mismatched key is not found in this
     * bundle. The warn.range list and the boolean words inside cache.range are kept verbatim, as
     * in the other files.
     */
    static final Object[][] contents =
       {
	{ "default" ,"por defecto" }, 
        { "nodefault" ,"no existe ningún valor por defecto" }, 
        { "warn.range" ,"all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" }, 
        { "warn.description" ,"Indicador o lista de indicadores para activar o desactivar las opciones. Los indicadores se procesan en la secuencia." }, 
        { "online.range" ,"nombre o lista de nombres de clase java" }, 
        { "online.description" ,"Implementaciones de SQLChecker que se registrarán para la comprobación en línea. Puede que se etiqueten con un contexto de conexión." }, 
        { "offline.range" ,"nombre de clase java" }, 
        { "offline.description" ,"Implementación de SQLChecker que se registrará para la comprobación fuera de línea. Puede que se etiquete con un contexto de conexión." }, 
        { "driver.range" ,"nombre o lista de nombres de clase java" }, 
        { "driver.description" ,"Controladores JDBC que se registrarán." }, 
        { "cache.range" ,"valor booleano (yes,no, true,false, on,off, 1,0)" }, 
        { "cache.description" ,"Indica si se deben escribir en caché los resultados de comprobación SQL para evitar conexiones a la base de datos." }, 
        { "default-url-prefix.range" ,"prefijo de dirección URL JDBC" }, 
        { "default-url-prefix.description" ,"La cadena de prefijo de las direcciones URL no empieza por \"jdbc:\". Si está vacía, no se utilizará ningún prefijo." }, 
        { "user.description" ,"Nombre del usuario de la base de datos. Puede que se etiquete con un contexto de conexión. Al especificar un valor no vacío para esta opción se activa la comprobación en línea." },
        { "password.description" ,"Contraseña del usuario de la base de datos. Se solicitará de forma interactiva si no se ha especificado. Puede que se etiquete con un contexto de conexión." }, 
        { "url.description" ,"Dirección URL JDBC para establecer la conexión a la base de datos. Puede que se etiquete con un contexto de conexión." }, 
    }; 
}
