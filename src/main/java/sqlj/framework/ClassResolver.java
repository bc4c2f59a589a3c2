package sqlj.framework;

/**
 * Finds the JSClass for a class name.
 */
public interface ClassResolver {
  /**
   * Whether a class of that name is already known, without loading it.
   */
  public boolean isLoadedClass(String className);

  /**
   * The class of that name, loading it if need be.
   */
  public JSClass getClass(String name) throws ClassNotFoundException;

  /**
   * The class of that fully qualified name, or null if there is none.
   */
  public JSClass getQualifiedClass(String qualifiedName);

  /**
   * Makes a class known under its name, such as one declared in a file being translated.
   */
  public void addClass(JSClass aClass);
}
