/*
 * Russian message table for runtime errors RUN-0002 and RUN-0003, plus the SQLSTATE for RUN-0002,
 * handed to ResourceBundle lookup as a static key and value array.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/** RuntimeErrorsText
	Holds Russian error messages for the runtime classes
*/

public class RuntimeErrorsText_ru extends ListResourceBundle {



/**
 * ListResourceBundle builds its lookup from this array the first time a key is requested.
 */
public Object[][] getContents()
{
  return contents;
}

/**
 * The Cyrillic text is all Unicode escapes, so the source stays plain ASCII whatever encoding the
 * compiler assumes.
 */
private static final Object[][] contents =
{
  { "RUN-0002",
	  "\u043D\u0435\u0432\u043E\u0437\u043C\u043E\u0436\u043D\u043E \u0438\u0437\u0432\u043B\u0435\u0447\u044C \u043D\u0435\u043E\u043F\u0440\u0435\u0434\u0435\u043B\u0435\u043D\u043D\u043E\u0435 \u0437\u043D\u0430\u0447\u0435\u043D\u0438\u0435 \u0432 \u043F\u0440\u0438\u043C\u0438\u0442\u0438\u0432\u043D\u044B\u0439 \u0442\u0438\u043F \u0434\u0430\u043D\u043D\u044B\u0445"  },
  { "RUN-0002@sqlstate",
	  "22002" },
  { "RUN-0003",
	  "\u043D\u0435\u0432\u043E\u0437\u043C\u043E\u0436\u043D\u044B \u043F\u0430\u0440\u0430\u043B\u043B\u0435\u043B\u044C\u043D\u044B\u0435 \u0432\u044b\u043F\u043E\u043B\u043D\u0435\u043D\u0438\u044F \u0441 \u0438\u0441\u043F\u043E\u043B\u044C\u0437\u043E\u0432\u0430\u043D\u0438\u0435\u043C \u043E\u0434\u0438\u043D\u0430\u043A\u043E\u0432\u043E\u0433\u043E \u043A\u043E\u043D\u0442\u0435\u043A\u0441\u0442\u0430 \u0432\u044B\u043F\u043E\u043B\u043D\u0435\u043D\u0438\u044F" }
};
}
