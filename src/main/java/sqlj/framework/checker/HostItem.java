package sqlj.framework.checker;

import sqlj.framework.JSClass;

/**
 * A host item (host variable or expression) of an SQL operation.
 * Modes are 0 (not yet known), 1 (IN), 2 (IN OUT) and 4 (OUT).
 */
public interface HostItem
{
  /** The position of the host item marker in the SQL text. */
  public int getHostItemPosition();

  /** The Java type of the host item. */
  public JSClass getHostItemType();

  /** The name of the host item, or null if it is an expression. */
  public String getHostItemName();

  /** The SQL text of a meta bind, or null for a Java host item. */
  public String getHostItemDynamicSQL();

  /** The mode of the host item. */
  public int getHostItemMode();

  /** Sets the mode of the host item. */
  public void setHostItemMode(int mode);
}
