/*
 * Slovak message table for the runtime error keys, with the RUN-0002 SQLSTATE, in
 * ListResourceBundle form.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Slovak error messages for the runtime classes
*/

public class RuntimeErrorsText_sk extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Accented letters are Unicode escapes; keys must match the ones the runtime asks for, or lookup
 * finds nothing here.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	"nie je mo\u017En\u00E9 vyvola\u0165 nulov\u00FA polo\u017Eku do primit\u00EDvneho d\u00E1tov\u00E9ho typu" },
  { "RUN-0002@sqlstate",
	"22002" },
  { "RUN-0003",
	"nepr\u00EDpustn\u00E9 s\u00FAbe\u017En\u00E9 vykonanie s pou\u017Eit\u00EDm toho ist\u00E9ho kontextu vykonania" }
};
}
