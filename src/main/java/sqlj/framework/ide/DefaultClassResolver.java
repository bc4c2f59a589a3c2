/*
 * Resolves class names to JSClass objects and caches each result in a table keyed by name, so
 * repeated lookups skip loading. Classes can also be registered directly under any name, and
 * subclasses change where unknown names come from by overriding loadJSClass.
 */
package sqlj.framework.ide;

import java.util.Hashtable;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;

/**
 * Resolves fully qualified names to classes of the running system, and to the classes added to
 * it. Each class found is kept, so a name always gives the same JSClass.
 */
public class DefaultClassResolver implements ClassResolver {
  private Hashtable m_classes = new Hashtable();

  public DefaultClassResolver() {
  }

  public boolean isLoadedClass(String className) {
    // True only for names already in the table, whether loaded or added; it never triggers
    // loading.
    return m_classes.get(className) != null;
  }

  public JSClass getClass(String name) throws ClassNotFoundException {
    JSClass result = (JSClass) m_classes.get(name);
    if (result == null) {
      // A failed load throws before the put, so nothing is cached and the name is tried again on
      // the next call.
      result = loadJSClass(name);
      m_classes.put(name, result);
    }
    return result;
  }

  public JSClass getQualifiedClass(String qualifiedName) {
    try {
      return getClass(qualifiedName);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public void addClass(JSClass aClass) {
    addClass(aClass, aClass.getName());
  }

  /**
   * Makes a class known under the given name.
   */
  public void addClass(JSClass aClass, String name) {
    m_classes.put(name, aClass);
  }

  /**
   * Finds a class that is not known yet. This one loads it from the running system.
   */
  protected JSClass loadJSClass(String className) throws ClassNotFoundException {
    return JSClass.reflectSystemClass(className);
  }
}
