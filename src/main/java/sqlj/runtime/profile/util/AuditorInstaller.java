/*
 * Implements the -debug customizer: customize swaps each customization of a profile for an Auditor
 * built from this object's bean properties, or, with uninstall set, swaps each Auditor back for
 * the customization it wraps. The harness sets the properties before calling customize, so their
 * values are copied into every Auditor created.
 */
package sqlj.runtime.profile.util;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Info;
import sqlj.mesg.AuditorInstallerErrors;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Customization;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ref.DefaultCustomization;

/**
 * The customizer of the -debug option: it puts an Auditor in the place of each customization
 * of a profile (of the default one if there is none), so that running the profile writes each
 * call into it; with uninstall set it puts the audited customizations back.
 */
public class AuditorInstaller implements ProfileCustomizer
{
  /**
   * Any connection, or none, is accepted, since customize never uses it.
   */
  public boolean acceptsConnection(Connection conn)
  {
    return true;
  }

  public boolean customize(Profile profile, ConnectionContext conn, ErrorLog log,
                           ProfileIOContext io)
  {
    Vector customizations = new Vector();
    // The customizations are copied out first, so none is replaced while they are still being
    // enumerated.
    for (Enumeration e = profile.getCustomizations(); e.hasMoreElements(); ) {
      customizations.addElement(e.nextElement());
    }
    boolean changed = false;
    for (int i = 0; i < customizations.size(); i++) {
      Customization c = (Customization)customizations.elementAt(i);
      if (c instanceof Auditor) {
        // an audited customization is audited anew with the settings of this run
        profile.replaceCustomization(m_uninstall ? ((Auditor)c).getWrapped()
                                                 : newAuditor(((Auditor)c).getWrapped()), c);
        changed = true;
      }
      else if (!m_uninstall) {
        profile.replaceCustomization(newAuditor(c), c);
        changed = true;
      }
    }
    // A profile with no customization at all gets an audited DefaultCustomization, so it can still
    // be audited when it runs.
    if (!m_uninstall && customizations.isEmpty()) {
      profile.registerCustomization(newAuditor(new DefaultCustomization()));
      changed = true;
    }
    if (changed) {
      log.addEntry(new Info(m_uninstall ? AuditorInstallerErrors.auditing_removed()
                                        : AuditorInstallerErrors.auditing_added()));
    }
    // The harness writes the profile back only when this is true.
    return changed;
  }

  private Auditor newAuditor(Customization c)
  {
    return new Auditor(c, m_prefix, m_depth, m_log, m_showReturns, m_showThread);
  }

  /** The text each audit line starts with */
  public String getPrefix() { return m_prefix; }
  public void setPrefix(String prefix) { m_prefix = prefix; }

  /** How deep calls are audited: 1 the connected profile, 2 statements, 3 result sets; -1 all */
  public int getDepth() { return m_depth; }
  public void setDepth(int depth) { m_depth = depth; }

  /** The file the audit lines go to (appended); standard output if none */
  public String getLog() { return m_log; }
  public void setLog(String log) { m_log = log; }

  /** Remove the auditors this customizer installed */
  public boolean getUninstall() { return m_uninstall; }
  public void setUninstall(boolean uninstall) { m_uninstall = uninstall; }

  /** Show the values calls return */
  public boolean getShowReturns() { return m_showReturns; }
  public void setShowReturns(boolean showReturns) { m_showReturns = showReturns; }

  /** Show the thread of each call */
  public boolean getShowThread() { return m_showThread; }
  public void setShowThread(boolean showThread) { m_showThread = showThread; }

  /**
   * Empty by default, so each audit line starts with the thread or the call itself.
   */
  private String m_prefix = "";
  /**
   * -1 audits every level, since Auditor treats any negative depth as unlimited.
   */
  private int m_depth = -1;
  private String m_log;
  private boolean m_uninstall;
  private boolean m_showReturns;
  private boolean m_showThread;
}
