/*
 * Gathers option rows, singly or a table at a time; getInfo returns them in order in a new outer
 * array that shares the row arrays.
 */
package sqlj.framework.options;

import java.util.Vector;

/**
 * Collects rows of option information.
 */
public class OptionInfoArray {
  private Vector m_rows = new Vector();

  public void addInfo(String[] info) {
    m_rows.addElement(info);
  }

  public void addInfo(String[][] info) {
    for (int i = 0; i < info.length; i++)
      addInfo(info[i]);
  }

  public String[][] getInfo() {
    String[][] result = new String[m_rows.size()][];
    m_rows.copyInto(result);
    return result;
  }
}
