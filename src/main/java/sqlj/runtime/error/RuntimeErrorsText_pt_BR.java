/*
 * Brazilian Portuguese message table for the runtime error keys, chosen over the plain pt bundle
 * when the locale is pt_BR.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Portuguese (Brazilian) error messages for the runtime
	classes.
*/

public class RuntimeErrorsText_pt_BR extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * A key absent from this table is looked up in the parent bundle chain.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"n\u00E3o \u00E9 poss\u00EDvel extrair nulo em tipo de dados primitivo" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"n\u00E3o \u00E9 poss\u00EDvel executar execu\u00E7\u00F5es concorrentes utilizando o mesmo contexto de execu\u00E7\u00E3o" }
};
}
