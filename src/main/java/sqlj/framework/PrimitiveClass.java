/*
 * Represents primitive types and the two sentinel types as JSClass values that have no superclass,
 * interfaces, enclosing class or members. Every structural query returns null or a new empty
 * array.
 */
package sqlj.framework;

import java.lang.reflect.Modifier;

/**
 * A primitive type, or one of the sentinels null_TYPE and invalid_TYPE. It has no supertypes
 * and no members.
 */
class PrimitiveClass extends JSClass {
  PrimitiveClass(String name) {
    super(name, Modifier.PUBLIC | Modifier.FINAL, null);
  }

  public boolean isPrimitive() {
    // The two sentinels share this class but count as neither primitive nor constructible by
    // reflection.
    return this != null_TYPE && this != invalid_TYPE;
  }

  public boolean isReflectionConstructible() {
    return isPrimitive();
  }

  public JSClass getSuperclass() { return null; }
  public JSClass[] getInterfaces() { return new JSClass[0]; }
  public JSClass getDeclaringClass() { return null; }
  public JSClass[] getDeclaredClasses() { return new JSClass[0]; }
  public JSField[] getDeclaredFields() { return new JSField[0]; }
  public JSMethod[] getDeclaredMethods() { return new JSMethod[0]; }
  public JSConstructor[] getDeclaredConstructors() { return new JSConstructor[0]; }
}
