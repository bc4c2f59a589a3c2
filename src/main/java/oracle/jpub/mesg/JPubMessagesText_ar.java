/*
 * Supplies Arabic texts for the tool's messages as a ListResourceBundle, where each row pairs a
 * string key with a message pattern. Plain numeric keys hold error and warning texts, and keys
 * prefixed with "m" hold lines of usage help. Placeholders such as {0}, {1} and {2} follow the
 * java.text.MessageFormat style and are filled in by whatever code formats the looked-up text. The
 * _ar suffix lets ResourceBundle choose this class for Arabic locales when the JPubMessagesText
 * family in this package is requested.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

// Arabic message texts for JPub

public class JPubMessagesText_ar extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs its lookup table and builds a key-to-value
     * map from the rows. It throws NullPointerException if any key or value is null, and a
     * repeated key keeps only the value that comes later.
     */
    public Object[][] getContents()
    {
	// Hands back the shared static array itself, so every call returns the same row objects.
	return contents;
    }

    /**
     * Each row must be a two-element array holding a String key and then its text, and the keys
     * must match the ones used for lookups. The numbering has gaps, such as 106 and 111. A key
     * missing here is looked up in the parent bundle, and if no bundle has it, getObject throws
     * MissingResourceException. Leading spaces in the usage lines are part of the text and set the
     * indentation of the printed help. Embedded double quotes are escaped for Java. A literal
     * single quote would need doubling if the text goes through MessageFormat.
     */
    static final Object[][] contents =
    {

    // Error and warning messages

     {"105", "خطأ: معذرة، لم يتم توليد الأسلوب \"{0}\" لأنه يستخدم نوعًا غير مدعوم حاليًا"}
    ,{"107", "خطأ: الخيار -methods ={0} غير صالح"}
    ,{"108", "خطأ: الخيار -case={0} غير صالح"}
    ,{"109", "خطأ: الخيار-implements ={0} غير صالح"}
    ,{"110", "خطأ: الخيار -mapping={0} غير صالح"}
    ,{"112", "خطأ: الخيار -numbertypes ={0} غير صالح"}
    ,{"113", "خطأ: الخيار-lobtypes={0} غير صالح"}
    ,{"114", "خطأ: الخيار -builtintypes ={0} غير صالح"}
    ,{"117", "خطأ: لم يتم توليد أي شيء للحزمة {0} لعدم تحديد \"-methods=true\""}
    ,{"119", "خطأ: الخيار -usertypes ={0} غير صالح"}
    ,{"121", "خطأ: غير قادر على قراءة ملف الخصائص \"{0}\""}
    ,{"122", "تحذير: لقد طلبت طبقات بيانات SQL التي لا يجوز نقلها"}
    ,{"126", "خطأ داخلي: عدم مطابقة فهرس الأسلوب لنوع {0}. توقع {1} أساليب، ولكن عثر على {2} أساليب"}
    ,{"130", "خطأ: نوع عنصر المصفوفة {0} غير مدعوم"}
    ,{"131", "SQLException: {0} عند تسجيل {1} كبرنامج تشغيل JDBC"}
    ,{"132", "غير قادر على تسجيل {0} كبرنامج تشغيل JDBC"}
    ,{"150", "قيمة غير صالحة لـ -compatible: {0}. يجب تعيين هذه القيمة إلى ORAData أو CustomDatum."}
    ,{"151", "قيمة غير صالحة للوصول إلى: {0}. يجب تعيين هذه القيمة على عام أو محمي أو حزمة."}
    ,{"152", "تحذير: وسيط Oracle.sql.ORAData غير مدعوم ببرامج تشغيل JDBC. وبدلاً من ذلك يتم تخطيطه إلى oracle.sql.CustomDatum . استخدم -compatible=CustomDatum لتتجنب هذه الرسالة مستقبلاً."}
    ,{"153", "قيمة غير صالحة للسياق:{0}. يجب تعيين هذه القيمة على generated : أو DefaultContext."}

    // Usage text

      ,{"m1092", "  يتكون النوع المحدد من اسم إلى ثلاثة أسماء بينها شارحة (:)"}
      ,{"m1093", "الاسم الأول هو نوع SQL المراد ترجمته."}
      ,{"m1094", "   الاسم الاختياري الثاني هو طبقة جافا المطابقة."}
      ,{"m1095", "   الاسم الاختياري الثالث هو الطبقة المولدة بواسطة JPub،"}
      ,{"m1096", "إذا كان مختلفاً عن الاسم الثاني."}
      ,{"m1097", "على سبيل المثال:"}
      ,{"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"}

      ,{"m1099", "-encoding=<ترميز جافا لملف -input والملفات المولدة>"}
      
      ,{"m1100", "JPub: ناشر أنواع كائنات جافا، الإصدار9.0.0.0.0 إصدار تجريبي"}
      ,{"m1101", "تنفيذ:"}
      ,{"m1102", "   jpub <خيارات>"}
      ,{"m1103", "يولد JPub برنامج مصدر جافا أو SQLJ لكيانات SQL التالية:"}
      ,{"m1104", "   أنواع الكائنات، وأنواع المجموعات، والحزم."}
      ,{"m1105", "   قد يتم سرد الأنواع والحزم المراد معالجتها بواسطة JPub في ملف -input"}
      ,{"m1106", "الخيار التالي مطلوب: "}
      ,{"m1107", "-props=<ملف الخصائص الذي يتم تحميل الخيارات منه>"}
      ,{"m1108", "   -driver=<JDBC-Driver>"}
      ,{"m1109", "   -input=<ملف المدخلات>"}
      ,{"m1110", "      -sql=<قائمة كيان sql>"}
      ,{"m1111", "الخيارات الأخرى هي:"}
      ,{"m1112", "   -case=mixed|same|lower|upper"}
      ,{"m1113", "   -errors=<ملف مخرجات الخطأ>"}
      ,{"m1114", "   -implements=customdatum|sqldata"}
      ,{"m1115", "    (ما إذا كانت الطبقات المولدة تنفذ oracle.sql.CustomDatum أو java.sql.SQLData)"}
      ,{"m1116", "   -mapping=objectjdbc|oracle|jdbc"}
      ,{"m1117", "   -dir=<الدليل الأساسي لملفات جافا المولدة>"}
      ,{"m1118", "   -outtypes=<ملف نوع خارجي>"}
      ,{"m1119", "   -package=<package-name>"}

      ,{"m1120", "   -omit_schema_names"}

      ,{"m1121", "   -url=<JDBC-URL>"}
      ,{"m1122", "   -user=<اسم المستخدم>/<كلمة السر>"}
      ,{"m1123", "قد تكون محتويات ملف المدخلات بسيطة مثل:"}
      ,{"m1124", "      SQL Person"}
      ,{"m1125", "      SQL Employee"}
      ,{"m1126", "   قد تكون الأنواع والحزم المراد معالجتها بواسطة JPub مسردة أيضاً باستخدام خيار -sql"}
      ,{"m1127", "   فعلى سبيل المثال، -sql=a,b:c,d:e:f مساوٍ لإدخالات ملف المدخلات:"}
      ,{"m1128", "      SQL a"}
      ,{"m1129", "      SQL b AS c"}
      ,{"m1130", "      SQL d GENERATE e AS f"}
      ,{"m1131", "      (افتراضي: oracle.jdbc.driver.OracleDriver)"}
      ,{"m1132", "      (افتراضي: jdbc:oracle:oci8:@)"}
      ,{"m1133", "   -methods=none|named|all"}
      ,{"m1134", "   -builtintypes=jdbc|oracle"}
      ,{"m1135", "   -lobtypes=oracle|jdbc"}
      ,{"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"}
      ,{"m1137", "   -usertypes=oracle|jdbc"}
      ,{"m1138", "   تحدد الخيارات الأربعة التالية أنواع جافا التي سيتم توليدها"}
      ,{"m1139", " لتمثيل SQL المعرفة من قبل المستخدم، والرقمية، و lob، والأنواع الأخرى:"}

      ,{"m1150", "   -compatible=ORAData|CustomDatum"}
      ,{"m1151", "-access =public|protected|package"}
      ,{"m1152", "   -context=generated|DefaultContext"}

    };

}
