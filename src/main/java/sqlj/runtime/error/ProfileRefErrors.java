/*
 * Raises the SQLExceptions of the reference profile runtime: a type conversion that cannot be
 * made, and a statement already in use. Each raise_ method passes Errors.raiseError its PRF code,
 * its message arguments and the bundle loaded once at class initialization.
 */
package sqlj.runtime.error;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Error codes of the reference profile runtime; each entry point passes its code and arguments,
 * with the bundle, to Errors.raiseError.
 */
public class ProfileRefErrors extends Errors
{
  // name of the associated resource bundle
  private static final String RESOURCE_NAME
				= "sqlj.runtime.error.ProfileRefErrorsText";

  // the actual resource bundle; a missing bundle leaves it null
  private static ResourceBundle m_bundle = null;

  static {
    try {
      m_bundle = ResourceBundle.getBundle(RESOURCE_NAME);
    }
    catch (MissingResourceException mre) {}
  }

  // Error code constants
  public static final String INCOMPATIBLE_TYPE = "PRF-0007";
  public static final String STATEMENT_IN_USE = "PRF-0015";

  /**
   * Both classes must be non-null, since getName is called on each.
   */
  public static void raise_INCOMPATIBLE_TYPE(Class clientType, Class dbType) throws SQLException
  {
    // The client type fills {0} and the database type {1} of PRF-0007.
    Errors.raiseError(null, m_bundle, INCOMPATIBLE_TYPE, clientType.getName(), dbType.getName());
  }

  public static void raise_STATEMENT_IN_USE() throws SQLException
  {
    // PRF-0015 has no placeholder, so no message arguments are passed.
    Errors.raiseError(null, m_bundle, STATEMENT_IN_USE);
  }
}
