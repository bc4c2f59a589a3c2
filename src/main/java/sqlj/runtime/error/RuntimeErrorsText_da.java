package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Contains the Java Runtime errors text in the Danish locale.
 */
public class RuntimeErrorsText_da extends ListResourceBundle
{

  public Object[][] getContents()
    { return contents; }

  /**
   * The keys repeat the base bundle exactly. Only the message texts are translated.
   */
  private static final Object[][] contents = {
      {"RUN-0002", "kan ikke hente NULL ind i primitiv datatype"},
      {"RUN-0002@sqlstate", "22002"},
      {"RUN-0003", "kan ikke foretage samtidige udf\u00f8relser med samme udf\u00f8relseskontekst"},
  };
}
