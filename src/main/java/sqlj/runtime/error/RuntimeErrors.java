/*
 * Looks up the texts and SQLStates of the RUN codes in the RuntimeErrorsText bundle, which is
 * loaded once at class initialization. Neither lookup throws: a missing bundle or key degrades to
 * the code itself or to null.
 */
package sqlj.runtime.error;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The runtime's own error texts, for the exceptions it constructs
 * rather than raises.
 */
public class RuntimeErrors extends Errors
{
  // name of the associated resource bundle
  private static final String RESOURCE_NAME
				= "sqlj.runtime.error.RuntimeErrorsText";

  // the actual resource bundle
  private static ResourceBundle m_bundle = null;

  // a missing bundle leaves m_bundle null
  static {
    try {
      m_bundle = ResourceBundle.getBundle(RESOURCE_NAME);
    }
    catch (MissingResourceException mre) {}
  }

  // Error code constants
  public static final String NULL_PRIMITIVE = "RUN-0002";

  /** The text of code, or the code itself when the bundle lacks it */
  public static String getText(String code)
  {
    try {
      // A null m_bundle fails here with NullPointerException and an absent key with
      // MissingResourceException; the catch turns both into the code.
      return m_bundle.getString(code);
    }
    catch (Exception e) {
      return code;
    }
  }

  /** The SQLState of code, or null */
  public static String getSQLState(String code)
  {
    try {
      // For RUN-0002 the key read is RUN-0002@sqlstate.
      return m_bundle.getString(code + "@sqlstate");
    }
    catch (Exception e) {
      return null;
    }
  }
}
