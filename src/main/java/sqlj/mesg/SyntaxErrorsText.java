/*
 * Holds the English patterns for SyntaxErrors under keys m1 to m3. {0} is the offending character,
 * and in m1 {1} is the escape text the caller passes.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts about the characters of an input file; the default bundle of SyntaxErrors.
 */
public class SyntaxErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "m1",  "illegal character {0} ({1}) in the input" },
    { "m2",  "illegal character {0} in a unicode escape" },
    { "m3",  "malformed input character: the input does not match its encoding" },
  };
}
