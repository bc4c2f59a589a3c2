/*
 * Builds the SQL type map of a class from a properties resource and keeps a static registry of
 * these maps keyed by class name. Each instance parses its resource once, in the constructor, into
 * three tables: class to kind, class to SQL type, and SQL type to class. Entries it does not
 * recognise are kept as a property list. A lookup by class first checks the registry, then builds
 * the maps of all queued declarations in one batch, and finally reads the static typeMap field of
 * the class, then loads and registers that resource. The registry, the queue and the global map
 * are static state without locking, and resetTypeMaps clears them together.
 */
package sqlj.framework.checker;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.options.PropertyList;
import sqlj.framework.options.PropertyListImpl;
import sqlj.runtime.profile.Loader;
import sqlj.syntax.ClassElem;
import sqlj.util.ClassNameResolver;

/**
 * The type map of a connection context or iterator class, read from the
 * properties resource named in its declaration (with typeMap = "...").
 * Entries "class.<Java class>=<kind> <SQL type>", where the kind is
 * STRUCT, JAVA_OBJECT, DISTINCT, REF or ARRAY, map a Java class to an
 * SQL type; other entries stay for vendor type maps to read.
 *
 * The type maps are registered by the qualified name of the declaring
 * class. A global type map holds the mappings that hold everywhere.
 */
public class TypeMapImpl implements TypeMap
{
  private static final String CLASS_PREFIX = "class.";
  /**
   * These are parallel arrays: kindNames[i] is the keyword accepted for the java.sql.Types
   * constant kinds[i], so both must keep the same order and length.
   */
  private static final String[] kindNames =
    { "STRUCT", "JAVA_OBJECT", "DISTINCT", "REF", "ARRAY" };
  private static final int[] kinds =
    { java.sql.Types.STRUCT, java.sql.Types.JAVA_OBJECT, java.sql.Types.DISTINCT,
      java.sql.Types.REF, java.sql.Types.ARRAY };

  /**
   * Holds the registered maps, keyed by qualified class name.
   */
  private static Hashtable typeMaps = new Hashtable();
  /**
   * Holds the declarations whose maps are built lazily, all at once, by the next lookup that
   * misses.
   */
  private static Vector queued = new Vector();
  private static TypeMapImpl globalMap = null;

  private String m_contextName;
  private String m_mapName;
  private ClassNameResolver m_resolver;
  private Hashtable m_kinds = new Hashtable();
  private Hashtable m_sqlTypes = new Hashtable();
  private Hashtable m_javaTypes = new Hashtable();
  private PropertyListImpl m_remaining = new PropertyListImpl();

