/*
 * Keeps the default package in one static field shared by all callers, so the last
 * setDefaultPackage call holds for the rest of the run.
 */
package oracle.jpub.java;

/**
 * Java naming: the package that classes with no package of their own are published in (the
 * -package option).
 */
public class JavaName
{
  private static String s_defaultPackage = "";

  public static void setDefaultPackage(String pakkage)
  {
    // null is stored as the empty string, so getDefaultPackage never returns null.
    s_defaultPackage = pakkage == null ? "" : pakkage;
  }

  public static String getDefaultPackage()
  {
    return s_defaultPackage;
  }
}
