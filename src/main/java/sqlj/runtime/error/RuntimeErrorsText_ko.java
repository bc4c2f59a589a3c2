/*
 * Korean texts for the runtime error keys, packaged as a ListResourceBundle matched by the ko
 * suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Korean error messages for the runtime classes
*/

public class RuntimeErrorsText_ko extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

private static final Object[][] contents =
{
  { "RUN-0002",
	  "\uB110\uC744 \uAE30\uBCF8 \uB370\uC774\uD130 \uC720\uD615\uC73C\uB85C \uC778\uCD9C\uD560 \uC218 \uC5C6\uC74C" },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\uB3D9\uC77C\uD55C \uC2E4\uD589 \uCEE8\uD14D\uC2A4\uD2B8\uB97C \uC0AC\uC6A9\uD558\uC5EC \uB3D9\uC2DC \uC2E4\uD589\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC74C" }
};
}
