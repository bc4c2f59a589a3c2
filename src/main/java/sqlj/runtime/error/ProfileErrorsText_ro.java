/*
 * Holds localized texts for profile error codes, returned through getContents so that
 * ResourceBundle lookups by a key such as PRO-0012 find them.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_ro extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each value has one {0} slot for the offending item; rows are matched by key, so their order
   * does not matter.
   */
  private static final Object[][] contents = {
    { "PRO-0007", "modalitate nevalidă: {0}" },
    { "PRO-0008", "nu s-a putut instanţia profilul {0}" },
    { "PRO-0009", "nu s-a putut instanţia profilul serializat {0}" },
    { "PRO-0010", "nu este un profil: {0}" },
    { "PRO-0016", "tip de instrucţiune nevalid: {0}" },
    { "PRO-0018", "tip de execuţie nevalid: {0}" },
    { "PRO-0019", "tipul setului de rezultate este nevalid: {0}" },
    { "PRO-0012", "rol nevalid: {0}" },
    { "PRO-0014", "descriptor nevalid : {0}" },
  };
}
