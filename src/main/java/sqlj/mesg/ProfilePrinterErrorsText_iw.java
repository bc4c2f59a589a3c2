/*
 * Supplies Hebrew text for the profile-contents printout as a ListResourceBundle that
 * ResourceBundle can pick for an "iw" locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys missing here fall through to the parent bundle, if any.
 */
public class ProfilePrinterErrorsText_iw extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array; ListResourceBundle builds its lookup from it.
      return contents;
   }
   static final Object[][] contents = {
   {"m4", "==================================================="},
   {"m5", "מדפיס את תוכן הפרופיל {0}"},
   {"m6", "נוצרו {0,number,#} ({1})"},
   {"m7", "הקונטקסט המקושר {0}"},
   {"m8", "ה-loader של הפרופיל הוא {0}"},
   {"m9", "מכיל {0,choice,0#no customizations|1#one customization|2#{0} customizations}"},
   {"m10", "קובץ המקור המקורי: {0}"},
   {"m11", "מכיל {0,choice,0#no entries|1#one entry|2#{0} entries}"},
   {"m12", "פרופיל {0}, רשומה {1}"},
   {"m13", "מספר שורה: {0}"},
   {"m14", "{0} הופעל דרך {1}"},
   {"m15", "התפקיד הוא {0}"},
   {"m16", "מכיל {0,choice,0#no parameters|1#one parameter|2#{0} parameters}"},
   {"m17", "סוג קבוצת התוצאה הוא {0}"},
   {"m18", "שם קבוצת התוצאה הוא {0}"},
   {"m19", "מכיל {0,choice,0#no result columns|1#one result column|2#{0} result columns}"},
   {"m20", "המתאר הוא {0}"},
   {"m21", "{0}. מצב: {1}, סוג java\u200f: {2} ({3}),"},
   {"m22", "''   ''סוג sql\u200f: {0}, שם: {1}, אינדקס מסמן: {2}"}
};
}
