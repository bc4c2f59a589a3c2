/*
 * Supplies the code generator's English messages as a ListResourceBundle keyed m1 to m6.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The code generator's messages in the english locale.
 */
public class CodegenErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
    { return contents; }

  /**
   * Every text takes a single argument, a name, in {0}.
   */
  private static final Object[][] contents = {
      {"m1", "Cannot construct the iterator {0}."},
      {"m2", "Ambiguous iterator {0}: it is both a named and a positional iterator."},
      {"m3", "Incomplete iterator {0}: its columns cannot all be determined."},
      {"m4", "Bad file name {0}."},
      {"m5", "Circular with attribute {0}."},
      {"m6", "Data source {0} not found."},
  };
}
