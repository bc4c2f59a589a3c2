/*
 * Italian texts for runtime errors RUN-0002 and RUN-0003 in ListResourceBundle form, found by the
 * it locale suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Italian error messages for the runtime classes
*/

public class RuntimeErrorsText_it extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Row order carries no meaning; lookup is by the key in column zero.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"impossibile recuperare valore nullo nel tipo di dati predefinito" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"impossibile effettuare esecuzioni concorrenti utilizzando lo stesso contesto di esecuzione" }
};
}
