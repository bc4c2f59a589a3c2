/*
 * Supplies the English texts of the auditor installer as a ListResourceBundle keyed m1 to m8.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English texts of the auditor installer (-debug); the default bundle of
 * AuditorInstallerErrors.
 */
public class AuditorInstallerErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * No text has a {n} placeholder, so each comes out the same whatever arguments are passed.
   */
  static final Object[][] contents = {
    { "m1", "text each audit line starts with" },
    { "m2", "how deep calls are audited: 1 the profile, 2 its statements, 3 their result sets (-1 all)" },
    { "m3", "file the audit lines are appended to (standard output if none)" },
    { "m4", "remove the auditing installed earlier" },
    { "m5", "auditing installed" },
    { "m6", "auditing removed" },
    { "m7", "show the values calls return" },
    { "m8", "show the thread of each call" },
  };
}
