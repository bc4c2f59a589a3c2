package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeRefErrorsText
	Holds Arabic error messages for the runtime classes
*/

public class RuntimeRefErrorsText_ar extends ListResourceBundle {

/**
 * Returns the shared table; ListResourceBundle builds its lookup map from it on first use.
 */
public Object[][] getContents()
{
  return contents;
}

/**
 * RTR-0012 ends in {0}{1} with no separator: callers pass an empty string or a value already
 * prefixed with ": ", giving for example "M" or "M: bad". Only RTR-0001 is localized here.
 */
private static final Object[][] contents =
{
   { "RTR-0001",         "المرجع {0} غير موجود: {1}"   },

   // the sqlstate of an error is stored under its code followed by "@sqlstate"
   { "RTR-0002",
     "no rows found for select into statement" },
   { "RTR-0002@sqlstate",
     "02000" },
   { "RTR-0003",
     "multiple rows found for select into statement" },
   { "RTR-0003@sqlstate",
     "21000" },
   // {0} = number of columns expected, {1} = number of columns found
   { "RTR-0004",
     "expected {0} columns in select list but found {1}" },
   { "RTR-0004@sqlstate",
     "42122" },
   { "RTR-0008",
     "found null connection context" },
   { "RTR-0008@sqlstate",
     "08003" },
   { "RTR-0009",
     "found null execution context" },
   { "RTR-0009@sqlstate",
     "08000" },
   { "RTR-0010",
     "null connection" },
   { "RTR-0010@sqlstate",
     "08000" },
  { "RTR-0011",
     "could not establish connection to DataSource {0}: {1}" },
   { "RTR-0011@sqlstate",
     "08003" },
   { "RTR-0012",
     "could not load context type map {0}{1}" },
   { "RTR-0012@sqlstate",
     "08000" },
   { "RTR-0013",
     "invalid batch limit: {0}" },
   { "RTR-0013@sqlstate",
     "08000" },
   { "RTR-0014",
     "closed connection" },
   { "RTR-0014@sqlstate",
     "08000" },
};
}
