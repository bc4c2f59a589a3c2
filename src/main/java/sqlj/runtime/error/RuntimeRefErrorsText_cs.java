package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeRefErrorsText
	Holds Czech error messages for the runtime classes
*/

public class RuntimeRefErrorsText_cs extends ListResourceBundle {

/**
 * Looked up by getBundle for Czech locales under the RuntimeRefErrorsText base name.
 */
public Object[][] getContents()
{
  return contents;
}

private static final Object[][] contents =
{
   { "RTR-0001",         "profil {0} nenalezen: {1}"   },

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
