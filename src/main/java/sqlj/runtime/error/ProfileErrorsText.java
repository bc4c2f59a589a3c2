/*
 * Holds the English texts of the PRO codes raised by ProfileErrors, with {0} as the name; unlike
 * the PRF and RTR tables, it has no @sqlstate entries.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the profile loading errors text in the english locale.
 */
public class ProfileErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  private static final Object[][] contents = {
      {"PRO-0008", "unable to instantiate profile {0}"},
      {"PRO-0009", "unable to instantiate serialized profile {0}"},
      {"PRO-0010", "{0} is not a profile"},
  };
}
