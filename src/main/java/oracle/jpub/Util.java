/*
 * Builds strings from parts for the code writers, skipping null parts so that optional pieces can
 * be passed as null.
 */
package oracle.jpub;

/**
 * String helpers for the writers.
 */
public class Util
{
  /**
   * Concatenates the strings in order; null entries add nothing.
   */
  public static String concat(String[] s)
  {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < s.length; i++)
      if (s[i] != null)
        b.append(s[i]);
    return b.toString();
  }

  public static String concat5(String s1, String s2, String s3, String s4, String s5)
  {
    // For example, concat5("a", null, "b", null, null) gives ab.
    return concat(new String[] { s1, s2, s3, s4, s5 });
  }
}
