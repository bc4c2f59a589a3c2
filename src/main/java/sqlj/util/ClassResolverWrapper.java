/*
 * Passes every ClassResolver call unchanged to the resolver given at construction, so subclasses
 * can override only the calls they need to change.
 */
package sqlj.util;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;

/**
 * Contains a ClassResolver and delegates to it.
 */
public class ClassResolverWrapper implements ClassResolver {
  /**
   * Private here, so ClassNameResolverWrapper keeps the same object in its own protected field for
   * subclasses.
   */
  private ClassResolver m_base;
  public ClassResolverWrapper(ClassResolver base) {
    m_base = base;
  }
  public boolean isLoadedClass(String className) {
    return m_base.isLoadedClass(className); 
  }

  public JSClass getClass(String name) throws ClassNotFoundException {
    return m_base.getClass(name);
  }

  public JSClass getQualifiedClass(String qualifiedName) {
    return m_base.getQualifiedClass(qualifiedName);
  }

  public void addClass(JSClass aClass) {
    m_base.addClass(aClass);
  }
}
