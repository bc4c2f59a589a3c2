/*
 * Dutch message table for runtime errors RUN-0002 and RUN-0003, returned as one shared static
 * array.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Dutch error messages for the runtime classes
*/

public class RuntimeErrorsText_nl extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Key order does not matter; ListResourceBundle indexes these rows by key.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"Kan null niet ophalen in primitief gegevenstype." },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"Kan simultane programmabestanden niet uitvoeren met dezelfde uitvoeringscontext." }
};
}
