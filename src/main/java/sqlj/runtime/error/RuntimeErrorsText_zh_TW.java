/*
 * Traditional Chinese message table for runtime errors RUN-0002 and RUN-0003, matched by the zh_TW
 * suffix rather than zh_CN.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Traditional Chinese error messages for the runtime classes
*/

public class RuntimeErrorsText_zh_TW extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

private static final Object[][] contents =
{
  { "RUN-0002",
	  "\u7121\u6CD5\u5C07\u7A7A\u503C\u64F7\u53D6\u5230\u57FA\u672C\u7684\u8CC7\u6599\u985E\u578B" },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\u7121\u6CD5\u4F7F\u7528\u76F8\u540C\u7684\u57F7\u884C\u5167\u5BB9\u57F7\u884C\u4E26\u884C\u57F7\u884C" }
};
}
