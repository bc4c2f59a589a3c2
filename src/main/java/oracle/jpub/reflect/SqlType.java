/*
 * Reads SQL types and packages from the ALL_ views on demand. It caches them in s_types, keyed by
 * schema.name for user types and by bare name for built-ins, so each is read once until reset.
 * getSqlType builds a type, then links its supertype through OracleTypeHierarchy and, for a
 * collection, its element type, recursing through getType. Attributes and methods are read lazily
 * by getFields and getDeclaredMethods. The types chosen for publishing sit in s_userTypes, and
 * userOrderedTypes sorts them so each comes after what it depends on. All queries use the default
 * context's connection, which must be set before any lookup.
 */
package oracle.jpub.reflect;

import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.Konnection;
import oracle.jpub.VectorIterator;
import oracle.sqlj.checker.OracleTypeHierarchy;

import sqlj.runtime.ref.DefaultContext;

/**
 * A SQL type (built-in, object or collection type) or a package, read from the data dictionary
 * views over the connection of the default context. User types are registered once per schema
 * and name; userTypes() lists those to publish.
 */
public class SqlType extends Type
{
  /**
   * Typecodes for built-ins with no java.sql.Types constant used here; UNSUPPORTED marks names
   * missing from s_builtins, and packages.
   */
  public static final int BFILE = -13;
  public static final int CURSOR = -10;
  public static final int ROWID = -8;
  public static final int UNSUPPORTED = 1997;

  private static Hashtable s_types = new Hashtable();
  private static Vector s_userTypes = new Vector();
  private static OracleTypeHierarchy s_hierarchy;

  /**
   * Maps SQL names to typecodes; several names share one code, e.g. VARCHAR2, VARCHAR and
   * NVARCHAR2 all give Types.VARCHAR.
   */
  private static final Object[][] s_builtins = {
    { "VARCHAR2", new Integer(Types.VARCHAR) }, { "VARCHAR", new Integer(Types.VARCHAR) },
    { "NVARCHAR2", new Integer(Types.VARCHAR) }, { "CHAR", new Integer(Types.CHAR) },
    { "NCHAR", new Integer(Types.CHAR) }, { "NUMBER", new Integer(Types.NUMERIC) },
    { "DECIMAL", new Integer(Types.DECIMAL) }, { "INTEGER", new Integer(Types.INTEGER) },
    { "SMALLINT", new Integer(Types.SMALLINT) }, { "FLOAT", new Integer(Types.FLOAT) },
    { "REAL", new Integer(Types.REAL) }, { "DOUBLE PRECISION", new Integer(Types.DOUBLE) },
    { "DATE", new Integer(Types.DATE) }, { "TIMESTAMP", new Integer(Types.TIMESTAMP) },
    { "RAW", new Integer(Types.VARBINARY) }, { "LONG RAW", new Integer(Types.LONGVARBINARY) },
    { "BLOB", new Integer(Types.BLOB) }, { "CLOB", new Integer(Types.CLOB) },
    { "BFILE", new Integer(BFILE) }, { "ROWID", new Integer(ROWID) },
    { "REF CURSOR", new Integer(CURSOR) } };

  protected SqlName m_sqlName;
  private int m_typecode;
  private boolean m_isPrimitive;
  private boolean m_isPackage;
  private SqlType m_componentType;
  private SqlType m_supertype;
  /**
   * FINAL unless getSqlType reads other modifiers, which it does only when Konnection.geqOracle9()
   * holds.
   */
  private int m_modifiers = Modifier.FINAL;
  private Field[] m_fields;
  private Method[] m_methods;

  SqlType(SqlName sqlName, int typecode, boolean isPrimitive, boolean isPackage)
  {
    m_sqlName = sqlName;
    m_typecode = typecode;
    m_isPrimitive = isPrimitive;
    m_isPackage = isPackage;
  }

  /**
   * Forgets the types of an earlier run.
   */
  public static void reset()
  {
    s_types = new Hashtable();
    s_userTypes = new Vector();
    // The hierarchy reader is dropped too, so the next lookup builds a new one on the connection
    // current then.
    s_hierarchy = null;
  }

  static Connection getConnection()
  {
    // Every query goes through this, so the default context must hold an open connection.
    return DefaultContext.getDefaultContext().getConnection();
  }

