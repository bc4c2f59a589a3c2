/*
 * Spanish (Spain) message table for the runtime error keys, served through ListResourceBundle when
 * the es_ES locale suffix matches.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Spanish error messages for the runtime classes
*/

public class RuntimeErrorsText_es_ES extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Key and value rows; RUN-0002@sqlstate carries the SQLSTATE string paired with RUN-0002.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"no se puede recuperar un valor nulo en un tipo de datos primitivo" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"no se pueden realizar ejecuciones simult\u00E1neas con el mismo contexto de ejecuci\u00F3n" }
};
}
