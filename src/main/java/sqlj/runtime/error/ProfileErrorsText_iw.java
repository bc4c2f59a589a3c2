/*
 * Hebrew texts for the PRO codes, held as a ListResourceBundle that getBundle finds by the _iw
 * class-name suffix.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_iw extends ListResourceBundle
{
  /**
   * Returns the static table for ListResourceBundle to index by key.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each value keeps exactly one {0} slot, and formatting fills it with the single argument.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "מודליות לא תקפה: {0}"},
     { "PRO-0008",
       "לא ניתן ליצור מופע של הפרופיל {0}"},
     { "PRO-0009",
       "לא ניתן ליצור מופע של פרופיל רציף {0}"},
     { "PRO-0010",
       "אינו פרופיל: {0}"},
     { "PRO-0016",
       "סוג משפט לא תקף: {0}"},
     { "PRO-0018",
       "סוג הפעלה לא תקף: {0}"},
     { "PRO-0019",
       "סוג לא תקף של קבוצת התוצאה: {0}"},
     { "PRO-0012",
       "תפקיד לא תקף: {0}"},
     { "PRO-0014",
       "מתאר לא תקף: {0}"},
  };
}