  /**
   * The schema the connection works in.
   */
  public static String getCurrentSchema() throws SQLException
  {
    PreparedStatement ps = getConnection().prepareStatement("SELECT USERNAME FROM USER_USERS");
    try
    {
      ResultSet rs = ps.executeQuery();
      // Returns null when USER_USERS has no row; closing ps in finally also closes the result set.
      return rs.next() ? rs.getString(1) : null;
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * The built-in type of the given name; UNSUPPORTED for a name this publisher cannot map.
   */
  public static SqlType getBuiltinType(String name)
  {
    // Built-ins are cached under their bare name, and an unknown name also gets a cached
    // UNSUPPORTED entry, so s_builtins is scanned once per name.
    SqlType t = (SqlType) s_types.get(name);
    if (t == null)
    {
      int code = UNSUPPORTED;
      for (int i = 0; i < s_builtins.length; i++)
        if (s_builtins[i][0].equals(name))
          code = ((Integer) s_builtins[i][1]).intValue();
      t = new SqlType(new SqlName(null, name, false), code, true, false);
      s_types.put(name, t);
    }
    return t;
  }

  /**
   * The object type, collection type or (unless typeOnly) package of that schema and name;
   * null if there is none.
   */
  public static SqlType getSqlType(String schema, String name, boolean explicitSchema,
                                   boolean typeOnly)
    throws SQLException
  {
    // Cached per schema.name, so a type first found with explicitSchema false keeps that flag for
    // every later caller.
    String key = schema + "." + name;
    SqlType t = (SqlType) s_types.get(key);
    if (t != null)
      return (typeOnly && t.m_isPackage) ? null : t;

    Connection conn = getConnection();
    PreparedStatement ps = conn.prepareStatement(
      "SELECT TYPECODE, FINAL, INSTANTIABLE FROM ALL_TYPES WHERE OWNER = ? AND TYPE_NAME = ?");
    try
    {
      ps.setString(1, schema);
      ps.setString(2, name);
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
        boolean collection = "COLLECTION".equals(rs.getString(1));
        SqlName sqlName = new SqlName(schema, name, explicitSchema);
        // Collections get Types.ARRAY and all other types Types.STRUCT. Modifiers then come from
        // FINAL and INSTANTIABLE, e.g. YES and NO give FINAL with ABSTRACT, while NO and YES give
        // 0.
        t = collection ? new SqlType(sqlName, Types.ARRAY, false, false)
                       : new SqlTypeWithMethods(sqlName, Types.STRUCT);
        // Before 9i there is no type inheritance: every type is final.
        if (Konnection.geqOracle9())
          t.m_modifiers = ("YES".equals(rs.getString(2)) ? Modifier.FINAL : 0)
                        | ("NO".equals(rs.getString(3)) ? Modifier.ABSTRACT : 0);
      }
    }
    finally
    {
      ps.close();
    }

    if (t == null)
    {
      // A package is looked for only when typeOnly is false and ALL_TYPES had no row; a name that
      // is neither returns null uncached, so it is queried again on the next call.
      if (typeOnly || !isPackage(schema, name))
        return null;
      // A package gets typecode UNSUPPORTED, with isPackage true.
      t = new SqlType(new SqlName(schema, name, explicitSchema), UNSUPPORTED, false, true);
    }
    // Cached before the supertype and element are resolved, so a type that reaches itself through
    // them finds this entry instead of recursing without end.
    s_types.put(key, t);

    if (!t.m_isPackage)
    {
      // Built once per run on the current connection and reused for all types.
      if (s_hierarchy == null)
        s_hierarchy = new OracleTypeHierarchy(conn);
      String supName = s_hierarchy.getSupertype(schema, name);
      // The supertype is looked up with explicitSchema and typeOnly true, and may itself recurse
      // further up the hierarchy.
      if (supName != OracleTypeHierarchy.NIL)
        t.m_supertype = getSqlType(s_hierarchy.getSuperschema(schema, name), supName, true, true);
    }
    if (t.isCollection())
    {
      ps = conn.prepareStatement("SELECT ELEM_TYPE_OWNER, ELEM_TYPE_NAME FROM ALL_COLL_TYPES " +
                                 "WHERE OWNER = ? AND TYPE_NAME = ?");
      try
      {
        ps.setString(1, schema);
        ps.setString(2, name);
        ResultSet rs = ps.executeQuery();
        // A null element owner means a built-in element, which getType resolves from
        // ELEM_TYPE_NAME.
        if (rs.next())
          t.m_componentType = getType(rs.getString(1), rs.getString(2), rs.getString(2));
      }
      finally
      {
        ps.close();
      }
    }
    return t;
  }

  private static boolean isPackage(String schema, String name) throws SQLException
  {
    PreparedStatement ps = getConnection().prepareStatement(
      "SELECT OBJECT_NAME FROM ALL_ARGUMENTS WHERE OWNER = ? AND PACKAGE_NAME = ?");
    try
    {
      ps.setString(1, schema);
      ps.setString(2, name);
      return ps.executeQuery().next();
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * The type a dictionary row names: a user type when it has an owner, otherwise the built-in
   * type dataType.
   */
  private static SqlType getType(String owner, String name, String dataType)
    throws SQLException
  {
    // Example: owner null with dataType NUMBER gives the built-in NUMBER; an owner whose type is
    // not found falls back to a built-in of that name, which is UNSUPPORTED unless listed in
    // s_builtins.
    if (owner == null)
      return getBuiltinType(dataType);
    SqlType t = getSqlType(owner, name, true, true);
    return t != null ? t : getBuiltinType(name);
  }

  /**
   * The names of all object and collection types of the schema.
   */
  public static Vector getTypeNames(String schema) throws SQLException
  {
    return getNames("SELECT TYPE_NAME FROM ALL_TYPES WHERE OWNER = ? ORDER BY TYPE_NAME", schema);
  }

  /**
   * The names of all packages of the schema.
   */
  public static Vector getPackageNames(String schema) throws SQLException
  {
    Vector v = getNames("SELECT DISTINCT PACKAGE_NAME FROM ALL_ARGUMENTS WHERE OWNER = ? " +
                        "ORDER BY PACKAGE_NAME", schema);
    // Object types with methods also have rows in ALL_ARGUMENTS under their own name, so type
    // names are removed here.
    v.removeAll(getTypeNames(schema));
    return v;
  }

  private static Vector getNames(String sql, String schema) throws SQLException
  {
    Vector v = new Vector();
    PreparedStatement ps = getConnection().prepareStatement(sql);
    try
    {
      // Every query passed here must have exactly one parameter, the schema.
      ps.setString(1, schema);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        v.addElement(rs.getString(1));
    }
    finally
    {
      ps.close();
    }
    return v;
  }

  /**
   * Adds the type to those to publish; false if it is there already.
   */
  public static boolean addUserType(SqlType t)
  {
    // Lookups return the cached object for each name, so adding the same type twice is caught
    // here.
    if (s_userTypes.contains(t))
      return false;
    s_userTypes.addElement(t);
    return true;
  }

  /**
   * The types to publish, in the order they were added.
   */
  public static VectorIterator userTypes()
  {
    return new VectorIterator(s_userTypes);
  }

  /**
   * The types to publish, each after the supertype and the types of the attributes and elements
   * it depends on.
   */
  public static VectorIterator userOrderedTypes()
  {
    Vector ordered = new Vector();
    for (int i = 0; i < s_userTypes.size(); i++)
      order((SqlType) s_userTypes.elementAt(i), ordered, new Vector());
    return new VectorIterator(ordered);
  }

  public static VectorIterator concatUserTypes()
  {
    return userOrderedTypes();
  }

  private static void order(SqlType t, Vector ordered, Vector visiting)
  {
    // Types not chosen for publishing are skipped, and their own dependencies are not followed.
    // visiting breaks cycles: if A has an attribute of type B, B one of type A, and A comes first
    // in s_userTypes, the order is B then A.
    if (t == null || ordered.contains(t) || visiting.contains(t) || !s_userTypes.contains(t))
      return;
    visiting.addElement(t);
    order(t.m_supertype, ordered, visiting);
    order(t.m_componentType, ordered, visiting);
    try
    {
      Field[] f = t.getFields();
      for (int i = 0; i < f.length; i++)
        order((SqlType) f[i].getType(), ordered, visiting);
    }
    catch (SQLException e)
    {
    }
    // Added only after everything it depends on, a post-order.
    ordered.addElement(t);
  }

  public SqlName getSqlName()
  {
    return m_sqlName;
  }

  public int getJdbcTypecode()
  {
    return m_typecode;
  }

  public int getTypecode()
  {
    return m_typecode;
  }

  public boolean isPrimitive()
  {
    return m_isPrimitive;
  }

  public boolean isCollection()
  {
    // The typecode alone decides the kind, so packages and built-ins are neither collections nor
    // structs.
    return m_typecode == Types.ARRAY;
  }

  public boolean isStruct()
  {
    return m_typecode == Types.STRUCT;
  }

  public boolean isRef()
  {
    return m_typecode == Types.REF;
  }

  public boolean isPackage()
  {
    return m_isPackage;
  }

  /**
   * The element type of a collection; null for other types.
   */
  public Type getComponentType()
  {
    return m_componentType;
  }

  public Type getSupertype()
  {
    return m_supertype;
  }

  public int getModifiers()
  {
    return m_modifiers;
  }

  /**
   * All attributes of an object type, the inherited ones first; none for other types.
   */
  public Field[] getFields() throws SQLException
  {
    // Read once and cached; for anything but an object type the cached array is empty.
    if (m_fields == null)
    {
      Vector v = new Vector();
      if (isStruct())
      {
        PreparedStatement ps = getConnection().prepareStatement(
          "SELECT ATTR_NAME, ATTR_TYPE_OWNER, ATTR_TYPE_NAME FROM ALL_TYPE_ATTRS " +
          "WHERE OWNER = ? AND TYPE_NAME = ? ORDER BY ATTR_NO");
        try
        {
          ps.setString(1, m_sqlName.getSchemaName());
          ps.setString(2, m_sqlName.getName());
          ResultSet rs = ps.executeQuery();
          // Rows are gathered first and resolved only after ps is closed, so the nested queries in
          // getType do not run while this statement is open.
          while (rs.next())
            v.addElement(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
        }
        finally
        {
          ps.close();
        }
      }
      Field[] fields = new Field[v.size()];
      for (int i = 0; i < fields.length; i++)
      {
        String[] row = (String[]) v.elementAt(i);
        // ATTR_TYPE_NAME serves as both the user type name and the built-in name.
        fields[i] = new Field(row[0], getType(row[1], row[2], row[2]));
      }
      m_fields = fields;
    }
    return m_fields;
  }

  /**
   * The attributes the type declares itself, i.e. those after the supertype's.
   */
  public Field[] getDeclaredFields() throws SQLException
  {
    Field[] all = getFields();
    // Relies on the supertype's attributes coming first, as ORDER BY ATTR_NO gives; e.g. 5
    // attributes with a supertype of 3 leave the last 2.
    int inherited = m_supertype == null ? 0 : m_supertype.getFields().length;
    Field[] declared = new Field[all.length - inherited];
    System.arraycopy(all, inherited, declared, 0, declared.length);
    return declared;
  }

  public boolean hasMethods() throws SQLException
  {
    return getDeclaredMethods().length > 0;
  }

  /**
   * The methods of an object type or the procedures and functions of a package, ordered by name.
   */
  public Method[] getDeclaredMethods() throws SQLException
  {
    if (m_methods == null)
    {
      Vector rows = new Vector();
      // As in getFields, rows are collected before any type is resolved.
      if (isStruct() || m_isPackage)
      {
        PreparedStatement ps = getConnection().prepareStatement(
          "SELECT OBJECT_NAME, OVERLOAD, POSITION, ARGUMENT_NAME, IN_OUT, DATA_TYPE, " +
          "TYPE_OWNER, TYPE_NAME FROM ALL_ARGUMENTS WHERE OWNER = ? AND PACKAGE_NAME = ? " +
          "AND DATA_LEVEL = 0 ORDER BY OBJECT_NAME, OVERLOAD, POSITION");
        try
        {
          ps.setString(1, m_sqlName.getSchemaName());
          ps.setString(2, m_sqlName.getName());
          ResultSet rs = ps.executeQuery();
          while (rs.next())
            rows.addElement(new String[] { rs.getString(1), rs.getString(2), rs.getString(3),
              rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),
              rs.getString(8) });
        }
        finally
        {
          ps.close();
        }
      }
      Vector methods = new Vector();
      // Rows arrive sorted by name, overload and position. Each pass of the outer loop consumes
      // one run with the same OBJECT_NAME and OVERLOAD, so each overload becomes its own Method.
      for (int i = 0; i < rows.size(); )
      {
        String[] first = (String[]) rows.elementAt(i);
        Type result = null;
        Vector types = new Vector(), names = new Vector(), modes = new Vector();
        for (; i < rows.size(); i++)
        {
          String[] r = (String[]) rows.elementAt(i);
          // OVERLOAD is null for routines that are not overloaded; String.valueOf turns null into
          // "null", so two nulls compare equal.
          if (!r[0].equals(first[0]) || !String.valueOf(r[1]).equals(String.valueOf(first[1])))
            break;
          // Such a routine still yields a Method, with no parameters and no result.
          if (r[3] == null && r[5] == null)
            continue;                     // a procedure without parameters
          Type t = getType(r[6], r[7], r[5]);
          // Position 0 holds a function's result; e.g. rows at positions 0, 1 and 2 give a return
          // type and two parameters.
          if (r[2].equals("0"))
            result = t;
          else
          {
            types.addElement(t);
            names.addElement(r[3]);
            // Any IN_OUT value other than OUT and IN/OUT, null included, counts as IN.
            modes.addElement(new Integer("OUT".equals(r[4]) ? Method.OUT :
                                         "IN/OUT".equals(r[4]) ? Method.INOUT : Method.IN));
          }
        }
        Type[] pt = new Type[types.size()];
        types.copyInto(pt);
        String[] pn = new String[names.size()];
        names.copyInto(pn);
        int[] pm = new int[modes.size()];
        for (int j = 0; j < pm.length; j++)
          pm[j] = ((Integer) modes.elementAt(j)).intValue();
        methods.addElement(new Method(first[0], pt, pn, pm, result));
      }
      m_methods = new Method[methods.size()];
      methods.copyInto(m_methods);
    }
    return m_methods;
  }

  public String toString()
  {
    return m_sqlName.toString();
  }
}
