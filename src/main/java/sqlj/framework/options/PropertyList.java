/*
 * Declares access to named option settings and their origins; the read marks set by getProperty
 * let propertyNames(false) list the settings that no part used.
 */
package sqlj.framework.options;

import java.util.Enumeration;

/**
 * Option settings by name, each with the place it was set from. Reading a setting marks it as
 * read, so settings that nothing read can be reported.
 */
public interface PropertyList {
  /**
   * The value, or null; marks the property as read.
   */
  public String getProperty(String key);

  /**
   * Where the property was set, such as the command line or a file.
   */
  public String getPropertyLocation(String key);

  /**
   * Tells whether getProperty has asked for this key.
   */
  public boolean propertyWasRead(String key);

  public Enumeration propertyNames();

  /**
   * The names of the properties that were read, or of those that were not.
   */
  public Enumeration propertyNames(boolean wasRead);
}
