/*
 * Maps profile error codes to localized message texts; ListResourceBundle reads the array from
 * getContents to answer key lookups.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_sk extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the codes callers look up exactly, since a missing key makes the lookup fall
   * back to parent bundles or throw MissingResourceException.
   */
  private static final Object[][] contents = {
    { "PRO-0007", "neplatná modalita: {0}" },
    { "PRO-0008", "nie je možné inštancovať profil {0}" },
    { "PRO-0009", "nie je možné inštancovať serializovaný profil {0}" },
    { "PRO-0010", "nie je profilom: {0}" },
    { "PRO-0016", "neplatný typ príkazu: {0}" },
    { "PRO-0018", "neplatný typ vykonania: {0}" },
    { "PRO-0019", "neplatný typ množiny výsledkov: {0}" },
    { "PRO-0012", "neplatná rola: {0}" },
    { "PRO-0014", "neplatný popisovač: {0}" },
  };
}
