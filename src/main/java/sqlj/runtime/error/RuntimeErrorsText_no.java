/*
 * Norwegian message table for the runtime error keys, selected by ResourceBundle through the no
 * suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Norwegian error messages for the runtime classes
*/

public class RuntimeErrorsText_no extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Non-ASCII letters in the RUN-0003 text appear as Unicode escapes.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"kan ikke hente null til primitiv datatype" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"kan ikke utf\u00F8re samtidige utf\u00F8ringer som bruker samme utf\u00F8ringskontekst" }
};
}
