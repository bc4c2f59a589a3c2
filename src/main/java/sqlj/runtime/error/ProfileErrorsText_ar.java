/*
 * Arabic message texts for PRO codes, held as a ListResourceBundle that getBundle finds by the _ar
 * suffix. Each text takes one argument in its {0} slot.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_ar extends ListResourceBundle
{
  /**
   * Returns the static table for ListResourceBundle to index on the first lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * PRO-0012 and PRO-0014 come after PRO-0019 here; this order is harmless because lookups go by
   * key.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "شرط غير صالح: {0}"},
     { "PRO-0008",
       "غير قادر على بدء تكوين طبعة مرجع {0}"},
     { "PRO-0009",
       "غير قادر على بدء تكوين طبعة متسلسلة {0}"},
     { "PRO-0010",
       "ليس مرجعًا: {0}"},
     { "PRO-0016",
       "نوع جملة غير صالح: {0}"},
     { "PRO-0018",
       "نوع تنفيذ غير صالح: {0}"},
     { "PRO-0019",
       "نوع مجموعة نتائج غير صالح: {0}"},
     { "PRO-0012",
       "دور غير صالح: {0}"},
     { "PRO-0014",
       "واصف غير صالح: {0}"},
  };
}
