/*
 * Wraps a java.lang.Class as a JSClass and answers each structural query by reflection, turning
 * every Class it meets into a JSClass through reflectSystemClass. Declared fields, methods and
 * constructors are wrapped once, on first request and under the instance lock, and the same arrays
 * are handed out after that. Superclass, interfaces and nested classes are worked out again on
 * every call. The nested wrapper types keep their reflection object and convert its types on each
 * call.
 */
package sqlj.framework;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A class of the running system, described by reflection. Its members are read once.
 */
class SystemClass extends JSClass {
  SystemClass(Class c) {
    super(c.getName(), c.getModifiers(), null);
    m_class = c;
  }

  /**
   * The reflected class; it is set once in the constructor and never replaced.
   */
  private Class m_class;
  private JSField[] m_fields;
  private JSMethod[] m_methods;
  private JSConstructor[] m_constructors;

  public JSClass getSuperclass() {
    Class sc = m_class.getSuperclass();
    // Class.getSuperclass gives null for Object, for interfaces and for primitive types, so these
    // report no superclass.
    return sc == null ? null : reflectSystemClass(sc);
  }

  public JSClass[] getInterfaces() {
    return reflect(m_class.getInterfaces());
  }

  public JSClass getDeclaringClass() {
    Class dc = m_class.getDeclaringClass();
    return dc == null ? null : reflectSystemClass(dc);
  }

  public JSClass[] getDeclaredClasses() {
    return reflect(m_class.getDeclaredClasses());
  }

  public synchronized JSField[] getDeclaredFields() {
    // Null means the array is not built yet. It is filled once, and later calls return that same
    // array, so a caller that changes it changes it for everyone.
    if (m_fields == null) {
      Field[] f = m_class.getDeclaredFields();
      m_fields = new JSField[f.length];
      for (int i = 0; i < f.length; i++)
        m_fields[i] = new SystemField(f[i]);
    }
    return m_fields;
  }

  public synchronized JSMethod[] getDeclaredMethods() {
    if (m_methods == null) {
      Method[] m = m_class.getDeclaredMethods();
      m_methods = new JSMethod[m.length];
      for (int i = 0; i < m.length; i++)
        m_methods[i] = new SystemMethod(m[i]);
    }
    return m_methods;
  }

  public synchronized JSConstructor[] getDeclaredConstructors() {
    if (m_constructors == null) {
      Constructor[] c = m_class.getDeclaredConstructors();
      m_constructors = new JSConstructor[c.length];
      for (int i = 0; i < c.length; i++)
        m_constructors[i] = new SystemConstructor(c[i]);
    }
    return m_constructors;
  }

  /**
   * Converts the classes one by one and keeps their order; an empty input gives an empty array.
   */
  static JSClass[] reflect(Class[] classes) {
    JSClass[] result = new JSClass[classes.length];
    for (int i = 0; i < classes.length; i++)
      result[i] = reflectSystemClass(classes[i]);
    return result;
  }

  private static class SystemField implements JSField {
    SystemField(Field f) { m_field = f; }
    private Field m_field;

    public String getName() { return m_field.getName(); }
    public JSClass getDeclaringClass() { return reflectSystemClass(m_field.getDeclaringClass()); }
    public int getModifiers() { return m_field.getModifiers(); }
    public JSClass getType() { return reflectSystemClass(m_field.getType()); }

    public Object get() throws IllegalAccessException {
      // Only static fields can be read, because there is no instance to read from; an instance
      // field fails with the field's description as the message.
      if (!Modifier.isStatic(m_field.getModifiers()))
        throw new IllegalAccessException(m_field.toString());
      return m_field.get(null);
    }
  }

  private static class SystemMethod implements JSMethod {
    SystemMethod(Method m) { m_method = m; }
    private Method m_method;

    public String getName() { return m_method.getName(); }
    public JSClass getDeclaringClass() { return reflectSystemClass(m_method.getDeclaringClass()); }
    public int getModifiers() { return m_method.getModifiers(); }
    public JSClass getReturnType() { return reflectSystemClass(m_method.getReturnType()); }
    public JSClass[] getParameterTypes() { return reflect(m_method.getParameterTypes()); }
  }

  private static class SystemConstructor implements JSConstructor {
    SystemConstructor(Constructor c) { m_constructor = c; }
    private Constructor m_constructor;

    /**
     * For a constructor this is the fully qualified name of its declaring class.
     */
    public String getName() { return m_constructor.getName(); }
    public JSClass getDeclaringClass() {
      return reflectSystemClass(m_constructor.getDeclaringClass());
    }
    public int getModifiers() { return m_constructor.getModifiers(); }
    public JSClass[] getParameterTypes() { return reflect(m_constructor.getParameterTypes()); }
  }
}
