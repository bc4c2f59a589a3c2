/*
 * Supplies the Turkish help text for the semantic checker's options as a ListResourceBundle.
 * ResourceBundle.getBundle selects this class by its _tr suffix when a Turkish locale is
 * requested, then calls getContents to load the key/value rows. Keys follow one pattern: "default"
 * and "nodefault" are display labels, and each option has "<option>.range" and
 * "<option>.description" entries. The user, password and url options carry only a description.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * This class contains the descriptive text for 
 * the semanticschecker options.  All of the
 * arrays of strings are stored in the 
 * ListResourceBundle contents field.
 */
public class SemanticOptionsText_tr extends ListResourceBundle
{

  /**
   * Hands ListResourceBundle the shared static table, which the base class reads lazily on the
   * first key lookup. It indexes each row by its first element, which must be a String, and takes
   * the second element as the value. A key absent here, such as "user.range", falls through to any
   * parent bundle the lookup chain attached. If no bundle in the chain has the key, getString
   * throws MissingResourceException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // key / localized text pairs
  static final Object[][]  contents = 
  {
    /*
     * Display pattern.
     */
    {"default", "\u00F6nde\u011Fer"},
    {"nodefault", "\u00F6nde\u011Fer yok"},

    /*
     * warn option.
     */
    {"warn.range",
     "t\u00FCm\u00FC,hi\u00E7biri,ekbilgilerle,ekbilgisiz,null,nullolmayan,hassas,hassasolmayan,ta\u015F\u0131nabilir,ta\u015F\u0131namaz,kesin,kesinolmayan,sa\u011Flam,sa\u011Flamolmayan"},
    {"warn.description",
     "Se\u00E7enekleri etkinle\u015Ftirmek veya etkin durumdan \u00E7\u0131karmak i\u00E7in kullan\u0131lan i\u015Faret veya i\u015Faretler listesi.  \u0130\u015Faretler, s\u0131rayla de\u011Ferlendirilir."},

    /*
     * online option.
     */
    {"online.range", "java s\u0131n\u0131f ad\u0131 veya s\u0131n\u0131f adlar\u0131 listesi"},
    {"online.description",
     "Online denetim i\u00E7in kaydedilen SQLChecker uygulamalar\u0131. Bir ba\u011Flant\u0131 ba\u011Flam\u0131 ile etiketlenmi\u015F olabilir."},

    /*
     * offline option.
     */
    {"offline.range", "java s\u0131n\u0131f\u0131 ad\u0131"},
    {"offline.description",
     "Offline denetim i\u00E7in kaydedilen SQLChecker uygulamas\u0131. Bir ba\u011Flant\u0131 ba\u011Flam\u0131 i\u00E7in etiketlenmi\u015F olabilir."},

    /*
     * driver option.
     */
    {"driver.range", "java s\u0131n\u0131f ad\u0131 veya s\u0131n\u0131f adlar\u0131 listesi"},
    {"driver.description", "kaydedilecek JDBC s\u00FCr\u00FCc\u00FCleri."},

    /*
     * cache option.
     */
    {"cache.range",
     "boolean de\u011Feri (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"},
    {"cache.description",
     "Veritaban\u0131 ba\u011Flant\u0131lar\u0131n\u0131 engellemek i\u00E7in SQL denetimi sonu\u00E7lar\u0131n\u0131n \u00F6nbelle\u011Fe al\u0131n\u0131p al\u0131nmayaca\u011F\u0131 durumu."},

    /*
     * default-url-prefix option.
     */
    {"default-url-prefix.range", "JDBC URL \u00F6neki"},
    {"default-url-prefix.description",
     "\"jdbc:\" ile ba\u015Flamayan URL'lerin \u00F6n\u00FCne getirilecek olan dize. Bu de\u011Fer bo\u015Fsa, \u00F6nek getirilmeyecektir."},

    /*
     * user option.
     */
    {"user.description",
     "Veritaban\u0131 kullan\u0131c\u0131s\u0131n\u0131n ad\u0131. Bir ba\u011Flant\u0131 ba\u011Flam\u0131 ile etiketlenmi\u015F olabilir. Bu se\u00E7enek i\u00E7in bo\u015F olmayan bir de\u011Fer belirlendi\u011Finde online denetim etkin hale gelir."},

    /*
     * password option.
     */
    {"password.description",
     "Veritaban\u0131 kullan\u0131c\u0131s\u0131n\u0131n parolas\u0131. Burada verilmezse kullan\u0131m s\u0131ras\u0131nda sorulacakt\u0131r. Bir ba\u011Flant\u0131 ba\u011Flam\u0131 ile etiketlenmi\u015F olabilir."},

    /*
     * url option.
     */
    {"url.description",
     "Veritaban\u0131 ba\u011Flant\u0131s\u0131 kurma JDBC URL'si. Bir ba\u011Flant\u0131 ba\u011Flam\u0131 ile etiketlenmi\u015F olabilir."}
  };
}
