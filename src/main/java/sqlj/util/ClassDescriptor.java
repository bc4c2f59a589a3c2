/*
 * Holds a class reflection given once at construction and hands it back unchanged; a null
 * reflection is kept as given.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * Describes a class, or a type name, by its reflection.
 */
public class ClassDescriptor extends TypeDescriptor {
  private JSClass m_reflection;

  public ClassDescriptor(JSClass reflection) {
    m_reflection = reflection;
  }

  public JSClass getReflection() {
    return m_reflection;
  }
}
