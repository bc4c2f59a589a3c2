/*
 * Supplies the English texts of the statement cache customization as a ListResourceBundle keyed m1
 * to m6.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the statement cache customization; the default bundle of
 * CacheCustomizerErrors.
 */
public class CacheCustomizerErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * In m1 and m2, {0} takes the cache size; MessageFormat shows a number such as 1000 as 1,000 in
   * an English locale.
   */
  static final Object[][] contents = {
    { "m1",  "replacing existing statement cache customization (cache size = {0})" },
    { "m2",  "registering statement cache customization (cache size = {0})" },
    { "m3",  "removing statement cache customization" },
    { "m4",  "statement cache customization unchanged" },
    { "m5",  "invalid statement cache size: the size must be 0 or greater" },
    { "m6",  "statement cache size (0 disables the cache)" },
  };
}
