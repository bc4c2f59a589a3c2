/*
 * raiseError never returns normally: every path through it ends in a throw.
 */
package sqlj.runtime.error;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Base of the runtime error classes. Each code is a key of the family's bundle; its text, filled
 * with the arguments, becomes the message of the SQLException raised, and the text under
 * code@sqlstate its SQLState.
 */
public class Errors
{
  /**
   * Raises the error code of bundle. next, when not null, is chained to the exception raised. A
   * bundle that failed to load (null) or lacks the code still raises, with the code and the
   * arguments as its message.
   */
  public static void raiseError(SQLException next, ResourceBundle bundle, String code,
                                Object... args) throws SQLException
  {
    String text;
    String sqlState = null;
    try {
      // A null bundle, a missing code or a malformed pattern all throw here and send control to
      // the fallback text.
      text = MessageFormat.format(bundle.getString(code), args);
    }
    catch (Exception ex) {
      // The fallback joins the code and its arguments: code X with arguments 7 and "t" gives "X:
      // 7, t". With no arguments, the text is the code alone.
      StringBuffer buf = new StringBuffer(code);
      for (int i = 0; i < args.length; i++) {
        buf.append(i == 0 ? ": " : ", ").append(args[i]);
      }
      text = buf.toString();
    }
    try {
      // A missing @sqlstate entry or a null bundle leaves sqlState null, which the SQLException
      // constructor accepts.
      sqlState = bundle.getString(code + "@sqlstate");
    }
    catch (Exception ex) {}
    SQLException e = new SQLException(text, sqlState);
    if (next != null) {
      e.setNextException(next);
    }
    throw e;
  }
}
