/*
 * Holds Turkish text for the profile-printing messages in a ListResourceBundle. ResourceBundle
 * returns it for a Turkish locale, and the patterns under keys m4 to m22 are formatted with
 * MessageFormat.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_tr extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  /**
   * The argument index, not its place in the text, decides which value fills a slot, so m5 can
   * open with {0}. m6 formats its number as a plain integer, so 2048 prints as "2048".
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "{0} profilinin içerikleri yazdırılıyor" },
  { "m6", "yaratılan {0,number,#} ({1})" },
  { "m7", "ilişkili içerik: {0}" },
  { "m8", "profil yükleyicisi: {0}" },
  { "m9", "içerik {0,choice,0#no customizations|1#one customization|2#{0} customizations}" },
  { "m10", "esas kaynak dosya: {0}" },
  { "m11", "içerik {0,choice,0#no entries|1#one entry|2#{0} entries}" },
  { "m12", "profil {0} giriş {1}" },
  { "m13", "satır numarası: {0}" },
  { "m14", "{0} yürütüldüğü kaynak {1}" },
  { "m15", "rol: {0}" },
  { "m16", "içerik {0,choice,0#no parameters|1#one parameter|2#{0} parameters}" },
  { "m17", "sonuç kümesi türü: {0}" },
  { "m18", "sonuç kümesi adı: {0}" },
  { "m19", "içerik {0,choice,0#no result columns|1#one result column|2#{0} result columns}" },
  { "m20", "açıklayıcı: {0}" },
  { "m21", "{0}. mod: {1}, java türü: {2} ({3})," },
  { "m22", "\"   \"sql türü: {0}, adı: {1}, işaretçi dizini: {2}" },

  };
}
