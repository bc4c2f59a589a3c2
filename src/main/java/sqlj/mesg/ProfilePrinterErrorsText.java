/*
 * Supplies the English texts of the profile printer as a ListResourceBundle; keys m1 to m3, m6 and
 * m8 are absent.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the profile printer; the default bundle of ProfilePrinterErrors.
 */
public class ProfilePrinterErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The choice patterns pick text by count. For m11, 0 gives "contains no entries", 1 gives
   * "contains one entry", and 7, at or above the limit of 2, gives "contains 7 entries", with the
   * inner {0} formatted in a second pass.
   */
  static final Object[][] contents = {
    { "m4",  "===================================================" },
    { "m5",  "printing contents of profile {0}" },
    { "m7",  "associated context is {0}" },
    { "m9",  "contains {0,choice,0#no customizations|1#one customization|2#{0} customizations}" },
    { "m10", "original source file: {0}" },
    { "m11", "contains {0,choice,0#no entries|1#one entry|2#{0} entries}" },
    { "m12", "profile {0} entry {1}" },
    { "m13", "line number: {0}" },
    { "m14", "{0} executed via {1}" },
    { "m15", "role is {0}" },
    { "m16", "contains {0,choice,0#no parameters|1#one parameter|2#{0} parameters}" },
    { "m17", "result set type is {0}" },
    { "m18", "result set name is {0}" },
    { "m19", "contains {0,choice,0#no result columns|1#one result column|2#{0} result columns}" },
    { "m20", "descriptor is {0}" },
    { "m21", "{0}. mode: {1}, java type: {2} ({3})," },
    { "m22", "   sql type: {0}, name: {1}, marker index: {2}" },
  };
}
