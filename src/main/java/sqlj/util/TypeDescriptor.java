/*
 * Stateless abstract base that the class and unit descriptors extend.
 */
package sqlj.util;

/**
 * Describes what a parselet stands for: a class, an expression or a compilation unit.
 */
public abstract class TypeDescriptor {
  public TypeDescriptor() {
  }
}
