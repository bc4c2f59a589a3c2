/*
 * Models Java types for the translator on one abstract base. System classes come from reflection
 * through reflectSystemClass, which caches one JSClass per Class so == works against the shared
 * constants; arrays are made once per component by reflectArrayOf. Subclasses supply superclass,
 * interfaces and declared members, and this class answers questions over them: assignability with
 * primitive and reference widening, access by modifiers, package and outermost class, and field
 * and method lookup walking superclass and interfaces. The constants are built during class
 * initialization, so their order matters; runtime classes that fail to load are reported by
 * loadSystemClasses.
 */
package sqlj.framework;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.util.ClassNameResolver;

/**
 * A class as the translator sees it: either a class of the running system, described by
 * reflection, or a class declared in a file being translated. The name of an array class is its
 * component's name with one "[" in front per dimension, e.g. "[int" or "[[java.lang.String";
 * nested classes are joined by "$".
 */
public abstract class JSClass {

  /**
   * A class declared in a file being translated is made known to the resolver of its scope,
   * which throws ClassCircularityError if that scope already has a class of the name.
   */
  protected JSClass(String name, int modifiers, ClassNameResolver resolver) {
    m_name = name;
    m_modifiers = modifiers;
    m_resolver = resolver;
    // Registration runs in this constructor, before any subclass constructor body, so the resolver
    // sees the object with only name and modifiers set.
    if (resolver != null)
      resolver.addClass(this);
  }

  private String m_name;
  private int m_modifiers;
  private ClassNameResolver m_resolver;
  /**
   * Made on the first reflectArrayOf for this component and kept, so each component has exactly
   * one array class; int[][] is the array class of the cached int[].
   */
  private JSClass m_arrayClass;

  /** Declared ahead of the constants, whose initialization uses it. */
  private static final Class[] PRIMITIVES = {
    Boolean.TYPE, Byte.TYPE, Character.TYPE, Short.TYPE, Integer.TYPE,
    Long.TYPE, Float.TYPE, Double.TYPE, Void.TYPE
  };

  /** The type of an expression that could not be typed. */
  public static final JSClass invalid_TYPE = new PrimitiveClass("<invalid>");
  /** The type of the null literal. */
  public static final JSClass null_TYPE = new PrimitiveClass("null");

  /**
   * These go through the Class-keyed cache, so int_TYPE is the same object a later
   * reflectSystemClass(Integer.TYPE) or reflectSystemClass("int") returns, which the == tests
   * below rely on.
   */
  public static final JSClass boolean_TYPE = reflectSystemClass(Boolean.TYPE);
  public static final JSClass byte_TYPE = reflectSystemClass(Byte.TYPE);
  public static final JSClass char_TYPE = reflectSystemClass(Character.TYPE);
  public static final JSClass short_TYPE = reflectSystemClass(Short.TYPE);
  public static final JSClass int_TYPE = reflectSystemClass(Integer.TYPE);
  public static final JSClass long_TYPE = reflectSystemClass(Long.TYPE);
  public static final JSClass float_TYPE = reflectSystemClass(Float.TYPE);
  public static final JSClass double_TYPE = reflectSystemClass(Double.TYPE);

  public static final JSClass Boolean_TYPE = reflectSystemClass(Boolean.class);
  public static final JSClass Byte_TYPE = reflectSystemClass(Byte.class);
  public static final JSClass Short_TYPE = reflectSystemClass(Short.class);
  public static final JSClass Integer_TYPE = reflectSystemClass(Integer.class);
  public static final JSClass Long_TYPE = reflectSystemClass(Long.class);
  public static final JSClass Float_TYPE = reflectSystemClass(Float.class);
  public static final JSClass Double_TYPE = reflectSystemClass(Double.class);

  public static final JSClass String_TYPE = reflectSystemClass(String.class);
  public static final JSClass Object_TYPE = reflectSystemClass(Object.class);
  public static final JSClass BigDecimal_TYPE = reflectSystemClass(java.math.BigDecimal.class);
  public static final JSClass Date_TYPE = reflectSystemClass(java.sql.Date.class);
  public static final JSClass Time_TYPE = reflectSystemClass(java.sql.Time.class);
  public static final JSClass Timestamp_TYPE = reflectSystemClass(java.sql.Timestamp.class);
  public static final JSClass bytearray_TYPE = reflectSystemClass(byte[].class);
  public static final JSClass ResultSet_TYPE = reflectSystemClass(java.sql.ResultSet.class);
  public static final JSClass Serializable_TYPE = reflectSystemClass(java.io.Serializable.class);

