/*
 * Describes a field by its JSClass type, and can read static field values.
 */
package sqlj.framework;

/**
 * A field of a JSClass.
 */
public interface JSField extends JSMember {
  public JSClass getType();

  /**
   * The value of a static field.
   */
  public Object get() throws IllegalAccessException;
}
