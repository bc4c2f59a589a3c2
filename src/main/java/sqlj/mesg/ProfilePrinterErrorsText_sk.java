/*
 * Provides Slovak text for the profile-printing messages as a ListResourceBundle. ResourceBundle
 * returns it by keys m4 to m22 when the locale asks for Slovak, and each pattern is then filled in
 * through MessageFormat.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_sk extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  /**
   * In m6 the {0,number,#} pattern prints a whole number with no grouping, so 1234567 stays
   * "1234567". The choice patterns pick one text for 0, another for 1, and a third for 2 or more.
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "tlačí sa obsah profilu {0}" },
  { "m6", "vytvorené {0,number,#} ({1})" },
  { "m7", "pričlenený kontext je {0}" },
  { "m8", "zavádzací program profilu je {0}" },
  { "m9", "obsahuje {0,choice,0#no customizations|1#one customization|2#{0} customizations}" },
  { "m10", "pôvodný zdrojový súbor: {0}" },
  { "m11", "obsahuje {0,choice,0#no entries|1#one entry|2#{0} entries}" },
  { "m12", "profil {0}, položka {1}" },
  { "m13", "číslo riadka: {0}" },
  { "m14", "{0} vykonané prostredníctvom {1}" },
  { "m15", "rola je {0}" },
  { "m16", "obsahuje {0,choice,0#no parameters|1#one parameter|2#{0} parameters}" },
  { "m17", "typ množiny výsledkov je {0}" },
  { "m18", "názov množiny výsledkov je {0}" },
  { "m19", "obsahuje {0,choice,0#no result columns|1#one result column|2#{0} result columns}" },
  { "m20", "popisovač je {0}" },
  { "m21", "{0}. režim: {1}, typ java: {2} ({3})," },
  { "m22", "''   ''sql typ: {0}, názov: {1}, index markera: {2}" },

  };
}
