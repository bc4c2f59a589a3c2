/*
 * Provides localized profile error messages as code/text pairs that ResourceBundle serves when
 * this bundle's locale suffix is chosen.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_sv extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Every text holds a {0} placeholder, so passing 5 as the argument for PRO-0018 puts 5 where {0}
   * stands in that message.
   */
  private static final Object[][] contents = {
    { "PRO-0007", "ogiltig modalitet: {0}" },
    { "PRO-0008", "kunde inte skapa instans för profil {0}" },
    { "PRO-0009", "kunde inte skapa instans för serialiserad profil {0}" },
    { "PRO-0010", "är inte en profil: {0}" },
    { "PRO-0016", "ogiltig satstyp: {0}" },
    { "PRO-0018", "ogiltig körningstyp: {0}" },
    { "PRO-0019", "ogiltig typ för resultatuppsättning: {0}" },
    { "PRO-0012", "ogiltig roll: {0}" },
    { "PRO-0014", "ogiltig beskrivning: {0}" },
  };
}
