/*
 * Describes an array type, built only through reflectArrayOf from its component. Name and access
 * come from the component, while the structure is fixed: superclass Object, interfaces Cloneable
 * and Serializable, one field length, and no methods, constructors or nested classes. Lookups
 * through JSClass therefore find the length field and Object's methods.
 */
package sqlj.framework;

import java.lang.reflect.Modifier;

/**
 * An array type. It extends Object, implements Cloneable and Serializable, and has the field
 * length.
 */
class ArrayClass extends JSClass {
  ArrayClass(JSClass component) {
    // The component's access bits are kept and FINAL and ABSTRACT added; the null resolver means
    // an array is never registered as a declared class.
    super("[" + component.getName(),
          (component.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE))
          | Modifier.FINAL | Modifier.ABSTRACT, null);
    m_component = component;
  }

  private JSClass m_component;

  public boolean isArray() { return true; }

  public JSClass getComponentType() { return m_component; }

  /**
   * Whether an array type can be named depends only on its component.
   */
  public boolean isReflectionConstructible() {
    return m_component.isReflectionConstructible();
  }

  public JSClass getSuperclass() { return Object_TYPE; }

  public JSClass[] getInterfaces() {
    return new JSClass[] { reflectSystemClass(Cloneable.class), Serializable_TYPE };
  }

  public JSClass getDeclaringClass() { return null; }
  public JSClass[] getDeclaredClasses() { return new JSClass[0]; }

  public JSField[] getDeclaredFields() {
    return new JSField[] { new LengthField() };
  }

  public JSMethod[] getDeclaredMethods() { return new JSMethod[0]; }
  public JSConstructor[] getDeclaredConstructors() { return new JSConstructor[0]; }

  private class LengthField implements JSField {
    public String getName() { return "length"; }
    public JSClass getDeclaringClass() { return ArrayClass.this; }
    public int getModifiers() { return Modifier.PUBLIC | Modifier.FINAL; }
    public JSClass getType() { return int_TYPE; }
    /**
     * No value can be read through this field; get always throws.
     */
    public Object get() throws IllegalAccessException {
      throw new IllegalAccessException("length");
    }
  }
}
