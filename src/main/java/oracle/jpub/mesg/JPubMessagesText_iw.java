/*
 * Supplies JPub's Hebrew user text as a Java ResourceBundle; the "_iw" suffix is the locale code
 * Java uses for Hebrew, so a bundle lookup for a Hebrew locale picks this class.
 * ListResourceBundle calls getContents, which hands back one static table of key/value pairs. The
 * library turns that table into its own lookup map the first time a key is looked up. Keys
 * starting with "m" hold usage and help lines, and purely numeric keys hold error and warning
 * texts. Some values contain {0}, {1} or {2} placeholders, which stay literal in the stored
 * strings until a caller fills them. Every value is a String, so callers can read any entry with
 * getString.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * HE message and text bundles for JPub: HE version
 **/
public class JPubMessagesText_iw extends ListResourceBundle {
	/**
	  * return contents
	  **/
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy. ListResourceBundle reads it once,
		// when it builds its lookup map on the first key lookup, so changes made to the array
		// after that do not appear in getString results. Each row must be a key/value pair with a
		// non-null String key and a non-null value, or building that map fails with an exception.
		// If a key appears twice, the later row replaces the earlier one in the map.
		return contents;
	}

	/*
	 * The contents must be an array where each item in the array is a pair of
     * objects. The first element of each pair is the key, which must be a
	 * String, and the second element is the value associated with that key.
	 */
	static final Object[][] contents = {
		/***
		 *  Helper messages
		 **/

		{"m1100", "JPub\u200f: Java Object Type Publisher, גרסת ביטא 9.0.0.0.0"},
        {"m1101", "הפעלה:"},
		{"m1102", "   jpub <אפשרויות>"},
		{"m1103", "JPub מחולל קוד מקור של Java או SQLJ עבור ישויות  ה- SQL הבאות:"},
		{"m1104", "   סוגי אובייקטים, סוגי אוספים ומארזים."},
		{"m1105", "   ניתן לרשום את הסוגים והמארזים המיועדים לעיבוד על ידי JPub בקובץ ה- -input"},
		{"m1106", "נדרשת האפשרות הבאה:"},
		{"m1107", "   -props=<properties file from which to load options>"},
		{"m1108", "   -driver=<JDBC-Driver>"},
		{"m1109", "   -input=<input file>"},
		{"m1110", "   -sql=<sql entity list>"},
		{"m1111", "אפשרויות אחרות:"},
		{"m1112", "   -case=mixed|same|lower|upper"},
		{"m1113", "   -errors=<error output file>"},
		{"m1114", "   -implements=customdatum|sqldata"},
		{"m1115", "    (אם המחלקות שחוללו מיישמות oracle.sql.CustomDatum או java.sql.SQLData)"},
		{"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
		{"m1117", "   -dir=<base directory for generated Java files>"},
		{"m1118", "   -outtypes=<outtype file>"},
		{"m1119", "   -package=<package-name>"},
		{"m1120", "   -omit_schema_names"},
		{"m1121", "   -url=<JDBC-URL>"},
		{"m1122", "   -user=<username>/<password>"},
		{"m1123", "   תוכן הקובץ -input יכול להיות פשוט כמו:"},
		{"m1124", "      SQL Person"},
		{"m1125", "      SQL Employee"},
		{"m1126", "   ניתן לרשום את הסוגים והמארזים המיועדים לעיבוד על ידי JPub גם באמצעות האפשרות -sql"},
		{"m1127", "   לדוגמה, -sql=a,b:c,d:e:f שווה ערך לרשומות הקובץ -input:"},
		{"m1128", "      SQL a"},
		{"m1129", "      SQL b AS c"},
		{"m1130", "      SQL d GENERATE e AS f"},
        {"m1131", "      (ברירת מחדל: oracle.jdbc.driver.OracleDriver)"},
        {"m1132", "      (ברירת מחדל: jdbc:oracle:oci8:@)"},
		{"m1133", "   -methods=none|named|all"},
		{"m1134", "   -builtintypes=jdbc|oracle"},
		{"m1135", "   -lobtypes=oracle|jdbc"},
		{"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
		{"m1137", "   -usertypes=oracle|jdbc"},
		{"m1138", "   ארבע האפשרויות שלהלן קובעות את סוגי ה-Java שנוצרים"},
		{"m1139", "   כדי לייצג את סוגי ה-SQL מוגדר-משתמש, מספרי, lob וסוגים אחרים:"},
        {"m1150", "   -compatible=ORAData|CustomDatum"},
		{"m1151", "   -access=public|protected|package"},
		{"m1152", "   -context=generated|DefaultContext"},

		/***
		 *  Error messages
		 **/
		{"105", "שגיאה: השיטה \"{0}\" לא נוצרה כיוון שהיא משתמשת בסוג שאינו נתמך כעת"},
		{"107", "שגיאה: האפשרות -methods={0} אינה תקפה"},
		{"108", "שגיאה: האפשרות -case={0} אינה תקפה"},
		{"109", "שגיאה: האפשרות -implements={0} אינה תקפה"},
		{"110", "שגיאה: האפשרות -mapping={0} אינה תקפה"},
		{"112", "שגיאה: האפשרות -numbertypes={0} אינה תקפה"},
		{"113", "שגיאה: האפשרות -lobtypes={0} אינה תקפה"},
		{"114", "שגיאה: האפשרות -builtintypes={0} אינה תקפה"},
		{"117", "שגיאה: דבר לא נוצר עבור המארז {0} כיוון שלא הוגדר \"-methods=true\""},
		{"119", "שגיאה: האפשרות -usertypes={0} אינה תקפה"},
		{"121", "שגיאה: לא ניתן לקרוא את הקובץ Properties \"{0}\""},
		{"122", "אזהרה: ביקשת מחלקות SQLData, אך ייתכן שאינן ניידות"},
		{"126", "שגיאה פנימית: חוסר התאמה בשיטה של הסוג {0}. המערכת ציפתה ל-{1} שיטות, נמצאו רק {2} "},
		{"130", "שגיאה: אלמנט מערך מסוג {0} אינו נתמך"},
		{"131", "SQLException: נתגלה {0} בעת רישום {1} כדרייבר JDBC"},
		{"132", "לא ניתן לרשום את {0} כדרייבר JDBC"},
		{"150", "ערך לא תקף של -compatible: {0}. הערך חייב להיות ORAData או CustomDatum."},
		{"151", "ערך לא תקף של -access: {0}. הערך חייב להיות public, protected או package."},
		{"152", "אזהרה: דרייבר JDBC זה לא תומך בממשק oracle.sql.ORAData. במקום זאת נעשה מיפוי לממשק oracle.sql.CustomDatum. כדי למנוע הודעה זו בעתיד, יש להשתמש ב-compatible=CustomDatum."},
        {"153", "ערך לא תקף של -context: {0}. הערך חייב להיות generated או DefaultContext."},

		/***
		 *  Type specification help messages
		 **/
		{"m1092", "   הגדרת סוג כוללת שם אחד עד שלושה שמות שמופרדים על ידי נקודתיים."},
		{"m1093", "   השם הראשון הוא סוג ה- SQL שיש לתרגם."},
		{"m1094", "   השם השני האופציונאלי הוא מחלקת Java class המתאימה."},
		{"m1095", "   השם השלישי האופציונאלי הוא המחלקה המיוצרת על ידי JPub,"},
		{"m1096", "   אם הוא שונה מהשם השני."},
		{"m1097", "   לדוגמה:"},
		{"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
		{"m1099", "   -encoding=<Java encoding of -input file and generated files>"}
	};
}
