/*
 * Reports reference-runtime failures by handing Errors.raiseError a null first argument, the
 * shared message bundle, one of eleven RTR codes and any message arguments. The bundle is loaded
 * once in a static block and used by every raise_ method. The shown RuntimeRefErrorsText tables
 * key each message by the same code and store its SQLSTATE under the code plus @sqlstate.
 */
package sqlj.runtime.error;

import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RuntimeRefErrors extends Errors
{
  // name of the associated resource bundle
  private static final String RESOURCE_NAME
				= "sqlj.runtime.error.RuntimeRefErrorsText";

  // the actual resource bundle
  private static ResourceBundle m_bundle = null;

  // a missing bundle leaves m_bundle null
  static {
    try {
      // getBundle with no locale uses the default locale, so the message language is fixed when
      // this class initializes.
      m_bundle = ResourceBundle.getBundle(RESOURCE_NAME);
    }
    catch (MissingResourceException mre) {}
  }

  // Error code constants
  public static final String PROFILE_NOT_FOUND = "RTR-0001";
  /**
   * Each code string doubles as a key in the RuntimeRefErrorsText tables.
   */
  public static final String NO_ROW_SELECT_INTO = "RTR-0002";
  public static final String MULTI_ROW_SELECT_INTO = "RTR-0003";
  public static final String WRONG_NUM_COLS = "RTR-0004";
  public static final String NULL_CONN_CTX = "RTR-0008";
  public static final String NULL_EXEC_CTX = "RTR-0009";
  public static final String NULL_CONNECTION = "RTR-0010";
  public static final String NULL_DATASOURCE = "RTR-0011";
  public static final String INVALID_TYPEMAP = "RTR-0012";
  public static final String INVALID_BATCH_LIMIT = "RTR-0013";
  public static final String CLOSED_CONNECTION = "RTR-0014";

  // throw a ProfileNotFound exception
  public static void raise_PROFILE_NOT_FOUND(String profileName, Exception profileExcn) throws SQLException
  {
    // profileExcn must not be null because toString is called on it; its text becomes the second
    // argument.
    Errors.raiseError(null, m_bundle, PROFILE_NOT_FOUND, profileName, profileExcn.toString());
  }

  public static void raise_NO_ROW_SELECT_INTO() throws SQLException
  {
    Errors.raiseError(null, m_bundle, NO_ROW_SELECT_INTO);
  }

  public static void raise_MULTI_ROW_SELECT_INTO() throws SQLException
  {
    Errors.raiseError(null, m_bundle, MULTI_ROW_SELECT_INTO);
  }

  public static void raise_WRONG_NUM_COLS(int expectedCols, int foundCols) throws SQLException
  {
    // The counts are boxed as Integer objects to serve as arguments for the {0} and {1}
    // placeholders.
    Errors.raiseError(null, m_bundle, WRONG_NUM_COLS, new Integer(expectedCols), new Integer(foundCols));
  }

  public static void raise_NULL_CONN_CTX() throws SQLException
  {
    Errors.raiseError(null, m_bundle, NULL_CONN_CTX);
  }

  public static void raise_NULL_EXEC_CTX() throws SQLException
  {
    Errors.raiseError(null, m_bundle, NULL_EXEC_CTX);
  }

  public static void raise_NULL_CONNECTION() throws SQLException
  {
    Errors.raiseError(null, m_bundle, NULL_CONNECTION);
  }

  public static void raise_NULL_DATASOURCE(String dataSource, String mesg) throws SQLException
  {
    Errors.raiseError(null, m_bundle, NULL_DATASOURCE, dataSource, mesg);
  }

  public static void raise_INVALID_TYPEMAP(String typeMap) throws SQLException
  {
    // An empty second argument leaves nothing after the map name in the {0}{1} template.
    Errors.raiseError(null, m_bundle, INVALID_TYPEMAP, typeMap, "");
  }

  public static void raise_INVALID_TYPEMAP(String typeMap, String mesg) throws SQLException
  {
    // Prefixes the detail with a colon and space, so map M with mesg x gives M: x in the {0}{1}
    // template.
    Errors.raiseError(null, m_bundle, INVALID_TYPEMAP, typeMap, (new StringBuffer(": ")).append(mesg).toString());
  }

  public static void raise_INVALID_BATCH_LIMIT(int size) throws SQLException
  {
    // The limit is passed as a String, unlike raise_WRONG_NUM_COLS, which passes Integer objects.
    Errors.raiseError(null, m_bundle, INVALID_BATCH_LIMIT, Integer.toString(size));
  }

  public static void raise_CLOSED_CONNECTION() throws SQLException
  {
    Errors.raiseError(null, m_bundle, CLOSED_CONNECTION);
  }
}
