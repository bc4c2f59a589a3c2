/*
 * Hungarian message table for runtime errors RUN-0002 and RUN-0003, plus the SQLSTATE attached to
 * RUN-0002.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Hungarian error messages for the runtime classes
*/

public class RuntimeErrorsText_hu extends ListResourceBundle {



/**
 * ListResourceBundle builds its key lookup from this array and throws NullPointerException if any
 * key or value is null.
 */
public Object[][] getContents()
{
  return contents;
}

private static final Object[][] contents =
{
  { "RUN-0002",
	"nem lehet null \u00E9rt\u00E9ket beolvasni a primit\u00EDv adatt\u00EDpusba" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"nem lehet kivitelezni egyidej\u0171 v\u00E9grehajt\u00E1sokat ugyanolyan v\u00E9grehajt\u00E1si kontextust haszn\u00E1lva" }
};
}
