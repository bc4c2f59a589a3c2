/*
 * Reads an iterator class's columns from its public no-argument accessors. First it settles
 * whether the class is named or positional, using the interfaces of the nearest class in its
 * hierarchy that declares either kind. Named columns keep declared-method order. Positional
 * accessors are gathered by name and then ordered getCol1, getCol2, and so on. The names and types
 * are kept in two parallel vectors, read through 1-based getters.
 */
package sqlj.codegen;

import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSMethod;
import sqlj.mesg.CodegenErrors;

/*
 * The columns of an iterator class, read from its accessors: getCol1(), getCol2(), ... of a
 * positional iterator, the column-named methods of a named one.
 */

public class IteratorMetaData
{
  /**
   * Thrown for a class whose columns cannot be told.
   */
  public static class Exception
    extends java.lang.Exception
  {
    public Exception(String message)
    {
      super(message);
    }
  }

  /**
   * Both stay false for a result set iterator of neither kind; the constructor then returns early
   * and the iterator has no columns.
   */
  private boolean m_byName;
  private boolean m_byPosition;
  private Vector m_names = new Vector();
  private Vector m_types = new Vector();

  /**
   * Reads the columns of the iterator class; a column whose type cannot be resolved gets the
   * given default type.
   */
  public IteratorMetaData(JSClass iterator, JSClass defaultType)
    throws Exception
  {
    String name = iterator.getName();
    if (!JSClass.ResultSetIterator_TYPE.isAssignableFrom(iterator))
      throw new Exception(CodegenErrors.cannot_construct_iterator(name));
    // the kind is the one the nearest class in the hierarchy declares: the runtime's iterator base
    // classes implement both
    for (JSClass c = iterator; c != null && !m_byName && !m_byPosition; c = c.getSuperclass()) {
      JSClass[] interfaces = c.getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        m_byName |= JSClass.NamedIterator_TYPE.isAssignableFrom(interfaces[i]);
        m_byPosition |= JSClass.PositionedIterator_TYPE.isAssignableFrom(interfaces[i]);
      }
    }
    if (m_byName && m_byPosition)
      throw new Exception(CodegenErrors.ambiguous_iterator(name));
    if (!m_byName && !m_byPosition)
      return;

    // the iterator's own API is no column
    Hashtable api = new Hashtable();
    addMethodNames(api, JSClass.ScrollableResultSetIterator_TYPE);
    addMethodNames(api, m_byName ? JSClass.NamedIterator_TYPE : JSClass.PositionedIterator_TYPE);
    api.put("getTypeMap", api);

    Hashtable columns = new Hashtable();
    JSMethod[] methods = iterator.getDeclaredMethods();
    for (int i = 0; i < methods.length; i++) {
      JSMethod m = methods[i];
      int mods = m.getModifiers();
      // Only public, non-static, no-argument methods outside the iterator API can be column
      // accessors.
      if (!Modifier.isPublic(mods) || Modifier.isStatic(mods) ||
          m.getParameterTypes().length > 0 || api.get(m.getName()) != null)
        continue;
      JSClass type = m.getReturnType();
      // A return type that is missing or invalid falls back to defaultType.
      if (type == null || type == JSClass.invalid_TYPE)
        type = defaultType;
      if (m_byName) {
        m_names.addElement(m.getName());
        m_types.addElement(type);
      }
      else if (m.getName().startsWith("getCol"))
        columns.put(m.getName(), type);
    }

    // positional columns run getCol1, getCol2, ... without a gap
    for (int i = 1; i <= columns.size(); i++) {
      JSClass type = (JSClass) columns.get("getCol" + i);
      if (type == null)
        throw new Exception(CodegenErrors.incomplete_iterator(name));
      m_names.addElement("getCol" + i);
      m_types.addElement(type);
    }
  }

  /**
   * Recurses through superinterfaces; an interface reachable by two paths is visited twice, which
   * only rewrites the same keys.
   */
  private static void addMethodNames(Hashtable names, JSClass c)
  {
    JSMethod[] methods = c.getDeclaredMethods();
    for (int i = 0; i < methods.length; i++)
      names.put(methods[i].getName(), c);
    JSClass[] interfaces = c.getInterfaces();
    for (int i = 0; i < interfaces.length; i++)
      addMethodNames(names, interfaces[i]);
  }

  public boolean isByName()
  {
    return m_byName;
  }

  public boolean isByPosition()
  {
    return m_byPosition;
  }

  public int getColumnCount()
  {
    return m_names.size();
  }

  /**
   * The name of the column (1-based): its accessor's name.
   */
  public String getColumnName(int column)
  {
    // Column 1 is element 0; a column outside 1 to getColumnCount() makes Vector.elementAt throw.
    return (String) m_names.elementAt(column - 1);
  }

  public JSClass getColumnType(int column)
  {
    return (JSClass) m_types.elementAt(column - 1);
  }
}
