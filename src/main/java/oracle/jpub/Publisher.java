/*
 * Gathers the SQL object types, collection types and packages to publish, then hands them to a
 * subclass that writes files through publish. Each addSqlName call resolves one name against the
 * database and rejects unknown or repeated names. It registers the type with SqlType.addUserType
 * and, when transitive, walks to every type that type refers to. It also makes the type the
 * current one, so setLangName and addTranslation must follow the addSqlName they refer to. The
 * constructor resets SqlType state and fixes the current schema, and one static Publisher is
 * reachable through getPublisher. Subclasses record each written file in m_fileNameVector for
 * finishPublishing.
 */
package oracle.jpub;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.mesg.Messages;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;
import oracle.jpub.reflect.Type;

/**
 * Collects the SQL types and packages to publish, from the input file, the command line or the
 * whole schema, together with the names they are published under; a subclass writes them.
 * targetLanguage is 1 for C, 2 for C++ and 3 for Java.
 */
public abstract class Publisher
{
  protected String m_extension;
  protected int m_methods;
  protected int m_userTypes;
  protected int m_mapping;
  protected String m_encoding;
  protected String m_directory;
  /**
   * Names of the files written, in order; subclasses append to it, and finishPublishing returns it
   * as an array.
   */
  protected Vector m_fileNameVector = new Vector();
  protected boolean m_transitive;
  protected String m_schema;

  /**
   * The SqlName of the most recent addSqlName; it must be set by an addSqlName call before
   * setLangName or addTranslation runs.
   */
  private SqlName m_current;
  /**
   * The SqlTypes added by name so far; used only to reject a second request for the same type.
   */
  private Vector m_named = new Vector();

  /**
   * One publisher per run; subclass constructors such as CPublisher's register themselves here
   * through setPublisher.
   */
  private static Publisher s_publisher;

  public Publisher(boolean transitive, int defaultCase, int mapping, int methods,
                   int targetLanguage, String directory, String encoding)
    throws SQLException, JPubException
  {
    m_transitive = transitive;
    m_mapping = mapping;
    m_userTypes = mapping & 0x10;
    m_methods = methods;
    m_directory = directory;
    m_encoding = encoding;
    // Case and SqlType state are static, so each new publisher resets them before any type is
    // looked up.
    SqlName.setCase(defaultCase);
    SqlType.reset();
    // A failing schema query is swallowed here and leaves m_schema null, which the check below
    // turns into the cantGetSchemaName error.
    try
    {
      m_schema = SqlType.getCurrentSchema();
    }
    catch (SQLException e)
    {
    }
    if (m_schema == null)
      throw new JPubException(Messages.getMessages().cantGetSchemaName());
  }

  public static Publisher getPublisher()
  {
    return s_publisher;
  }

  public static void setPublisher(Publisher p)
  {
    s_publisher = p;
  }

  /**
   * The element type of a collection; errors are ignored and give null.
   */
  public static Type getComponentTypeAndCatch(SqlType sqlType)
  {
    try
    {
      return sqlType.getComponentType();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Adds every object and collection type of the schema.
   */
  public void addAllTypes() throws SQLException, JPubException
  {
    // m_schema is passed as an explicit schema with typeOnly true, so the first missing or
    // duplicate name stops the loop with a JPubException.
    Vector v = SqlType.getTypeNames(m_schema);
    for (int i = 0; i < v.size(); i++)
      addSqlName(m_schema, (String) v.elementAt(i), true);
  }

  /**
   * Adds every package of the schema.
   */
  public void addAllPackages() throws SQLException, JPubException
  {
    // Same as addAllTypes but with typeOnly false, so the names are looked up as packages.
    Vector v = SqlType.getPackageNames(m_schema);
    for (int i = 0; i < v.size(); i++)
      addSqlName(m_schema, (String) v.elementAt(i), false);
  }

  /**
   * Adds the type (or, unless typeOnly, the package) of that name; a null schema means the
   * current one. Later setLangName and addTranslation calls apply to it. With transitive, the
   * types it uses are added as well.
   */
  public SqlName addSqlName(String schema, String name, boolean typeOnly)
    throws SQLException, JPubException
  {
    // A non-null schema counts as explicit and becomes part of the reported name: schema S and
    // name T give S.T in messages, while a null schema looks T up in m_schema and reports just T.
    boolean explicit = schema != null;
    SqlType t = SqlType.getSqlType(explicit ? schema : m_schema, name, explicit, typeOnly);
    String full = explicit ? schema + "." + name : name;
    if (t == null)
      throw new JPubException(typeOnly ? Messages.getMessages().typeNotFound(full)
                                       : Messages.getMessages().tpNotFound(full));
    // Duplicates are found with Vector.contains, that is by SqlType equality; the same type named
    // twice ends the call with duplicateType.
    if (m_named.contains(t))
      throw new JPubException(Messages.getMessages().duplicateType(full));
    m_named.addElement(t);
    SqlType.addUserType(t);
    if (m_transitive)
      addUsedTypes(t);
    // Set last, so a failure above leaves the previous current type in place.
    m_current = t.getSqlName();
    return m_current;
  }

  /**
   * Adds the user types that t's attributes, elements and (when methods are published)
   * methods use, and theirs in turn.
   */
  private void addUsedTypes(SqlType t) throws SQLException
  {
    // The supertype and the component type may be null; the loop below skips nulls.
    Vector used = new Vector();
    used.addElement(t.getSupertype());
    used.addElement(t.getComponentType());
    Field[] f = t.getFields();
    for (int i = 0; i < f.length; i++)
      used.addElement(f[i].getType());
    // Method return and parameter types count only when methods are published, that is when
    // m_methods is non-zero.
    if (m_methods != 0)
    {
      Method[] m = t.getDeclaredMethods();
      for (int i = 0; i < m.length; i++)
      {
        used.addElement(m[i].getReturnType());
        Type[] p = m[i].getParameterTypes();
        for (int j = 0; j < p.length; j++)
          used.addElement(p[j]);
      }
    }
    for (int i = 0; i < used.size(); i++)
    {
      SqlType u = (SqlType) used.elementAt(i);
      // Recursion goes on only for non-primitive types for which addUserType returns true, so the
      // used types of each such type are added in turn.
      if (u != null && !u.isPrimitive() && SqlType.addUserType(u))
        addUsedTypes(u);
    }
  }

  public void setLangName(String className, String useName, String NA)
    throws JPubException
  {
    setLangName(className, useName, true, null, null);
  }

  /**
   * Names the type last added: the class generated and the class used (either may be null).
   * hfile and cppfile are the C header and C++ files.
   */
  public void setLangName(String className, String useName, boolean isJava, String hfile,
                          String cppfile)
    throws JPubException
  {
    // Applies to the type of the latest addSqlName.
    m_current.setLangName(className, useName, hfile, cppfile);
  }

  /**
   * Publishes a member of the type last added under another name ("null": not at all).
   */
  public void addTranslation(String sqlMember, String langName)
  {
    // Like setLangName, this applies to the SqlName of the latest addSqlName.
    m_current.addTranslation(sqlMember, langName);
  }

  public abstract String[] publish(boolean verbose);

  public abstract void handleException(Exception e);

  /**
   * The files written.
   */
  protected String[] finishPublishing()
  {
    // A new array sized to the vector, so later appends do not change what callers hold.
    String[] files = new String[m_fileNameVector.size()];
    m_fileNameVector.copyInto(files);
    return files;
  }
}
