/*
 * Walks the entries of one profile's data in order and, for the current entry, keeps a stack of
 * parameter or result type records for callers to query. nextEntryInfo must succeed before any
 * method that reads the current entry, because the entry starts out null. A push must come before
 * the type getters, since they read the top record. Logging and the OracleOptimizations lookups
 * are tagged with the current entry's line number. SQL tokens are lexed once per entry and reused
 * until the next advance.
 */
package oracle.sqlj.runtime.util;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import oracle.sqlj.checker.OracleOptimizations;
import oracle.sqlj.checker.OracleTypeMapImpl;
import oracle.sqlj.mesg.OraCustomizerErrors;

import sqlj.codegen.JavaToSQLMap;
import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.ErrorLogWithLineNum;
import sqlj.framework.error.Info;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ProfileData;
import sqlj.runtime.profile.TypeInfo;
import sqlj.semantics.sql.SQLTokenizer;

public class ProfileTypeDescriptor
{
  /* kinds of types */
  public static final int RESULT = 1;
  public static final int PARAM = 2;

  /* member variables */
  private ProfileData m_data;
  private Profile m_profile;
  private int m_numEntries;
  private EntryInfo m_entry;
  /**
   * Starts at -1 so that the first nextEntryInfo call moves to entry 0.
   */
  private int m_entryNum = -1;
  /**
   * Always mirrors the top of m_typeStack, and is null when the stack is empty.
   */
  private TypeEntry m_topType;
  private Stack m_typeStack = new Stack();
  private ErrorLog m_log;
  private ErrorLogWithLineNum m_lineLog;
  private JavaToSQLMap m_javaToSQLMap = new JavaToSQLMap();
  /**
   * Token cache for the current entry only; nextEntryInfo clears it.
   */
  private Vector m_tokens = new Vector();
  private OracleOptimizations m_oradef;
  private boolean m_verbose;
  private TypeMap m_typeMap;

  public ProfileTypeDescriptor(
    ProfileData data, ErrorLog log, OracleOptimizations oradef,
    Loader loader, boolean verbose)
  {
    m_data = data;
    m_profile = m_data.getProfile();
    m_numEntries = data.size();
    m_log = log;
    // Shared line-numbered log; callers set its line just before handing it to
    // OracleOptimizations.
    m_lineLog = new ErrorLogWithLineNum(m_log);
    m_oradef = oradef;
    m_verbose = verbose;
    
    // The type map is resolved once, from the profile's context name, and serves every entry.
    m_typeMap = OracleTypeMapImpl.getTypeMap(
      m_profile.getContextName(), m_log, loader);
  }

  public boolean isVerbose()
  {
    return m_verbose;
  }

  /**
   * Return true if optimizations for parameters are enabled.
   */
  public boolean isOptParams()
  { return OracleOptimizations.isOptParams(); }

  /**
   * Return true if optimizations for columns are enabled.
   */
  public boolean isOptCols()
  { return OracleOptimizations.isOptCols(); }

  /**
   * Get array of maximum column size.
   */
  public int[] getColumnDefines()
  {
    // Setting the line first makes any message from the column lookup point at the current
    // statement's source line.
    m_lineLog.setLineNum(getEntryInfo().getLineNumber());

    return OracleOptimizations.getColumnDefines(
      m_profile, getEntryInfo(), m_lineLog);
  }

  /**
   * Get array of column define names.
   */
  public String[] getColumnDefineNames()
  {
    m_lineLog.setLineNum(getEntryInfo().getLineNumber());

    return OracleOptimizations.getColumnDefineNames(
      m_profile, getEntryInfo(), m_lineLog);
  }
  
  public TypeMap getTypeMap()
  {
    return m_typeMap;
  }
  
  public JSClass toJSClass(Class clas)
  {
    return m_javaToSQLMap.toJSClass(clas);
  }
  
  public int toSQLType(Class clas)
  {
    return m_javaToSQLMap.mapType(clas);
  }

  public ProfileData getProfileData()
  { return m_data; }

  /**
   * The three log methods need a current entry, since its line number is read; the column is
   * always 0.
   */
  public void logError(String s)
  { m_log.addEntry(new JSError(s), getEntryInfo().getLineNumber(), 0); }

  public void logWarning(String s)
  { m_log.addEntry(new Warning(s), getEntryInfo().getLineNumber(), 0); }

  public void logInfo(String s)
  { m_log.addEntry(new Info(s), getEntryInfo().getLineNumber(), 0); }

  /**
   * With 3 entries, successive calls return true for entries 0, 1 and 2, then false with
   * m_entryNum pinned at 3, and stay false. After false, m_entry still holds the last entry, but
   * the token cache is cleared anyway.
   */
  public boolean nextEntryInfo()
  {
    m_entryNum++;
    m_tokens.removeAllElements();

    if (m_entryNum >= m_numEntries) {
      m_entryNum = m_numEntries;
      return false;
    }
    else {
      m_entry = m_data.getEntryInfo(m_entryNum);
      return true;
    }
  }
  
  public EntryInfo getEntryInfo()
  { return m_entry; }

