/*
 * Provides Hebrew texts for the semantic-check options as a ListResourceBundle. The _iw suffix is
 * the code Java's Locale has long used for Hebrew, so getBundle can select this class for that
 * locale. getContents returns one static key-to-text table with a .range and a .description entry
 * per option, plus the shared default and nodefault labels.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_iw extends ListResourceBundle
{
    /**
     * Returns the static array itself, so every caller sees the same table.
     */
    public Object [][]
    getContents() {
        return contents;
    }

    /**
     * Seventeen key-to-text rows, with the same keys as the other locale bundles shown. Each row
     * must stay a two-element pair for ListResourceBundle to read it.
     */
    final static Object[][] contents =
    {
        { "default", "ברירת מחדל" },
        { "nodefault", "אין ברירת מחדל" },

        { "warn.range", "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
        { "warn.description", "דגל או רשימת דגלים להפעלת אפשרויות או לביטולן. עיבוד הדגלים מתבצע ברצף." },

        { "online.range", "שם מחלקה או רשימה של שמות מחלקות java" },
        { "online.description", "יישומי SQLChecker שיירשמו לשם בדיקה מקוונת. היישומים יכולים להיות מתויגים עם קונטקסט התחברות." },

        { "offline.range", "שם מחלקת java" },
        { "offline.description", "יישום SQLChecker שיירשם לשם בדיקה לא מקוונת. היישום יכול להיות מתויג עם קונטקסט התחברות." },

        { "driver.range", "שם מחלקה או רשימה של שמות מחלקות java" },
        { "driver.description", "דרייברים JDBC שיירשמו." },

        { "cache.range", "ערך בוליאני (yes,no, true,false, on,off, 1,0)" },
        { "cache.description", "האם יש להשתמש בהעברה למטמון של תוצאות הבדיקה של SQL כדי להימנע מהתחברויות למסד הנתונים." },

        { "default-url-prefix.range", "תחילית ל-JDBC URL" },
        { "default-url-prefix.description", "המחרוזת שמשמשת כתחילית ל-URLs שאינם מתחילים ב-\"jdbc:\". אם המחרוזת ריקה לא תצורף תחילית ל-URL." },

        { "user.description", "שם משתמש של מסד נתונים. שם המשתמש יכול להיות מתויג עם קונטקסט התחברות. הגדרת ערך שאינו ריק עבור אפשרות זו מפעילה את הבדיקה המקוונת." },
        { "password.description", "סיסמה למשתמש במסד הנתונים. אם הסיסמה לא מסופקת, היא תידרש באופן אינטראקטיבי. הסיסמה יכולה להיות מתויגת עם קונטקסט התחברות." },
        { "url.description", "JDBC URL המיועד ליצירת התחברות למסד נתונים. ה-JDBC URL יכול להיות מתויג עם קונטקסט התחברות." },
    };
}
