/*
 * Holds what fields, methods and constructors share: name, declaring class and modifier bits.
 */
package sqlj.framework;

/**
 * A field, method or constructor of a JSClass.
 */
public interface JSMember {
  public String getName();

  public JSClass getDeclaringClass();

  /**
   * The java.lang.reflect.Modifier flags.
   */
  public int getModifiers();
}