  public int getEntryNum()
  { return m_entryNum; }
  
  public Enumeration getSQLTokens()
  {
    // The cache counts as empty whenever it holds no tokens, so an entry whose SQL yields no
    // tokens is lexed again on every call.
    if (m_tokens.isEmpty()) {
      Enumeration lexer = new SQLTokenizer(
        m_log, getEntryInfo().getSQLString());

      while (lexer.hasMoreElements())
        m_tokens.addElement(lexer.nextElement());
    }    
    return m_tokens.elements();
  }

  /**
   * If the class can't be loaded or initialised, an error is logged and java.lang.Object is
   * returned instead, so type processing can go on.
   */
  private Class getJavaType(TypeInfo ti)
  { 
    try
    { return m_profile.getJavaType(ti); }
    catch(NoClassDefFoundError | ExceptionInInitializerError e)
    { 
      logError(OraCustomizerErrors.cannot_load_class(ti.getJavaTypeName(),e));
      if (objectClass == null)
        objectClass = classForName("java.lang.Object");
      return objectClass;
    }
  }

  static Class objectClass; // caches java.lang.Object
  
  public void pushResultInfo(int i)
  { pushTypeInfo(getEntryInfo().getResultSetInfo(i), i, RESULT); }

  public void pushParamInfo(int i)
  { pushTypeInfo(getEntryInfo().getParamInfo(i), i, PARAM); }

  public void pushTypeInfo(TypeInfo ti, int num, int kind)
  { pushTypeInfo(ti, num, kind, getJavaType(ti)); }

  /**
   * Only PARAM entries get a size from OracleOptimizations; RESULT entries keep a size of 0.
   */
  public void pushTypeInfo(TypeInfo ti, int num, int kind, Class type)
  {
    int psize = 0;

    if (kind == PARAM) {
      m_lineLog.setLineNum(getEntryInfo().getLineNumber());

      psize = OracleOptimizations.getParameterSize(
        getEntryInfo().getRole(), getEntryInfo().getSQLString(),
        ti.getSQLType(), TypeInfo.SQLTypeToString(ti.getSQLType()),
        ti.getName(), ti.getJavaTypeName(), num, m_lineLog);
    }

    m_topType = new TypeEntry(ti, num, kind, type, psize);
    m_typeStack.push(m_topType);
  }

  /**
   * Restores the previous record so nested pushes unwind in order; popping an empty stack throws
   * EmptyStackException.
   */
  public void popTypeInfo()
  {
    m_typeStack.pop();
    if (m_typeStack.empty())
      m_topType = null;
    else
      m_topType = (TypeEntry)m_typeStack.peek();
  }

  public TypeInfo getTypeInfo()
  { return m_topType.getTypeInfo(); }

  public int getTypeSize()
  { return m_topType.getTypeSize(); }

  public int getTypeNum()
  { return m_topType.getTypeNum(); }

  public int getTypeRole()
  { return m_topType.getTypeRole(); }

  public Class getJavaType()
  { return m_topType.getJavaType(); }

  /**
   * Matches on the fully qualified name, recursing through superclasses and every interface,
   * including superinterfaces; null ends each branch. For example, ArrayList against
   * "java.util.Collection" reaches true through the List interface.
   */
  public static boolean instanceOf(Class clas, String name)
  {
    if (clas == null)
      return false;
    else if (clas.getName().equals(name))
      return true;
    else if (instanceOf(clas.getSuperclass(), name))
      return true;
    else {
      Class[] ifaces = clas.getInterfaces();
      int len = ifaces.length;

      for (int i = 0; i < len; i++)
        if (instanceOf(ifaces[i], name))
          return true;
      
      return false;
    }
  }

  /**
   * True only for a parameter whose number equals the Integer stored as the descriptor of a
   * positioned-statement entry.
   */
  public boolean isCurrentOfIter()
  {
    if (getTypeRole() == RESULT)
      return false;
    
    EntryInfo entry = getEntryInfo();
    
    // role 6 marks a positioned (CURRENT OF) statement
    if (entry.getRole() != 6)
      return false;

    Integer iterParam = (Integer) entry.getDescriptor();
    return iterParam.intValue() == getTypeNum();
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the same
   * message.
   */
  static Class classForName(String s)
  {
    try
    { return Class.forName(s); }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Immutable record of one pushed type: its TypeInfo, its index, its kind, the resolved Java
   * class and the parameter size.
   */
  private static class TypeEntry
  {
    private TypeInfo m_type;
    private int m_typeNum;
    private int m_typeRole;
    private Class m_javaType;
    private int m_typeSize;

    public TypeEntry(TypeInfo ti, int num, int role, Class type, int size)
    {
      m_type = ti;
      m_typeNum = num;
      m_typeRole = role;
      m_javaType = type;
      m_typeSize = size;
    }

    public TypeInfo getTypeInfo()
    { return m_type; }

    public int getTypeSize()
    { return m_typeSize; }

    public int getTypeNum()
    { return m_typeNum; }

    public int getTypeRole()
    { return m_typeRole; }

    public Class getJavaType()
    { return m_javaType; }
  }
}
