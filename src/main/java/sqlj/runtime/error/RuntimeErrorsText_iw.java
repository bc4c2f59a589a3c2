/*
 * Hebrew message table for the runtime error keys, exposed as a ListResourceBundle under the iw
 * suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Hebrew error messages for the runtime classes
*/

public class RuntimeErrorsText_iw extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * The messages are written as Unicode escapes so the file stays ASCII; RUN-0003 has no sqlstate
 * row here, so a lookup of that key falls through to any parent bundle.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D4\u05D1\u05D9\u05D0 null \u05DC\u05EA\u05D5\u05DA \u05E1\u05D5\u05D2 \u05E0\u05EA\u05D5\u05DF primitive" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D1\u05E6\u05E2 \u05D4\u05E4\u05E2\u05DC\u05D5\u05EA \u05DE\u05E7\u05D1\u05D9\u05DC\u05D9\u05D5\u05EA \u05D1\u05D0\u05DE\u05E6\u05E2\u05D5\u05EA \u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8 \u05D4\u05E4\u05E2\u05DC\u05D4 \u05D6\u05D4\u05D4" }
};
}
