/*
 * Finnish message table for runtime errors RUN-0002 and RUN-0003, looked up by key through the
 * ListResourceBundle machinery.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Finnish error messages for the runtime classes
*/

public class RuntimeErrorsText_fi extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Non-ASCII letters are Unicode escapes, so the source compiles as plain ASCII.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"null-arvoa ei voi noutaa primitive-tietotyyppiin" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"samanaikaiset suoritukset eiv\u00E4t ole mahdollisia k\u00E4ytt\u00E4en samaa suorituskontekstia" }
};
}
