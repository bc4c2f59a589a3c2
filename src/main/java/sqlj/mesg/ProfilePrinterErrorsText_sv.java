/*
 * Holds Swedish text for the profile-printing messages in a ListResourceBundle. ResourceBundle
 * returns it for a Swedish locale, and the keyed patterns are then formatted with their arguments.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_sv extends ListResourceBundle {
  /**
   * Returns the shared static table itself, which ListResourceBundle reads to build its key
   * lookup.
   */
  @Override
public Object[][] getContents() { return contents; }
  /**
   * Each row pairs a key with a MessageFormat pattern. m21 ends with a comma, and m22 opens with
   * quoted spaces that print as three plain spaces.
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "skriver ut innehållet i profilen {0}" },
  { "m6", "skapade {0,number,#} ({1})" },
  { "m7", "associerad kontext är {0}" },
  { "m8", "profilladdaren är {0}" },
  { "m9", "innehåller {0,choice,0#inga anpassningar|1#en anpassning|2#{0} anpassningar}" },
  { "m10", "ursprunglig källfil: {0}" },
  { "m11", "innehåller {0,choice,0#inga poster|1#en post|2#{0} poster}" },
  { "m12", "profil {0} post {1}" },
  { "m13", "radnummer: {0}" },
  { "m14", "{0} körs via {1}" },
  { "m15", "rollen är {0}" },
  { "m16", "innehåller {0,choice,0#inga parametrar|1#en parameter|2#{0} parametrar}" },
  { "m17", "typen av resultatuppsättning är {0}" },
  { "m18", "namnet på resultatuppsättningen är {0}" },
  { "m19", "innehåller {0,choice,0#inga resultatkolumner|1#en resultatkolumn|2#{0} resultatkolumner}" },
  { "m20", "beskrivningen är {0}" },
  { "m21", "{0}. läge: {1}, java-typ: {2} ({3})," },
  { "m22", "'   'SQL-typ: {0}, namn: {1}, märkesindex: {2}" },

  };
}
