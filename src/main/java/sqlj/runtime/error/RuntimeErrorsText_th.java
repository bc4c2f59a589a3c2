/*
 * Thai message table for the runtime error keys, provided as a ListResourceBundle under the th
 * suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Thai error messages for the runtime classes
*/

public class RuntimeErrorsText_th extends ListResourceBundle {



/**
 * Returns the shared static array itself, so every call hands back the same rows.
 */
public Object[][] getContents()
{
  return contents;
}

/**
 * Thai text is stored wholly as Unicode escapes so the source needs no particular file encoding.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	  "\u0E14\u0E36\u0E07\u0E04\u0E48\u0E32\u0E19\u0E31\u0E25\u0E44\u0E27\u0E49\u0E43\u0E19\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E40\u0E1A\u0E37\u0E49\u0E2D\u0E07\u0E15\u0E49\u0E19\u0E44\u0E21\u0E48\u0E44\u0E14\u0E49" },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\u0E23\u0E31\u0E19\u0E1E\u0E23\u0E49\u0E2D\u0E21\u0E01\u0E31\u0E19\u0E42\u0E14\u0E22\u0E43\u0E0A\u0E49\u0E04\u0E2D\u0E19\u0E40\u0E17\u0E47\u0E01\u0E0B\u0E4C\u0E43\u0E19\u0E01\u0E32\u0E23\u0E23\u0E31\u0E19\u0E40\u0E14\u0E35\u0E22\u0E27\u0E01\u0E31\u0E19\u0E44\u0E21\u0E48\u0E44\u0E14\u0E49" }
};
}
