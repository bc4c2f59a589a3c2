/*
 * Chinese (Taiwan) bundle of ORT texts and "@sqlstate" strings. getBundle reaches it through the
 * _zh_TW suffix before falling back to the _zh and base bundles.
 */
package oracle.sqlj.runtime.error;

import java.util.ListResourceBundle;

public class OraCustomizationErrorsText_zh_TW extends ListResourceBundle
{
  /**
   * Returns the same static array on every call; ListResourceBundle reads it once.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * A new code needs a text row and, like ORT-0006 through ORT-0011, a matching code@sqlstate row
   * when it has a state.
   */
  private static final Object[][] contents = {
     { "ORT-0004",
       "資料欄名稱無效"},
     { "ORT-0006",
       "key is not defined in connect properties: {0}"},
     { "ORT-0006@sqlstate",
       "08000"},
     { "ORT-0007",
       "unable to load connect properties file: {0}"},
     { "ORT-0007@sqlstate",
       "08000"},
     { "ORT-0008",
       "only fetch forward direction permitted"},
     { "ORT-0008@sqlstate",
       "46110"},
     { "ORT-0010",
       "Java serialization not possible into SQL type: {0}"},
     { "ORT-0010@sqlstate",
       "08000"},
     { "ORT-0011",
       "streaming of BLOB data not supported in this driver"},
     { "ORT-0011@sqlstate",
       "46110"},
  };
}