  /** Set when a class of the SQLJ runtime below could not be loaded. */
  private static ClassNotFoundException s_loadError;

  /**
   * s_loadError has no initializer, so a failure recorded while these constants are built is not
   * reset afterwards; a missing runtime class gives invalid_TYPE instead of failing class
   * initialization.
   */
  public static final JSClass AsciiStream_TYPE = runtimeClass("sqlj.runtime.AsciiStream");
  public static final JSClass BinaryStream_TYPE = runtimeClass("sqlj.runtime.BinaryStream");
  public static final JSClass UnicodeStream_TYPE = runtimeClass("sqlj.runtime.UnicodeStream");
  public static final JSClass ConnectionContext_TYPE =
    runtimeClass("sqlj.runtime.ConnectionContext");
  public static final JSClass ExecutionContext_TYPE =
    runtimeClass("sqlj.runtime.ExecutionContext");
  public static final JSClass NamedIterator_TYPE = runtimeClass("sqlj.runtime.NamedIterator");
  public static final JSClass PositionedIterator_TYPE =
    runtimeClass("sqlj.runtime.PositionedIterator");
  public static final JSClass ResultSetIterator_TYPE =
    runtimeClass("sqlj.runtime.ResultSetIterator");
  public static final JSClass ScrollableResultSetIterator_TYPE =
    runtimeClass("sqlj.runtime.ScrollableResultSetIterator");
  public static final JSClass Scrollable_TYPE = runtimeClass("sqlj.runtime.Scrollable");
  public static final JSClass ForUpdate_TYPE = runtimeClass("sqlj.runtime.ForUpdate");

  /**
   * A class of the SQLJ runtime. If it cannot be loaded, the failure is kept for
   * loadSystemClasses and invalid_TYPE stands in.
   */
  private static JSClass runtimeClass(String name) {
    try {
      return reflectSystemClass(name);
    } catch (ClassNotFoundException e) {
      // Only the first failure is kept; later missing classes still become invalid_TYPE without
      // being reported separately.
      if (s_loadError == null)
        s_loadError = e;
      return invalid_TYPE;
    }
  }

  /**
   * Makes sure the system classes the translator relies on are present.
   */
  public static void loadSystemClasses() throws ClassNotFoundException {
    // Call this before relying on the runtime constants: a missing class otherwise shows only as
    // invalid_TYPE, which isAssignableFrom never accepts.
    if (s_loadError != null)
      throw s_loadError;
  }

  /**
   * Created lazily in reflectSystemClass rather than by an initializer: the constants above call
   * it during class initialization, and an initializer here would run after them and replace the
   * table they filled.
   */
  private static Hashtable s_systemClasses;

  /**
   * The JSClass of a class of the running system. The same Class always gives the same JSClass.
   */
  public static synchronized JSClass reflectSystemClass(Class c) {
    if (s_systemClasses == null)
      s_systemClasses = new Hashtable();
    JSClass result = (JSClass) s_systemClasses.get(c);
    if (result == null) {
      // An array Class goes through its component, so reflectSystemClass(int[][].class) and
      // reflectArrayOf(reflectArrayOf(int_TYPE)) give the same object; the component's entry is
      // made first by the recursive call.
      if (c.isArray())
        result = reflectArrayOf(reflectSystemClass(c.getComponentType()));
      else if (c.isPrimitive())
        result = new PrimitiveClass(c.getName());
      else
        result = new SystemClass(c);
      s_systemClasses.put(c, result);
    }
    return result;
  }

  /**
   * The class of the running system this one describes, or null for a class declared in a file
   * being translated.
   */
  public Class toClass() {
    // Reverse lookup by scanning the cache. A declared class never appears as a value, and neither
    // does an array reached only by name, such as reflectSystemClass("[int"), until its Class has
    // been reflected, so both give null.
    synchronized (JSClass.class) {
      if (s_systemClasses != null) {
        for (Enumeration e = s_systemClasses.keys(); e.hasMoreElements(); ) {
          Class c = (Class) e.nextElement();
          if (s_systemClasses.get(c) == this)
            return c;
        }
      }
    }
    return null;
  }

  /**
   * The system class of a name as JSClass names it: a primitive type, an array ("[int") or a
   * class ("java.util.Map$Entry"). The class is loaded but not initialized.
   */
  public static JSClass reflectSystemClass(String name) throws ClassNotFoundException {
    // Each leading "[" adds one dimension: "[[int" resolves "int", then wraps it twice.
    if (name.startsWith("["))
      return reflectArrayOf(reflectSystemClass(name.substring(1)));
    // Primitive names, "void" included, are matched here because Class.forName cannot load them.
    for (int i = 0; i < PRIMITIVES.length; i++) {
      if (PRIMITIVES[i].getName().equals(name))
        return reflectSystemClass(PRIMITIVES[i]);
    }
    // The context class loader is preferred; the false flag to Class.forName loads without running
    // static initializers.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null)
      loader = JSClass.class.getClassLoader();
    try {
      return reflectSystemClass(Class.forName(name, false, loader));
    } catch (LinkageError e) {
      // e.g. a class file whose name differs in case only
      throw new ClassNotFoundException(name);
    }
  }

