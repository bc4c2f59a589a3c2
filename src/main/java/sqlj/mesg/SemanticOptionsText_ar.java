/*
 * Supplies Arabic text for option value ranges and descriptions, plus the words for default and
 * nodefault, as a ListResourceBundle that ResourceBundle.getBundle can select for an ar locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * A key missing here is looked up in the parent bundle chosen by getBundle, so this table does not
 * have to list every key.
 */
public class SemanticOptionsText_ar extends ListResourceBundle
{

  /**
   * The Object[][] that gives key-message pairs.
   **/
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy.
    return contents;
  }

  /**
   * Each row holds a key then its message; user, password and url carry only a description key and
   * no range.
   */
  static final Object[][] contents = 
  {
    { "default", "افتراضي" },
    { "nodefault", "غير افتراضي" },
    { "warn.range", "كل، لا شيء، مطول، غير مطول، خالي، غير خالي، دقة، بدون دقة، قابل للنقل، غير قابل للنقل، مقيد، غير مقيد، مقولب، غير مقولب" },
    { "warn.description", "علامة أو قائمة بالعلامات لتشغيل ولإيقاف تشغيل الخيارات. ستتم معالجة العلامات بالتتابع." },
    { "online.range", "اسم طبقة جافا أو قائمة بأسماء الطبقة" },
    { "online.description", "تنفيذات مختبر SQL التي سيتم تسجيلها للاختبار المباشر. يمكن أن يتم تعليمها بواسطة سياق اتصال." },
    { "offline.range", "اسم طبقة جافا" },
    { "offline.description", "تنفيذات مختبر SQL التي سيتم تسجيلها للاختبار المباشر. يمكن أن يتم تعليمها بواسطة سياق اتصال." },
    { "driver.range", "اسم طبقة جافا أو قائمة بأسماء الطبقة" },
    { "driver.description", "برامج تشغيل JDBC التي سيتم تسجيلها" },
    { "cache.range", "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
    { "cache.description", "توظيف إحضار نتائج اختبار SQL لتجنب إتصالات قاعدة البيانات." },
    { "default-url-prefix.range", "بادئة JDBC URL" },
    { "default-url-prefix.description", "السلسلة التي ستبدأ بواسطتها URLs التي لا تبدأ بـ \"jdbc:\". أما إذا كانت فارغة، لن يتم البدء." },
    { "user.description", "اسم مستخدم قاعدة البيانات. ربما تم تعليمه بسياق اتصال. يؤدي تحديد قيمة غير خالية لهذا الخيار إلى تشغيل الاختبار المباشر." },
    { "password.description", "كلمة سر مستخدم قاعدة البيانات. سوف يتم السؤال عنها تلقائيًا إذا لم تكن معطاة. يمكن تعليمها بواسطة سياق اتصال." },
    { "url.description", "JDBC URL لتأسيس اتصال قاعدة بيانات. يمكن تعليمها بواسطة سياق اتصال." },
  };
}
