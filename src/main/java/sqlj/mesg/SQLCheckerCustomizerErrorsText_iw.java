/*
 * Hebrew message texts for the SQLChecker customizer. Java uses iw as the older language code for
 * Hebrew, so ResourceBundle matches this class by the _iw suffix.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_iw extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  /**
   * Keys m6 and m8 are absent here, so ResourceBundle resolves them through the parent chain.
   */
  static final Object[][] contents =
  {

      { "m1"                , "מציג הודעה זו"                                   },
      { "m2"                , "הגדר SQLChecker שנקבע על ידי משתמש"            },
      { "m3"                , "אזהרה SQLChecker assign opCode שונה מהמקור"    },
      { "m4"                , "SQlString מסוג VALUES שבפרופיל אינה מכילה"        },
      { "m5"                , "בצע בדיקת SQL על הפרופיל (overrides -customizer)"	},
      { "m7"                , "אפשרות אזהרה ל-SQLChecker"                        },
      { "m9"                , " שגיאה"                                          }

  };
}
