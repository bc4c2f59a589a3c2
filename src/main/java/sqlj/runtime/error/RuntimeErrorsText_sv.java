/*
 * Swedish message table for runtime errors RUN-0002 and RUN-0003, picked by ResourceBundle through
 * the sv suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Swedish error messages for the runtime classes
*/

public class RuntimeErrorsText_sv extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Accented letters are written as Unicode escapes.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"kan inte h\u00E4mta null-v\u00E4rde till primitiv datatyp" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"kan inte utf\u00F6ra samtidiga k\u00F6rningar med samma k\u00F6rningskontext" }
};
}