  /**
   * The array class whose components are of the given class.
   */
  public static synchronized JSClass reflectArrayOf(JSClass component) {
    // Synchronized on the class, so two threads cannot make two array classes for one component
    // and break identity comparison.
    if (component.m_arrayClass == null)
      component.m_arrayClass = new ArrayClass(component);
    return component.m_arrayClass;
  }

  public String getName() {
    return m_name;
  }

  public int getModifiers() {
    return m_modifiers;
  }

  public String toString() {
    return m_name;
  }

  public boolean isArray() {
    return false;
  }

  public JSClass getComponentType() {
    return null;
  }

  public boolean isPrimitive() {
    return false;
  }

  /**
   * char is counted as integral, as it is in Java.
   */
  public boolean isIntegralType() {
    return this == byte_TYPE || this == short_TYPE || this == char_TYPE
        || this == int_TYPE || this == long_TYPE;
  }

  public boolean isFloatingPointType() {
    return this == float_TYPE || this == double_TYPE;
  }

  public boolean isNumericType() {
    return isIntegralType() || isFloatingPointType();
  }

  /**
   * Whether code outside the class's package can name the class: it and every class it is
   * nested in are public.
   */
  public boolean isReflectionConstructible() {
    if (!Modifier.isPublic(getModifiers()))
      return false;
    JSClass decl = getDeclaringClass();
    return decl == null || decl.isReflectionConstructible();
  }

  /**
   * Binary numeric promotion of this numeric type with another.
   */
  public JSClass promoteBinaryNumeric(JSClass other) {
    // Tests run from widest down: short with char gives int, and long with float gives float
    // because float is tested first.
    if (this == double_TYPE || other == double_TYPE)
      return double_TYPE;
    if (this == float_TYPE || other == float_TYPE)
      return float_TYPE;
    if (this == long_TYPE || other == long_TYPE)
      return long_TYPE;
    return int_TYPE;
  }

  /**
   * Whether a value of the given type may be assigned to this type without a cast: identity,
   * primitive widening, or reference widening (null to any reference).
   */
  public boolean isAssignableFrom(JSClass from) {
    // invalid_TYPE is neither accepted nor accepting, so an expression that could not be typed
    // never matches.
    if (from == null || from == invalid_TYPE || this == invalid_TYPE)
      return false;
    if (this == from)
      return true;
    // Primitive and reference types never mix, since there is no boxing:
    // Integer_TYPE.isAssignableFrom(int_TYPE) is false.
    if (isPrimitive() || from.isPrimitive()) {
      if (!isPrimitive() || !from.isPrimitive())
        return false;
      return widensTo(from, this);
    }
    if (this == null_TYPE)
      return false;
    if (from == null_TYPE)
      return true;
    // Compared by name, so the target java.lang.Object accepts every reference type, arrays
    // included.
    if (getName().equals(Object_TYPE.getName()))
      return true;
    if (from.isArray()) {
      if (isArray()) {
        JSClass to = getComponentType();
        JSClass fc = from.getComponentType();
        // Primitive components must be identical, references must widen: int[] to long[] is false,
        // String[] to Object[] is true.
        return (to.isPrimitive() || fc.isPrimitive()) ? to == fc : to.isAssignableFrom(fc);
      }
      // Besides Object, handled above, an array widens only to Cloneable and Serializable, the
      // interfaces ArrayClass reports.
      return getName().equals("java.lang.Cloneable") || getName().equals("java.io.Serializable");
    }
    // An array target never takes a non-array; otherwise from's superclass and interfaces are
    // searched for this class's name.
    return !isArray() && from.isSubclassOf(getName());
  }

  /**
   * Whether this class is named so, or extends or implements a class of that name.
   */
  private boolean isSubclassOf(String name) {
    // Compares by name and recurses up both superclass and interfaces, so an interface inherited
    // through a superclass is found as well.
    if (getName().equals(name))
      return true;
    JSClass sc = getSuperclass();
    if (sc != null && sc.isSubclassOf(name))
      return true;
    JSClass[] ifs = getInterfaces();
    for (int i = 0; i < ifs.length; i++) {
      if (ifs[i] != null && ifs[i].isSubclassOf(name))
        return true;
    }
    return false;
  }

