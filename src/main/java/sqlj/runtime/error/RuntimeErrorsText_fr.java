/*
 * French message table for the runtime error keys, exposed as a ListResourceBundle so locale-based
 * lookup can pick it.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds French error messages for the runtime classes
*/

public class RuntimeErrorsText_fr extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Accented characters use Unicode escapes; the sqlstate row holds 22002 for RUN-0002.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"extraction impossible de la valeur Null dans le type de donn\u00E9es primitive" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"ex\u00E9cutions simultan\u00E9es impossibles avec le m\u00EAme contexte d'ex\u00E9cution" }
};
}
