/*
 * Supplies Turkish text for the profile reflection error codes, selected by ResourceBundle lookup
 * from the _tr suffix of the class name. Each PRF code maps to a message pattern, and a key with
 * an @sqlstate suffix gives that code's SQLSTATE. PRF-0001 has no such key.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Profile Reflection runtime errors text in the Turkish locale.
 */
public class ProfileRefErrorsText_tr extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to fill its lookup; the shared static array is returned
   * directly.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * The PRF-0001 pattern places its argument after the method name and wraps it in escaped double
   * quotes, so an argument x renders as "{x}". This works because placeholders are filled by index
   * wherever they appear.
   */
  private static final Object[][] contents = {
      {"PRF-0001", "executeUpdate \u00fczerinden y\u00fcr\u00fct\u00fclecek olan \"'{'{0}'}'\" y\u00f6nergesi beklendi"},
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
