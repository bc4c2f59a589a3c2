package sqlj.framework.options;

import sqlj.framework.error.ErrorLog;

/**
 * A part of the translator that takes options.
 */
public interface HasOptions {
  /**
   * Reads the part's options from the list; problems are logged.
   */
  public void setOptions(PropertyList props, ErrorLog log) throws InvalidOptionException;

  /**
   * One row per option: name, type or range, value, description, and where it was set from.
   */
  public String[][] getOptionInfo();
}