  /**
   * Reads the type map resource mapName for the class contextName.
   */
  public TypeMapImpl(String contextName, String mapName, ErrorLog el,
                     Loader loader, ClassNameResolver resolver)
  {
    m_contextName = contextName;
    m_mapName = mapName;
    m_resolver = resolver;
    // A null map name gives an empty map; the global map is built this way.
    if (mapName == null)
      return;

    Properties props = new Properties();
    // A dotted name becomes a classpath path, so a.b.Types becomes a/b/Types.properties.
    String resource = mapName.replace('.', '/') + ".properties";
    try
    {
      // The supplied loader is tried first, then this class's own loader; if neither finds the
      // resource, the map stays empty and no error is logged.
      InputStream is = (loader != null) ? loader.getResourceAsStream(resource) : null;
      if (is == null)
        is = TypeMapImpl.class.getClassLoader().getResourceAsStream(resource);
      if (is != null)
      {
        props.load(is);
        is.close();
      }
    }
    catch (java.io.IOException e) { }

    for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String)e.nextElement();
      String value = props.getProperty(key).trim();
      // An entry becomes a mapping only when it has the class. prefix and a known kind. For
      // example, class.a.B=struct X_T maps a.B to STRUCT X_T, since the case of the kind is
      // ignored. An entry such as class.a.B=FOO X_T, or any key without the prefix, goes to the
      // remaining properties.
      if (!key.startsWith(CLASS_PREFIX) || !addEntry(key.substring(CLASS_PREFIX.length()).trim(), value))
        m_remaining.addProperty(key, value, mapName);
    }
  }

  /** Adds an entry "<kind> <SQL type>" for the class; false if the kind is unknown. */
  private boolean addEntry(String className, String value)
  {
    StringTokenizer st = new StringTokenizer(value);
    // A blank value has no kind, so it is kept as a remaining property.
    if (!st.hasMoreTokens())
      return false;
    String kind = st.nextToken();
    for (int i = 0; i < kindNames.length; i++)
    {
      if (kindNames[i].equalsIgnoreCase(kind))
      {
        // The value was trimmed and the kind is its first token, so cutting kind.length()
        // characters leaves the SQL type. It may be empty, as in class.a.B=REF.
        put(className, kinds[i], value.substring(kind.length()).trim());
        return true;
      }
    }
    return false;
  }

  private void put(String className, int kind, String sqlType)
  {
    m_kinds.put(className, new Integer(kind));
    m_sqlTypes.put(className, sqlType);
    // A later class with the same SQL type overwrites this reverse entry, so getJavaType returns
    // the last class stored while both classes keep their forward entries.
    m_javaTypes.put(sqlType, className);
  }

  public String getContextName()                { return m_contextName; }
  public String getMapName()                    { return m_mapName; }
  public String getJavaType(String sqlTypeName) { return (String)m_javaTypes.get(sqlTypeName); }
  public Integer getSQLKind(String className)   { return (Integer)m_kinds.get(className); }
  /**
   * The lookup uses the class name, so a JSClass and its name string find the same entry.
   */
  public Integer getSQLKind(JSClass cl)         { return getSQLKind(cl.getName()); }
  public String getSQLType(String className)    { return (String)m_sqlTypes.get(className); }
  public String getSQLType(JSClass cl)          { return getSQLType(cl.getName()); }

  /** The entries of the resource that are no class mappings. */
  public PropertyList getRemainingProperties()
  {
    return m_remaining;
  }

  /** The class of the given name, as seen from the declaring class. */
  public JSClass string2JSClass(String name) throws ClassNotFoundException
  {
    // The resolver, when there is one, resolves the name as seen from the declaring class. If
    // there is none, or it returns null, Class.forName is used on the running system and may throw
    // ClassNotFoundException.
    JSClass cl = (m_resolver != null) ? m_resolver.getQualifiedClass(name) : null;
    if (cl == null)
      cl = JSClass.reflectSystemClass(Class.forName(name));
    return cl;
  }

  /** The type map that holds for every context. */
  public static TypeMap getGlobalTypeMap()
  {
    // The global map is created on first use with no name or resource, so it starts empty and only
    // addGlobalEntry fills it.
    if (globalMap == null)
      globalMap = new TypeMapImpl(null, null, null, null, null);
    return globalMap;
  }

  /** Adds a mapping to the global type map. */
  public static void addGlobalEntry(JSClass cl, int kind, String sqlType)
  {
    getGlobalTypeMap();
    globalMap.put(cl.getName(), kind, sqlType);
  }

  /** Registers a declaration whose type map is created when it is first needed. */
  public static void queueTypeMap(ClassElem elem)
  {
    queued.addElement(elem);
  }

  /** Registers the type map of the class. */
  public static void replaceTypeMap(String className, TypeMap tm)
  {
    typeMaps.put(className, tm);
  }

  /** Forgets all type maps. */
  public static void resetTypeMaps()
  {
    typeMaps = new Hashtable();
    queued = new Vector();
    globalMap = null;
  }

  private static TypeMap lookup(String className)
  {
    TypeMap tm = (TypeMap)typeMaps.get(className);
    // This runs only on a miss while declarations are waiting. The queue is swapped for a new one
    // before building, so declarations queued while maps are created wait for the next miss. The
    // lookup is then tried once more.
    if (tm == null && queued.size() > 0)
    {
      Vector v = queued;
      queued = new Vector();
      for (int i = 0; i < v.size(); i++)
        ((ClassElem)v.elementAt(i)).createTypeMap();
      tm = (TypeMap)typeMaps.get(className);
    }
    return tm;
  }

  /**
   * The type map of a context or iterator class: a registered one, or
   * one read from the resource in the static field typeMap of the class.
   */
  public static TypeMap getTypeMap(JSClass cl)
  {
    if (cl == null)
      return null;
    TypeMap tm = lookup(cl.getName());
    if (tm == null)
    {
      try
      {
        // The map name must be in a static String field. Any failure, such as a missing field, a
        // non-static field or a value that is not a String, is swallowed and gives null.
        JSField f = cl.getField("typeMap");
        String mapName = (f == null) ? null : (String)f.get();
        if (mapName != null)
        {
          tm = new TypeMapImpl(cl.getName(), mapName, null, null, null);
          // Once registered, later calls reuse this instance instead of reading the resource
          // again.
          replaceTypeMap(cl.getName(), tm);
        }
      }
      catch (Exception e) { }
    }
    return tm;
  }

  /** The type map of the named context class, looked up or loaded. */
  public static TypeMap getTypeMap(String contextName, ErrorLog el, Loader loader)
  {
    if (contextName == null)
      return null;
    TypeMap tm = lookup(contextName);
    if (tm == null)
    {
      try
      {
        // The class is loaded through Class.forName on the running system, not through loader.
        // Throwable is caught, so even errors while the class initialises leave the result null.
        String mapName = (String)Class.forName(contextName).getField("typeMap").get(null);
        if (mapName != null)
        {
          tm = new TypeMapImpl(contextName, mapName, el, loader, null);
          replaceTypeMap(contextName, tm);
        }
      }
      catch (Throwable e) { }
    }
    return tm;
  }

  public static boolean hasTypeMap(JSClass cl)
  {
    return getTypeMap(cl) != null;
  }

  public static String getTypeMapName(JSClass cl)
  {
    TypeMap tm = getTypeMap(cl);
    return (tm == null) ? null : tm.getMapName();
  }

  /** Whether the class implements the named interface, directly or through its supertypes. */
  public static boolean implementsInterface(JSClass cl, String interfaceName)
  {
    // Recurses through the interfaces and then up the superclass chain, and a null ends a branch.
    // A type counts as implementing the interface when its own name equals interfaceName.
    if (cl == null)
      return false;
    if (cl.getName().equals(interfaceName))
      return true;
    JSClass[] ifs = cl.getInterfaces();
    for (int i = 0; ifs != null && i < ifs.length; i++)
      if (implementsInterface(ifs[i], interfaceName))
        return true;
    return implementsInterface(cl.getSuperclass(), interfaceName);
  }
}
