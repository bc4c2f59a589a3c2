package sqlj.util;

/**
 * Describes a compilation unit.
 */
public abstract class UnitDescriptor extends TypeDescriptor {
  /**
   * The package the unit declares, or null for the default package.
   */
  public abstract String getPackageName();

  /**
   * The name generated code is tagged with: the unit's first class, or else its file name.
   */
  public abstract String getUnitName();
}
