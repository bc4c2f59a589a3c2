/*
 * Provides Arabic text for the SQL checker customizer messages as a ListResourceBundle.
 * ResourceBundle returns it for an Arabic locale and looks up its patterns by key.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_ar extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m1", "عرض هذه الرسالة" },
  { "m2", "تعيين مُختبر SQL المحدد بواسطة المستخدم" },
  { "m3", "تنبية تخصيص مُختبر SQL إلى opCode يختلف عن الأصلي" },
  { "m4", "سلسلة SQL من النوع VALUES في المرجع لا تحتوي " },
  { "m5", "تنفيذ اختبار SQL على المرجع (يحل محل -المُفصل)" },
  { "m7", "خيار التنبية لمُختبر SQL" },
  { "m9", " خطأ" },

  };
}
