/*
 * Polish message table for runtime errors RUN-0002 and RUN-0003 plus the RUN-0002 SQLSTATE, in
 * ListResourceBundle form.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Polish error messages for the runtime classes
*/

public class RuntimeErrorsText_pl extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Escapes mix lower- and upper-case hex digits; Java reads both the same way.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"nie mo\u017cna pobra\u0107 warto\u015bci Null do podstawowego (primitive) typu danych" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"nie mo\u017cna przeprowadza\u0107 wsp\u00F3\u0142bie\u017cnych wykona\u0144, u\u017Cywaj\u0105c tego samego kontekstu wykonania" }
};
}
