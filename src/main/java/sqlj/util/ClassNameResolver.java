package sqlj.util;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;

/**
 * Resolves class names as they are written in one scope, and writes them back in short form.
 */
public interface ClassNameResolver extends ClassResolver {
  /**
   * The shortest name under which the class can be written in this scope.
   */
  public String getShortName(JSClass aClass);

  /**
   * The prefix of the full names of classes declared in this scope, such as "p.Outer$". A fresh
   * buffer each call, so callers may append to it.
   */
  public StringBuffer getClassQualification();
}
