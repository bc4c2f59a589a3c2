/*
 * Supplies the English texts of the customizer harness as a ListResourceBundle: option help,
 * progress reports, error messages and usage lines. The texts are reached by key, and some take
 * arguments for MessageFormat.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the customizer harness; the default bundle of CustomizerHarnessErrors.
 */
public class CustomizerHarnessErrorsText extends ListResourceBundle
{
  /**
   * Returns the shared table itself, which ListResourceBundle reads to build its key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * m9 and m10 pick their wording by count: 3 gives "3 errors" and 1 gives "1 error". m30 indents
   * an option {0} and its description {1} by two spaces. The keys are not contiguous: m14, m18,
   * m19, m21 and m27 are absent. Asking a ListResourceBundle for an absent key throws
   * MissingResourceException.
   */
  static final Object[][] contents = {
    { "m1",  "display this message" },
    { "m2",  "name of the customizer class to use" },
    { "m3",  "comma-separated list of connection context class names; only the profiles of these contexts are customized" },
    { "m4",  "keep a backup copy of each file before it is changed" },
    { "m5",  "user name for the customization connection" },
    { "m6",  "password for the customization connection" },
    { "m7",  "JDBC URL for the customization connection" },
    { "m8",  "comma-separated list of JDBC driver classes to register" },
    { "m9",  "{0,choice,1#1 error|1<{0,number,integer} errors}" },
    { "m10", "{0,choice,1#1 warning|1<{0,number,integer} warnings}" },
    { "m11", "not a .ser or .jar file: {0}" },
    { "m12", "customized" },
    { "m13", "unchanged" },
    { "m15", "ignoring profile of context {0}" },
    { "m16", "unable to create a backup file" },
    { "m17", "backup created as {0}" },
    { "m20", "empty item in a list" },
    { "m22", "no customizer: -customizer must name a class that implements sqlj.runtime.profile.util.ProfileCustomizer" },
    { "m23", "the connection is not accepted by customizer {0}" },
    { "m24", "invalid option: {0}" },
    { "m25", "unable to load the customizer harness" },
    { "m26", "general options:" },
    { "m28", "usage: customizer" },
    { "m29", "for a list of options use {0}" },
    { "m30", "  {0} {1}" },
    { "m31", "option {0} is of a type that cannot be set" },
    { "m32", "option {0} is read-only" },
    { "m33", "invalid option value: {0}" },
    { "m34", "unable to access option {0}" },
    { "m35", "report the progress of customization" },
    { "m36", "unable to delete {0}" },
    { "m37", "unable to rename {0} to {1}" },
    { "m38", "file too big" },
    { "m39", "invalid manifest syntax" },
    { "m40", "invalid profile name in manifest: {0}" },
    { "m41", "jar file has no manifest" },
    { "m42", "unknown digest algorithm: {0}" },
    { "m43", "options" },
    { "m44", "file" },
    { "m45", "comma-separated list of digest algorithms for the manifest entries of changed jar files (for example SHA-256)" },
    { "m46", "print the contents of profiles (overrides -customizer)" },
    { "m47", "install debug auditing in profiles (overrides -customizer)" },
    { "m48", "options of customizer {0}:" },
    { "m49", "optimizer" },
    { "m50", "unable to create an instance of connection context {0}: {1}" },
  };
}
