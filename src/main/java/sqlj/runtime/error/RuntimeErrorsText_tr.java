/*
 * Turkish message table for runtime errors RUN-0002 and RUN-0003, exposed through
 * ListResourceBundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Turkish error messages for the runtime classes
*/

public class RuntimeErrorsText_tr extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Turkish letters appear as Unicode escapes; the sqlstate row gives RUN-0002 its SQLSTATE.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"ilkel veri t\u00FCr\u00FCne null getirilemez" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"ayn\u0131 y\u00FCr\u00FCtme i\u00E7eri\u011Fi kullan\u0131larak e\u015Fzamanl\u0131 y\u00FCr\u00FCtmeler ger\u00E7ekle\u015Ftirilemez" }
};
}
