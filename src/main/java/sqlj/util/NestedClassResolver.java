package sqlj.util;

import sqlj.framework.JSClass;

/**
 * NestedClassResolver maps long class names of nested classes to
 * short class names and resolves short names of classes nested in
 * this class or in one of its superclasses.
 */
public class NestedClassResolver extends ClassNameResolverWrapper {
  private String m_enclosingClass;      // used for long name lookup
  private int    m_enclosingClassLen;
  private int    m_blockCount;
  private JSClass m_thisClass;          // lazy init from m_enclosingClass.
  
  public NestedClassResolver(String simpleClassName, NestedClassResolver base) {
    this(base, simpleClassName);
  }

  /**
   * A block base is wrapped in a fresh window, so classes added through this resolver extend that
   * block's class list.
   */
  public NestedClassResolver(String simpleClassName, BlockClassResolver base) {
    this(base.getWindow(), simpleClassName);
  }

  public NestedClassResolver(String simpleClassName, UnitClassResolver base) {
    this(base, simpleClassName);
  }

  /**
   * Helper for constructors.
   */
  private NestedClassResolver(ClassNameResolver base, String simpleClassName) {
    // Base qualification "A$" with simple name "B" gives "A$B$".
    super(base);
    // We keep an enclosing class name to make it easy for
    // clients to append another name at the end. This is true
    // for getClass and addClass.
    m_enclosingClass = base.getClassQualification(
    ).append(simpleClassName
    ).append("$").toString();

    m_enclosingClassLen = m_enclosingClass.length();
  }
  
  public static NestedClassResolver newInstance(
    String simpleClassName,
    ClassNameResolver base)
  {
    if (base instanceof NestedClassResolver)
      return new NestedClassResolver(simpleClassName, (NestedClassResolver) base);

    if (base instanceof BlockClassResolver)
      return new NestedClassResolver(simpleClassName, (BlockClassResolver) base);
    
    if (base instanceof UnitClassResolver)
      return new NestedClassResolver(simpleClassName, (UnitClassResolver) base);
    
    throw new IllegalArgumentException("unknown base resolver type");
  }

  /**
   * Three forms allowed:
   *  1. nested class declared in this class.
   *  2. nested class declared in a superclass of this class.
   *  3. base case, delegation to next resolver.
   */
  public JSClass getClass(String name) throws ClassNotFoundException {
    JSClass result = getArray(name);
    if (result != null) return result;
    
    // Dotted nested names become runtime form: "C.D" is looked up as "A$B$C$D".
    String runtimeName = name.replace('.', '$');
    // Check for nested class declared in this class.
    result = getQualifiedClass(m_enclosingClass + runtimeName);
    if (result != null) return result;

    // Check for nested class declared in a superclass.
    initThisClass();

    JSClass superclass = m_thisClass;
    // The "$" prefix lets each superclass name be joined directly, e.g. "S" + "$C$D".
    runtimeName = "$" + runtimeName; // prepare for succeeding search(es)

    while (true) {
      superclass = getSuperclass(superclass);
      if (superclass == null) break;
      result = getQualifiedClass(superclass.getName() + runtimeName);
      if (result != null) return result;
    }

    // We don't need a nested class (form 3).
    return m_base.getClass(name);
  }

  /**
   * Returns the superclass or null if not available.
   */
  private JSClass getSuperclass(JSClass subclass) {
    JSClass result = subclass.getSuperclass();
    // invalid_TYPE ends the superclass chain, which terminates the search loops.
    if (result == JSClass.invalid_TYPE)
      result = null;
    return result;
  }
  
  /**
   * Lazily init the class reflection of this class.
   */
  private void initThisClass() {
    // If the name of the enclosing class is a class name,
    // getQualifiedClass will find the class.
    if (m_thisClass == null) {
      // Dropping the trailing "$" yields this class's own name: "A$B$" gives "A$B".
      m_thisClass = getQualifiedClass(
        m_enclosingClass.substring(0, m_enclosingClassLen-1));
      if (m_thisClass == null) {
        // Since this object is used, the class must have been declared,
        // and therefore entered in the class resolver.
        throw new Error("class not found in resolver");
      }
    }
  }
  
  /**
   * Return short names of nested classes. 
   * @param cls the class whose short name is wanted.
   */
  public String getShortName(JSClass cls) {
    String name = cls.getName();

    // A class declared in "this" class.
    if (name.startsWith(m_enclosingClass)) {
      // "A$B$C" with prefix "A$B$" gives "C".
      return name.substring(m_enclosingClassLen);
    }

    // A nested class of a superclass.
    initThisClass();
    JSClass superclass = m_thisClass;
    String superName;
    while (true) {
      superclass = getSuperclass(superclass);
      if (superclass == null) break;
      superName = superclass.getName() + "$";
      if (name.startsWith(superName))
        return name.substring(superName.length());
    }
    
    // Didn't find a nested class; ask the base resolver.
    return m_base.getShortName(cls);
  }

  public StringBuffer getClassQualification() {
    // Used for computing other nested classes' long names.
    return new StringBuffer(m_enclosingClass);
  }

  /**
   * Post-increment, so the first block in a class gets number 0.
   */
  int newBlockCount() {
    return m_blockCount++;
  }
}
