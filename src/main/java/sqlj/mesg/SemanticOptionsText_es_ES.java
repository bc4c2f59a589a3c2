/*
 * Gives the Spanish texts for the semantic-checking options when the locale is Spain Spanish.
 * ResourceBundle tries the most specific candidate name first, so an es_ES locale reaches this
 * class before the plain es one. Its table currently matches the es bundle entry for entry, so
 * either bundle yields the same strings.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The class only supplies its table, and ListResourceBundle does the key lookup. getContents
 * returns the same static array on every call. The superclass reads that array once, when it
 * builds its internal map.
 */
public class SemanticOptionsText_es_ES extends ListResourceBundle {
    // messages
    public Object[][] getContents () { return contents; }
    /**
     * Each row holds a key and its text. The rows repeat the es table, so a wording change made in
     * one of the two files would have to be copied to the other to keep both locales giving the
     * same output. Keys left out here would be looked up further along the bundle's parent chain.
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
