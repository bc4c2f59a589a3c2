/*
 * Japanese message table for runtime errors RUN-0002 and RUN-0003, supplied through
 * ListResourceBundle when the ja locale is requested.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Japanese error messages for the runtime classes
*/

public class RuntimeErrorsText_ja extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Japanese text is stored as Unicode escapes; the 22002 row is the SQLSTATE for RUN-0002.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	  "\u30D7\u30EA\u30DF\u30C6\u30A3\u30D6\u30FB\u30C7\u30FC\u30BF\u578B\u306B\u306FNULL\u3092\u30D5\u30A7\u30C3\u30C1\u3067\u304D\u307E\u305B\u3093" },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\u540C\u3058\u5B9F\u884C\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u3092\u4F7F\u7528\u3057\u3066\u540C\u6642\u5B9F\u884C\u306F\u884C\u3048\u307E\u305B\u3093" }
};
}
