/*
 * Provides Russian text for the profile reflection error codes; ResourceBundle.getBundle chooses
 * this class for a Russian locale because of its _ru suffix. Only the PRF-0001 entry is written in
 * escaped non-ASCII text, while the rest keep English wording. Every code except PRF-0001 carries
 * an @sqlstate entry.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Profile Reflection runtime errors text in the Russian locale.
 */
public class ProfileRefErrorsText_ru extends ListResourceBundle
{

  /**
   * Returns the static table directly; ListResourceBundle reads it to fill the lookup that answers
   * handleGetObject.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * The patterns use MessageFormat syntax, where '{' and '}' emit literal braces, so a statement
   * text of SELECT 1 shows as {SELECT 1}. In PRF-0007, {1} comes before {0} because arguments are
   * placed by index, not by their order in the text.
   */
  private static final Object[][] contents = {
      {"PRF-0001", "\u043e\u0436\u0438\u0434\u0430\u043b\u0441\u044f \u043e\u043f\u0435\u0440\u0430\u0442\u043e\u0440 '{'{0}'}' \u0434\u043b\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e executeUpdate"},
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
