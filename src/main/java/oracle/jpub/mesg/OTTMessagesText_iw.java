/*
 * Supplies Hebrew text for the OTT tool's messages as a java.util.ListResourceBundle; iw is the
 * language code java.util.Locale has long used for Hebrew, so ResourceBundle.getBundle resolves
 * Hebrew requests to this class. It uses the same keys as the Italian bundle, digits for errors
 * and warnings and t-prefixed ones for help lines, so a caller fetching one key gets the matching
 * text in whichever language was selected.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * Translation for OTTMessagesText_iw
 * Hebrew NLS class
 */

public class OTTMessagesText_iw extends ListResourceBundle
{
    /**
     * Called by ListResourceBundle on the first lookup to fill its internal map; the array
     * returned is the shared static one, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Placeholders such as {0} and {1}, option names and literals like protected and true stay in
     * Latin script inside the right-to-left Hebrew text, and the placeholders must stay exactly as
     * written so the values can be substituted into them. Some default-value columns, such as
     * those for schema_names and unicode, are translated rather than kept as literals. Every pair
     * needs a non-null key and value, and keys must be distinct for each text to stay reachable,
     * because ListResourceBundle keeps only the later pair of two that share a key.
     */
    static final Object[][] contents =
    {
            // Error messages for OTT.

    // GENERAL ERROR MESSAGES
    {  "1101", "שגיאה: לא הוגדר CODE"},
    {  "1102", "שגיאה: לא הוגדר קובץ OUTTYPE"},
    {  "1103", "שגיאה: האפשרות {0}={1} אינה תקפה"},
    {  "1104", "שגיאה: לא ניתן לקרוא את קובץ Configuration \"{0}\""},
    {  "1105", "שם התכונה {0} המיועדת לתרגום לא נמצא בסוג {1}"},
    {  "1106", "ה-typename שהוגדר ארוך מדי"},
    {  "1107", "שגיאה: לא נמצאו הגדרות סוג בקובץ INTYPE"},
    {  "1108", "אזהרה: המערכת התעלמה מהאפשרות {0}. ניתן להשתמש בה רק עם CODE=CPP."},
    {  "1109", "שגיאה: הוגדר CODE=CPP, אך חסר MAPFILE הפרמטר הנדרש"},
    {  "1110", "שגיאה: חסר HFILE הפרמטר הנדרש"},
    {  "1113", "שגיאה: לא נמצאו סוגים בסכמה"},
    {  "1114", "שגיאה: חסר CPPFILE הפרמטר הנדרש"},
    {  "1115", "שגיאה: האפשרות {0}={1} אינה תקפה"},
    {  "1116", "שגיאה: יש להגדיר קובץ INTYPE עם SCHEMA_NAMES=FROM_INTYPE"},
    {  "1117", "תת-מערכת דווחה על שגיאה:\n{0}"},
    {  "1118", "לא ניתן לרשום את ההתחברות"},
    {  "1119", "תו אחד או יותר בשם {0} אינם תווי זיהוי חוקיים"},
    {  "1120", "בשם {0} לא נמצא אף לא תו זיהוי חוקי אחד"},
    {  "1121", "תו אחד או יותר בשם התכונה {0} אינם תווי זיהוי חוקיים"},

  // Help messages (no number)
    {"t1100", "OTT: גרסה 9.0.0.0.0 - הפקה ב-{0}"},

    {"t1101", "(c) זכויות יוצרים 1999 Oracle Corporation. כל הזכויות שמורות."},

    {"t1102", "ערכי ברירת מחדל לאפשרות של המערכת נלקחו מתוך: {0}"},

    {"t1103", "שם אפשרות    ערך נוכחי  תיאור"},

    {"t1104", "-------------------------------------------------------------------------------"},

    {"t1105", "case           same           באיזה אופן יש להמיר רישיות בעת תרגום שמות מסד נתונים"},

    {"t1107", "code           *אף לא אחד*        השפה המארחת שעבורה יש ליצור קוד"},

    {"t1109", "config         *אף לא אחד*         שם קובץ תצורה והגדרות פרמטרים"},

    {"t1111", "errtype        *אף לא אחד*         שם קובץ רשימה עבור הודעות השגיאה של קובץ סוג"},

    {"t1113", "hfile          *אף לא אחד*         שם קובץ include שהוגדר כברירת מחדל עבור הכרזות שנוצרו"},

    {"t1115", "initfile       *אף לא אחד*         שם קובץ המקור עבור פונקציית האתחול"},

    {"t1117", "initfunc       *אף לא אחד*         שם פונקציית האתחול"},

    {"t1118", "intype         *אף לא אחד*         שם קובץ הקלט עבור מידע סוג"},

    {"t1119", "outdir         *אף לא אחד*         הספרייה שבה יירשמו קובצי מקור שנוצרו"},

    {"t1121", "outtype        *אף לא אחד*         שם קובץ הפלט של נתוני סוג"},

    {"t1122", "schema_names   תמיד         מתי נכתבים שמות סכמה בקובץ outtype"},

    {"t1123", "userid         *אף לא אחד*         מחרוזת התחברות של שם משתמש/סיסמה [@dbname]"},

    {"t1124", "attraccess     protected      גישה לתכונות שנוצרו [*]"},

    {"t1125", "cppfile        *אף לא אחד*         שם קובץ המקור עבור יישומים של שיטת C++ [*]"},

    {"t1127", "mapfile        *אף לא אחד*         שם קובץ המקור עבור פונקציית רישום המפה [*]"},

    {"t1129", "mapfunc        *אף לא אחד*         שם הפונקציה לרישום המפה [*]"},

    {"t1130", "unicode        שקר         האם יש להשתמש בסוגי unicode עבור סוגי נתונים תוויים [*]"},

    {"t1132", "\"[*]\" מציין שאפשרות זו חוקית רק בשפת C++ המארח (code=cpp)"},

    {"t1133", "transitive     true           האם יש לתרגם את התלויות שאינן מוזכרות בקובץ intype"},

  };

}
