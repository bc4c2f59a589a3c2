/*
 * Wraps a base type map and layers over it the SQL kind and SQL type name given by its
 * "oracle-class." properties. When the base is a TypeMapImpl, the constructor scans those
 * properties once. Each entry's class and kind are checked, failures are logged to the error log,
 * and valid entries are stored under both the class object and its name. Each lookup tries these
 * tables first and falls back to the base map when they are null or have no entry. getTypeMap
 * wraps a context's map at most once and registers the wrapper in place of the base.
 */
package oracle.sqlj.checker;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sqlj.mesg.OracleErrors;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.options.PropertyList;
import sqlj.runtime.profile.Loader;

/**
 * SQLJ front-end to handle the Oracle's typeMap properties extensibility.
 * A X.oracle-class.java_class_name property can be used to specify the SQL
 * kind of Java_class_name. Value of the property specifies the SQL kind/type.
 * It may begin with STRUCT, JAVA_OBJECT or REF, optionally followed
 * by a SQL name. Here is an example:
 *
 * myContext.oracle-class.com.SomeClass = STRUCT myTypes.myType
 *
 * With JAVA_OBJECT the class must implement java.io.Serializable; with
 * STRUCT or REF it must implement oracle.sql.CustomDatum or oracle.sql.ORAData.
 **/
public class OracleTypeMapImpl implements TypeMap
{
  private ErrorLog m_el;
  private TypeMap m_tm;
  /**
   * The three tables are created together on the first oracle-class property; while null, every
   * lookup goes straight to the base map.
   */
  private Hashtable m_kinds;
  private Hashtable m_sqlTypes;
  private Hashtable m_javaTypes;
  private Loader m_loader;

  private static final String ORACLE_PREFIX = "oracle-class.";

  /**
   * Construct an Oracle TypeMap given a base TypeMap,
   * an ErrorLog, and Loader. Reads the oracle-class entries
   * of the base typemap.
   **/

  public OracleTypeMapImpl( TypeMap tm, ErrorLog el, Loader loader )
  {
    m_el = el;
    m_tm = tm;
    m_loader = loader;
    // Only a TypeMapImpl exposes its remaining properties, so any other base map gets no
    // overrides.
    if (m_tm instanceof TypeMapImpl)
      checkTypeMap((TypeMapImpl)m_tm);
  }

  public String getContextName()
  {
    return m_tm.getContextName();
  }

  public String getMapName()
  {
    return m_tm.getMapName();
  }

  public String getJavaType( String typeName )
  {
    if (m_javaTypes == null)
      return m_tm.getJavaType(typeName);
    else
    {
      String javaType = (String)m_javaTypes.get(typeName);
      if (javaType == null)
        return m_tm.getJavaType(typeName);
      return javaType;
    }
  }

  public Integer getSQLKind( JSClass cl )
  {
    Integer kind = getSQLKind2(cl);

    return kind;
  }

  public Integer getSQLKind2( JSClass cl )
  {
    if (m_kinds == null)
      return m_tm.getSQLKind( cl );
    else
    {
      // Keys are both JSClass objects and class-name Strings, so each getSQLKind overload finds
      // what checkTypeMap stored.
      Integer kind = (Integer)m_kinds.get(cl);
      if (kind == null)
        return m_tm.getSQLKind( cl );
      return kind; 
    }
  }

  public Integer getSQLKind( String className )
  {
    Integer kind = getSQLKind2(className);

    return kind;
  }

  public Integer getSQLKind2( String className )
  {
    if (m_kinds == null)
      return m_tm.getSQLKind( className );
    else
    {
      Integer kind = (Integer)m_kinds.get(className);
      if (kind == null)
        return m_tm.getSQLKind( className );
      return kind; 
    }
  }

  public String getSQLType( JSClass cl )
  {
    String sqlType = getSQLType2(cl);

    return sqlType;
  }

  public String getSQLType2( JSClass cl )
  {
    if (m_sqlTypes == null)
      return m_tm.getSQLType( cl );
    else
    {
      String sqlType = (String)m_sqlTypes.get(cl);
      if (sqlType == null)
        return m_tm.getSQLType( cl );
      return sqlType; 
    }
  }

  public String getSQLType( String className )
  {
    String sqlType = getSQLType2(className);

    return sqlType;
  }

  public String getSQLType2( String className )
  {
    if (m_sqlTypes == null)
      return m_tm.getSQLType( className );
    else
    {
      String sqlType = (String)m_sqlTypes.get(className);
      if (sqlType == null)
        return m_tm.getSQLType( className );
      return sqlType; 
    }
  }

  public PropertyList getRemainingProperties()
  {
    // Reports no leftover properties of its own.
    return null;
  }

