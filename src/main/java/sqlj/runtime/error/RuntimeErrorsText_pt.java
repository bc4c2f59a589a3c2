/*
 * Portuguese message table for runtime errors RUN-0002 and RUN-0003, exposed through
 * ListResourceBundle under the pt suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Portuguese error messages for the runtime classes
*/

public class RuntimeErrorsText_pt extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Each pair is key then value; the sqlstate value is a five-character SQLSTATE string, not a
 * message.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"n\u00E3o \u00E9 poss\u00EDvel extrair NULL para o tipo de dados primitivo" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"n\u00E3o \u00E9 poss\u00EDvel efectuar execu\u00E7\u00F5es concorrentes atrav\u00E9s da utiliza\u00E7\u00E3o do mesmo contexto de execu\u00E7\u00E3o" }
};
}
