/*
 * Maps profile error codes to localized messages for ResourceBundle lookups, with getContents
 * handing over the fixed table below.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_tr extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A placeholder can sit anywhere in a text: in PRO-0008 {0} comes first, yet it still receives
   * the first format argument.
   */
  private static final Object[][] contents = {
    { "PRO-0007", "geçersiz yöntem: {0}" },
    { "PRO-0008", "{0} profili başlatılamıyor" },
    { "PRO-0009", "{0} seri profili başlatılamıyor" },
    { "PRO-0010", "profil değil: {0}" },
    { "PRO-0016", "geçersiz yönerge türü: {0}" },
    { "PRO-0018", "geçersiz yürütme türü: {0}" },
    { "PRO-0019", "geçersiz sonuç kümesi türü: {0}" },
    { "PRO-0012", "geçersiz rol: {0}" },
    { "PRO-0014", "geçersiz açıklayıcı: {0}" },
  };
}
