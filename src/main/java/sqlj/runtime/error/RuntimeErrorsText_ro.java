/*
 * Romanian message table for runtime errors RUN-0002 and RUN-0003, served as a ListResourceBundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Romanian error messages for the runtime classes
*/

public class RuntimeErrorsText_ro extends ListResourceBundle {



public Object[][] getContents()
{
  return contents;
}

/**
 * Diacritics are Unicode escapes; 22002 is the SQLSTATE string paired with RUN-0002.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
    "nu s-a putut prelua nul \u00EEn tipul de date primar" },
  { "RUN-0002@sqlstate",
    "22002" },
  { "RUN-0003",
    "nu s-au putut efectua execu\u0163ii concurente utiliz\u00E2nd acela\u015Fi context de execu\u0163ie" }
};
}
