/*
 * Forwards name resolution to a wrapped ClassNameResolver and adds handling for array names that
 * begin with a bracket.
 */
package sqlj.util;

import sqlj.framework.JSClass;

/**
 * Contains a ClassNameResolver and delegates to it.
 */
public class ClassNameResolverWrapper extends ClassResolverWrapper implements ClassNameResolver
{
  protected ClassNameResolver m_base;
  public ClassNameResolverWrapper(ClassNameResolver base) {
    super(base);
    m_base = base;
  }

  public JSClass getArray(String name) throws ClassNotFoundException {
    JSClass result;
    // Strips one bracket and resolves the rest through getClass, which overriding resolvers route
    // back through getArray, so each leading bracket adds one array level; other names give null.
    if (name.startsWith("[")) {
      JSClass component = getClass(name.substring(1));
      result = JSClass.reflectArrayOf(component);
      return result;
    }
    return null;
  }
  
  public String getShortName (JSClass aClass) {
    return m_base.getShortName(aClass);
  }

  public StringBuffer getClassQualification() {
    return m_base.getClassQualification();
  }

}
