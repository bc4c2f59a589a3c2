/*
 * Describes a constructor as a member with JSClass parameter types.
 */
package sqlj.framework;

/**
 * A constructor of a JSClass.
 */
public interface JSConstructor extends JSMember {
  public JSClass[] getParameterTypes();
}
