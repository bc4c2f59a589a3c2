/*
 * Gives CustomizerPropertyInfo the AuditorInstaller class and, for each of its six options, the
 * property name paired with its description from AuditorInstallerErrors.
 */
package sqlj.runtime.profile.util;

import sqlj.mesg.AuditorInstallerErrors;

/**
 * The options of the -debug customizer with their descriptions.
 */
public class AuditorInstallerBeanInfo extends CustomizerPropertyInfo
{
  public AuditorInstallerBeanInfo()
  {
    super(AuditorInstaller.class, new String[][] {
      { "prefix", AuditorInstallerErrors.prefix() },
      { "depth", AuditorInstallerErrors.depth() },
      { "log", AuditorInstallerErrors.log() },
      { "uninstall", AuditorInstallerErrors.uninstall() },
      { "showReturns", AuditorInstallerErrors.showReturns() },
      { "showThread", AuditorInstallerErrors.showThread() } });
  }
}
