/*
 * Supplies Thai text for the profile reflection error codes; ResourceBundle lookup picks this
 * class for a Thai locale from the _th suffix. Each PRF code maps to a message pattern, and every
 * code except PRF-0001 also has a key ending in @sqlstate that holds its SQLSTATE string.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Profile Reflection runtime errors text in the Thai locale.
 */
public class ProfileRefErrorsText_th extends ListResourceBundle
{

  /**
   * Returns the static key/value array that ListResourceBundle turns into its lookup; the array is
   * not copied.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * In PRF-0004, {0} takes the parameter position and {1} the class found. In PRF-0014 and
   * PRF-0016, {0} names the constructor or method and {1} the exception. Quoted braces such as '{'
   * print literally, so '{'{0}'}' wraps the argument in braces.
   */
  private static final Object[][] contents = {
      {"PRF-0001", "\u0e0a\u0e38\u0e14\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 '{'{0}'}' \u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e08\u0e30\u0e16\u0e39\u0e01\u0e23\u0e31\u0e19\u0e42\u0e14\u0e22 executeUpdate"},
      {"PRF-0009", "expected statement '{'{0}'}' to be executed via executeQuery"},
      {"PRF-0009@sqlstate", "46130"},
      {"PRF-0010", "expected statement '{'{0}'}' to use {1} parameters, found {2}"},
      {"PRF-0010@sqlstate", "46130"},
      {"PRF-0003", "expected statement with no OUT parameters: '{'{0}'}'"},
      {"PRF-0003@sqlstate", "46130"},
      {"PRF-0004", "expected instance of ForUpdate iterator at parameter {0}, found class {1}"},
      {"PRF-0004@sqlstate", "46130"},
      {"PRF-0005", "Unable to create CallableStatement for RTStatement"},
      {"PRF-0005@sqlstate", "46110"},
      {"PRF-0006", "Unable to create PreparedStatement for RTStatement"},
      {"PRF-0006@sqlstate", "46110"},
      {"PRF-0007", "unable to convert database {1} to client {0}"},
      {"PRF-0007@sqlstate", "22005"},
      {"PRF-0008", "unexpected call to method {0}"},
      {"PRF-0008@sqlstate", "46130"},
      {"PRF-0012", "expected statement with OUT parameters: '{'{0}'}'"},
      {"PRF-0012@sqlstate", "46130"},
      {"PRF-0013", "invalid iterator type: {0}"},
      {"PRF-0013@sqlstate", "46120"},
      {"PRF-0014", "unexpected exception raised by constructor {0}: {1}"},
      {"PRF-0014@sqlstate", "46120"},
      {"PRF-0015", "SQL operation currently in use"},
      {"PRF-0015@sqlstate", "46000"},
      {"PRF-0016", "unexpected exception raised by method {0}: {1}"},
      {"PRF-0016@sqlstate", "46120"},
  };
}