  private static final String WIDENING = "byte short int long float double";

  /**
   * Widening is a move to the right in WIDENING. byte is at 0, short 5, int 11, long 15, float 20,
   * double 26; char counts as short, so char to int is true but char to short is false (5 is not
   * below 5). A name not in the list gives -1, so nothing widens to it.
   */
  private static boolean widensTo(JSClass from, JSClass to) {
    if (from == boolean_TYPE || to == boolean_TYPE || to == char_TYPE)
      return false;
    int toPos = WIDENING.indexOf(to.getName());
    int fromPos = from == char_TYPE ? WIDENING.indexOf("short") : WIDENING.indexOf(from.getName());
    return fromPos >= 0 && fromPos < toPos;
  }

  /**
   * Whether code in this class may use the given field.
   */
  public boolean hasAccessTo(JSField f) {
    // A field is checked with its declaring class and its own modifiers.
    return hasAccessTo(f.getDeclaringClass(), f.getModifiers());
  }

  /**
   * Whether code in this class may name the given class.
   */
  public boolean hasAccessTo(JSClass c) {
    // An array is checked through its component, and a primitive is always accessible.
    if (c.isArray())
      return hasAccessTo(c.getComponentType());
    if (c.isPrimitive())
      return true;
    return hasAccessTo(c, c.getModifiers());
  }

  private boolean hasAccessTo(JSClass decl, int mods) {
    // With no declaring class known, access is allowed.
    if (Modifier.isPublic(mods) || decl == null)
      return true;
    // Private is visible across the whole top-level class: "p.A$B" and "p.A" both give "p.A".
    if (Modifier.isPrivate(mods))
      return outermostName(this).equals(outermostName(decl));
    // Same package, taken as the text before the last dot ("" without a dot), admits
    // package-private and protected alike.
    if (packageName(this).equals(packageName(decl)))
      return true;
    // Otherwise only a protected member, from a subclass of its declaring class.
    return Modifier.isProtected(mods) && isSubclassOf(decl.getName());
  }

  private static String packageName(JSClass c) {
    while (c.isArray())
      c = c.getComponentType();
    int ndx = c.getName().lastIndexOf('.');
    return ndx < 0 ? "" : c.getName().substring(0, ndx);
  }

  private static String outermostName(JSClass c) {
    int ndx = c.getName().indexOf('$');
    return ndx < 0 ? c.getName() : c.getName().substring(0, ndx);
  }

  /**
   * Resolves a type name as written in this class.
   */
  public JSClass resolveClass(String name) throws ClassNotFoundException {
    // A declared class resolves names through its scope's resolver; a system class treats the name
    // as fully qualified and reflects it.
    if (m_resolver != null)
      return m_resolver.getClass(name);
    return reflectSystemClass(name);
  }

  /**
   * The public field of that name, declared here or inherited, or null.
   */
  public JSField getField(String name) {
    // Public fields only, taking the first of possibly several matches, so an ambiguous name still
    // yields a field here.
    JSField[] fields = resolveField(name, null);
    return fields.length > 0 ? fields[0] : null;
  }

  /**
   * The fields of that name that code in the caller may use: the one declared here, else those
   * inherited from the superclass and the interfaces. More than one means the name is ambiguous.
   * A null caller sees public fields only.
   */
  public JSField[] resolveField(String name, JSClass caller) {
    Vector found = new Vector();
    collectFields(name, caller, found);
    JSField[] result = new JSField[found.size()];
    found.copyInto(result);
    return result;
  }

  /**
   * A matching declared field hides all inherited ones, so the search stops there; otherwise the
   * superclass and each interface are searched, and distinct fields found on different paths make
   * the name ambiguous. contains keeps an interface field reached by two paths from counting
   * twice.
   */
  private void collectFields(String name, JSClass caller, Vector found) {
    JSField[] fields = getDeclaredFields();
    for (int i = 0; i < fields.length; i++) {
      if (fields[i] != null && name.equals(fields[i].getName())
          && mayUse(caller, fields[i].getDeclaringClass(), fields[i].getModifiers())) {
        if (!found.contains(fields[i]))
          found.addElement(fields[i]);
        return;
      }
    }
    JSClass sc = getSuperclass();
    if (sc != null)
      sc.collectFields(name, caller, found);
    JSClass[] ifs = getInterfaces();
    for (int i = 0; i < ifs.length; i++) {
      if (ifs[i] != null)
        ifs[i].collectFields(name, caller, found);
    }
  }

