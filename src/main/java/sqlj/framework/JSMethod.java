/*
 * Describes a method by its JSClass return type and parameter types.
 */
package sqlj.framework;

/**
 * A method of a JSClass.
 */
public interface JSMethod extends JSMember {
  /**
   * Null if the return type is not accessible.
   */
  public JSClass getReturnType();

  public JSClass[] getParameterTypes();
}
