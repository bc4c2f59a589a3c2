/*
 * Simplified Chinese message table for the runtime error keys, chosen by the zh_CN locale suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Simplified Chinese error messages for the runtime classes
*/

public class RuntimeErrorsText_zh_CN extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Chinese text is all Unicode escapes; the 22002 row belongs to RUN-0002.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	  "\u65E0\u6CD5\u5C06\u7A7A\u503C\u8BFB\u5165\u539F\u8BED\u6570\u636E\u7C7B\u578B" },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\u65E0\u6CD5\u4F7F\u7528\u540C\u4E00\u6267\u884C\u73AF\u5883\u5E76\u53D1\u6267\u884C" }
};
}