  private static boolean mayUse(JSClass caller, JSClass decl, int mods) {
    return caller == null ? Modifier.isPublic(mods) : caller.hasAccessTo(decl, mods);
  }

  /**
   * The public method of that name that fits the argument types best.
   */
  public JSMethod resolveMethod(String name, JSClass[] args) throws NoSuchMethodException {
    // The first of the most specific methods is returned; ambiguity is not reported by this form.
    JSMethod[] methods = resolveMethod(name, args, null);
    if (methods.length == 0)
      throw new NoSuchMethodException(getName() + "." + name);
    return methods[0];
  }

  /**
   * The most specific of the methods of that name, declared here or inherited, that the caller
   * may use and that accept the argument types. More than one means the call is ambiguous, none
   * that there is no such method. A null caller sees public methods only.
   */
  public JSMethod[] resolveMethod(String name, JSClass[] args, JSClass caller) {
    Vector candidates = new Vector();
    Hashtable signatures = new Hashtable();
    collectMethods(name, args, caller, candidates, signatures);
    // For arrays, whose superclass is Object_TYPE, the signature table keeps Object's methods from
    // being added twice.
    if (Modifier.isInterface(m_modifiers) || isArray())
      Object_TYPE.collectMethods(name, args, caller, candidates, signatures);
    Vector best = new Vector();
    for (int i = 0; i < candidates.size(); i++) {
      JSMethod m = (JSMethod) candidates.elementAt(i);
      boolean maximal = true;
      // m is dropped when another candidate is strictly more specific: its parameters are
      // assignable to m's but not the reverse. For an int argument, f(int) and f(long) both apply;
      // f(int) is strictly more specific, so only it remains.
      for (int j = 0; j < candidates.size() && maximal; j++) {
        JSMethod other = (JSMethod) candidates.elementAt(j);
        if (other != m && isMoreSpecific(other.getParameterTypes(), m.getParameterTypes())
            && !isMoreSpecific(m.getParameterTypes(), other.getParameterTypes()))
          maximal = false;
      }
      if (maximal)
        best.addElement(m);
    }
    JSMethod[] result = new JSMethod[best.size()];
    best.copyInto(result);
    return result;
  }

  /**
   * Gathers the applicable methods; one that a subclass overrides is left out.
   */
  private void collectMethods(String name, JSClass[] args, JSClass caller,
                              Vector found, Hashtable signatures) {
    JSMethod[] methods = getDeclaredMethods();
    for (int i = 0; i < methods.length; i++) {
      JSMethod m = methods[i];
      if (m == null || !name.equals(m.getName()))
        continue;
      JSClass[] params = m.getParameterTypes();
      String sig = signature(params);
      // The signature is registered before the applicability and access checks, and this class is
      // searched before its supertypes, so a method with the same parameter types further up is
      // always skipped.
      if (signatures.get(sig) != null)
        continue;
      signatures.put(sig, m);
      // A method applies when every argument type is assignable to its parameter at that position.
      if (isMoreSpecific(args, params) && mayUse(caller, m.getDeclaringClass(), m.getModifiers()))
        found.addElement(m);
    }
    JSClass sc = getSuperclass();
    if (sc != null)
      sc.collectMethods(name, args, caller, found, signatures);
    JSClass[] ifs = getInterfaces();
    for (int i = 0; i < ifs.length; i++) {
      if (ifs[i] != null)
        ifs[i].collectMethods(name, args, caller, found, signatures);
    }
  }

  /**
   * A null parameter type is written as "?"; the trailing comma does no harm, since only equality
   * of these strings matters.
   */
  private static String signature(JSClass[] params) {
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < params.length; i++)
      sb.append(params[i] == null ? "?" : params[i].getName()).append(',');
    return sb.toString();
  }

  /**
   * Whether each type of the first list can be passed where the second list's type is expected.
   */
  private static boolean isMoreSpecific(JSClass[] types, JSClass[] params) {
    // Lists of different length never match; there is no variable-arity handling.
    if (types.length != params.length)
      return false;
    for (int i = 0; i < types.length; i++) {
      // A null parameter type accepts nothing.
      if (params[i] == null || !params[i].isAssignableFrom(types[i]))
        return false;
    }
    return true;
  }

  public abstract JSClass getSuperclass();

  public abstract JSClass[] getInterfaces();

  /**
   * The class this one is nested in, or null.
   */
  public abstract JSClass getDeclaringClass();

  public abstract JSClass[] getDeclaredClasses();

  public abstract JSField[] getDeclaredFields();

  public abstract JSMethod[] getDeclaredMethods();

  public abstract JSConstructor[] getDeclaredConstructors();
}
