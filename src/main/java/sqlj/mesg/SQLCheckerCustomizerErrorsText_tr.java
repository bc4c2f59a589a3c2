/*
 * Turkish message texts for the SQLChecker customizer. ResourceBundle chooses this class for a
 * Turkish locale through the _tr suffix on the base name.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SQLCheckerCustomizerErrorsText_tr extends ListResourceBundle
{
  /**
   * Returns the static table itself, which ListResourceBundle reads to build its key lookup.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Here m4 ends with a colon and a space, and m9 starts with a space. That spacing is part of
   * each value and comes back unchanged from a lookup.
   */
  static final Object[][] contents =
  {
      { "m1"                , "bu mesajı görüntüler"                                     },
      { "m2"                , "Kullanıcının belirlediği SQLChecker'i ayarla"             },
      { "m3"                , "Uyarı: SQLChecker ataması opCode değeri esas değerden farklı"   },
      { "m4"                , "Profildeki VALUES türündeki SQlString içinde bulunmuyor: "          },
      { "m5"                , "profilde SQL denetimi yap (-customizer seçeneğini gözardı eder)" },
      { "m7"                , "SQLChecker için warn seçeneği"                                  },
      { "m9"                , " Hata"                                                          }

  };
}
