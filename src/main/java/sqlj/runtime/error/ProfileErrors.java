/*
 * Raises the SQLExceptions met when a profile cannot be loaded. Each raise_ method hands
 * Errors.raiseError four things: a fixed PRO code, the profile or class name as the one message
 * argument, and the bundle loaded once by the static initializer.
 */
package sqlj.runtime.error;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Entry points for the errors met when a profile is loaded; each passes
 * its code and arguments, with the bundle, to Errors.raiseError.
 */
public class ProfileErrors extends Errors
{
  // name of the associated resource bundle
  private static final String RESOURCE_NAME
				= "sqlj.runtime.error.ProfileErrorsText";

  // the actual resource bundle
  private static ResourceBundle m_bundle = null;

  // a missing bundle leaves m_bundle null
  static {
    try {
      // getBundle picks the locale variant of ProfileErrorsText nearest the default locale,
      // falling back to the base class.
      m_bundle = ResourceBundle.getBundle(RESOURCE_NAME);
    }
    catch (MissingResourceException mre) {}
  }

  // Error code constants
  public static final String CANNOT_INSTANTIATE = "PRO-0008";
  public static final String CANNOT_INSTANTIATE_SERIALIZED = "PRO-0009";
  public static final String NOT_A_PROFILE = "PRO-0010";

  public static void raise_CANNOT_INSTANTIATE(String profileName) throws SQLException
  {
    // profileName fills {0} of the PRO-0008 text.
    Errors.raiseError(null, m_bundle, CANNOT_INSTANTIATE, profileName);
  }

  public static void raise_CANNOT_INSTANTIATE_SERIALIZED(String profileName) throws SQLException
  {
    Errors.raiseError(null, m_bundle, CANNOT_INSTANTIATE_SERIALIZED, profileName);
  }

  public static void raise_NOT_A_PROFILE(String className) throws SQLException
  {
    Errors.raiseError(null, m_bundle, NOT_A_PROFILE, className);
  }
}