  private void checkTypeMap( TypeMapImpl tm )
  {
    PropertyList pl = ((TypeMapImpl)tm).getRemainingProperties();
    if(pl == null)
      return;
    for(Enumeration e = pl.propertyNames(false); e.hasMoreElements(); )
    {
      String name = (String)e.nextElement();
      // Properties without the prefix are skipped.
      if(!name.startsWith(ORACLE_PREFIX))
        continue;
      boolean error = false;
      String value = pl.getProperty(name).trim();
      String entry = name+"="+value;
      // Strips the prefix to get the Java class name, e.g. "oracle-class.com.SomeClass" yields
      // "com.SomeClass".
      String key = name.substring(ORACLE_PREFIX.length()).trim();
      if (m_kinds == null)
      {
        m_kinds = new Hashtable();
        m_sqlTypes = new Hashtable();
        m_javaTypes = new Hashtable();
      }
      JSClass javaClass = null;
      try
      {
        // If the class cannot be resolved, the error is logged, the kind check is skipped and
        // nothing is stored for this entry.
        javaClass = tm.string2JSClass(key);
      } catch (ClassNotFoundException ex)
      {
        error = true;
        m_el.addEntry(new JSError(OracleErrors.invalidClassInEntry(key,entry)));
      }
      String token = value;
      int kind = -1;
      if (!error)
      {
        // An empty value makes nextToken throw; the empty catch then leaves token as the whole
        // value, which matches no kind and is reported below.
        try  { 
          StringTokenizer tkz = new StringTokenizer(value);
          token = tkz.nextToken();
        } catch(Exception ex)
        { }
        if (token.equalsIgnoreCase("STRUCT"))
        {
          kind = java.sql.Types.STRUCT;
          // Drops the keyword by its length (6) since the value was trimmed, e.g. "STRUCT
          // myTypes.myType" becomes " myTypes.myType", trimmed later to "myTypes.myType".
          value = value.substring(6);
          if (!TypeMapImpl.implementsInterface( javaClass, "oracle.sql.CustomDatum" ) &&
            !TypeMapImpl.implementsInterface( javaClass, "oracle.sql.ORAData" ))
          {
            error = true;
            m_el.addEntry(new JSError(OracleErrors.classMustImplement(
                   javaClass.getName(),
                   entry, "oracle.sql.ORAData" )));
          }
        }
        else if (token.equalsIgnoreCase("JAVA_OBJECT"))
        {
          kind = java.sql.Types.JAVA_OBJECT;
          // 11 is the length of "JAVA_OBJECT"; the rest is the optional SQL name.
          value = value.substring(11);
          if (!TypeMapImpl.implementsInterface( javaClass, "java.io.Serializable" ))
          {
            error = true;
            m_el.addEntry(new JSError(OracleErrors.classMustImplement(
                   javaClass.getName(),
                   entry, "java.io.Serializable" )));
          }
        }
        else if (token.equalsIgnoreCase("REF"))
        {
          kind = java.sql.Types.REF;
          // 3 is the length of "REF"; as with STRUCT, the class must implement CustomDatum or
          // ORAData.
          value = value.substring(3);
          if (!TypeMapImpl.implementsInterface( javaClass, "oracle.sql.CustomDatum" ) &&
            !TypeMapImpl.implementsInterface( javaClass, "oracle.sql.ORAData" ))
          {
            error = true;
            m_el.addEntry(new JSError(OracleErrors.classMustImplement(
                   javaClass.getName(),
                   entry, "oracle.sql.ORAData" )));
          }
        }
        else
        {
          // The first token is none of STRUCT, JAVA_OBJECT or REF.
          error = true;
          m_el.addEntry(new JSError(OracleErrors.needKindOfSQLType( entry )));
        }
      }
      if (!error)
       {
        // Kind was ok.
        // Store kind and sql name under both the class and its name.
        if (kind == java.sql.Types.JAVA_OBJECT)
        {
          // Both branches store the kind under the class and its name, so lookups by either key
          // succeed.
          m_kinds.put(javaClass,new Integer(kind));
          m_kinds.put(javaClass.getName(),new Integer(kind));     
        }
        else
        {
          m_kinds.put(javaClass,new Integer(kind));        
          m_kinds.put(javaClass.getName(),new Integer(kind));
         }   
        // Removes the space left after the keyword before the SQL name is stored.
        value = value.trim();
        m_sqlTypes.put(javaClass,value);
        m_sqlTypes.put(javaClass.getName(), value);
      }
    }
  }

  public static TypeMap getTypeMap( String contextName,
                                   ErrorLog el, sqlj.runtime.profile.Loader loader )
  {
    TypeMap tm = TypeMapImpl.getTypeMap(contextName,el,loader);
    // Skips wrapping a map that is already an OracleTypeMapImpl, so its overrides are not read
    // twice.
    if (tm != null && !(tm instanceof OracleTypeMapImpl))
    {
      TypeMap otm = new OracleTypeMapImpl(tm,el,loader);
      // Registers the wrapper under the context name in place of the base map.
      TypeMapImpl.replaceTypeMap(contextName,otm);
      tm = otm;
    }
    return tm;
  }
}
