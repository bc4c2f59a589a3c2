/*
 * Combines several option-taking parts into one. setOptions passes the same list and log to each
 * member in insertion order, and getOptionInfo joins their rows in that order.
 */
package sqlj.framework.options;

import java.util.Vector;

import sqlj.framework.error.ErrorLog;

/**
 * Parts that take options, set and described together in the order they were added.
 */
public class OptionGroup implements HasOptions {
  private Vector m_elements = new Vector();

  public OptionGroup() {
  }

  public void addElement(HasOptions element) {
    m_elements.addElement(element);
  }

  /**
   * Every member gets the options, even after one of them failed; then the first failure is
   * thrown.
   */
  public void setOptions(PropertyList props, ErrorLog log) throws InvalidOptionException {
    // Keeping only the first failure lets later members still read their options before the
    // exception is rethrown.
    InvalidOptionException failure = null;
    for (int i = 0; i < m_elements.size(); i++) {
      try {
        ((HasOptions) m_elements.elementAt(i)).setOptions(props, log);
      } catch (InvalidOptionException e) {
        if (failure == null)
          failure = e;
      }
    }
    if (failure != null)
      throw failure;
  }

  public String[][] getOptionInfo() {
    OptionInfoArray info = new OptionInfoArray();
    // Members with 2 and 3 rows give a 5-row result, with the first member's rows first.
    for (int i = 0; i < m_elements.size(); i++)
      info.addInfo(((HasOptions) m_elements.elementAt(i)).getOptionInfo());
    return info.getInfo();
  }
}
