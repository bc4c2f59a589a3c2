/*
 * Combines customizers behind one interface: the first member that accepts a type decides it, and
 * the statistics and compatibility cover all members.
 */
package oracle.sqlj.runtime.util;

import java.util.Vector;

import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.error.ErrorLog;

/**
 * A list of type customizers tried in the order they were added; the first non-null result is
 * the group's result.
 */
public class OraTypeCustomizerGroup implements OraTypeCustomizer
{
  public void
  addCustomizer(OraTypeCustomizer customizer)
  {
    m_customizers.addElement(customizer);
  }

  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td)
  {
    // The order of addition sets priority: an earlier member that returns non-null hides the later
    // ones.
    for (int i = 0; i < m_customizers.size(); i++) {
      OraTypeInfo result = ((OraTypeCustomizer)m_customizers.elementAt(i)).customizeType(td);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  /**
   * Every member logs its statistics.
   */
  public boolean
  logStats(ErrorLog log, String spaces)
  {
    boolean logged = false;
    for (int i = 0; i < m_customizers.size(); i++) {
      // The call comes before ||, so every member logs even after one has returned true.
      logged = ((OraTypeCustomizer)m_customizers.elementAt(i)).logStats(log, spaces) || logged;
    }
    return logged;
  }

  /**
   * The versions every member is compatible with.
   */
  public OraCompatibility
  getCompatibility()
  {
    // Starting from ALL means an empty group reports ALL.
    OraCompatibility compat = OraCompatibility.ALL;
    for (int i = 0; i < m_customizers.size(); i++) {
      compat = compat.merge(((OraTypeCustomizer)m_customizers.elementAt(i)).getCompatibility());
    }
    return compat;
  }

  private Vector m_customizers = new Vector();
}
