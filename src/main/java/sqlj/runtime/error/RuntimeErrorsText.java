package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the english locale.
 */
public class RuntimeErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  /**
   * This base bundle has no locale suffix. Every RuntimeErrorsText_xx falls back here for keys it
   * lacks.
   */
  private static final Object[][] contents = {
      {"RUN-0002", "cannot fetch null into primitive data type"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "cannot perform concurrent executes using same execution context"},
  };
}
