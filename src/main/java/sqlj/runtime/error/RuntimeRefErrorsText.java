/*
 * Gives ListResourceBundle the fixed table of RTR texts, each code followed by its SQLState under
 * code@sqlstate. Placeholders {0} and {1} take the message arguments by index.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * SQLJ run-time reference errors, in English: the default bundle of RuntimeRefErrors.
 */
public class RuntimeRefErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "RTR-0001",          "profile {0} not found: {1}" },
    { "RTR-0002",          "no rows found for select into statement" },
    { "RTR-0002@sqlstate", "02000" },
    { "RTR-0003",          "multiple rows found for select into statement" },
    { "RTR-0003@sqlstate", "21000" },
    { "RTR-0004",          "expected {0} columns in select list but found {1}" },
    { "RTR-0004@sqlstate", "42122" },
    { "RTR-0008",          "found null connection context" },
    { "RTR-0008@sqlstate", "08003" },
    { "RTR-0009",          "found null execution context" },
    { "RTR-0009@sqlstate", "08000" },
    { "RTR-0010",          "null connection" },
    { "RTR-0010@sqlstate", "08000" },
    { "RTR-0011",          "could not establish connection to DataSource {0}: {1}" },
    { "RTR-0011@sqlstate", "08003" },
    { "RTR-0012",          "could not load context type map {0}{1}" },
    { "RTR-0012@sqlstate", "08000" },
    { "RTR-0013",          "invalid batch limit: {0}" },
    { "RTR-0013@sqlstate", "08000" },
    { "RTR-0014",          "closed connection" },
    { "RTR-0014@sqlstate", "08000" },
  };
}
