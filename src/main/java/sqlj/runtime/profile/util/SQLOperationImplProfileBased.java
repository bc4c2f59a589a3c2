/*
 * Adapts one profile entry to the SQLOperation form the SQL checkers take. The constructor fixes
 * the SQL text, starts the operation code at the entry's role, wraps each parameter as a
 * ProfileHostItem with its resolved Java type and any meta-bind text, and resolves the result
 * type. Checkers may then overwrite the text, code, descriptors, result type and host item modes
 * through the setters. Type names that cannot be resolved fall back to Object, so checking can go
 * on.
 */
package sqlj.runtime.profile.util;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;
import sqlj.framework.checker.HostItem;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.TranslatorErrors;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.TypeInfo;
import sqlj.semantics.sql.SQLTokenizer;

/**
 * The SQL operation of one profile entry, as the checkers see it: the entry's SQL text (with
 * ? markers), its parameters as host items, and the iterator its result set is read by as the
 * result type.
 */
public class SQLOperationImplProfileBased implements SQLOperation
{
  /**
   * @param log where problems are logged
   * @param entry the profile entry
   * @param profile the profile of the entry
   * @param resolver resolves the Java type names of the entry
   * @param logUnresolved whether a Java type that cannot be resolved is logged as an error
   * @param asString the SQL text to check in place of the entry's, or null
   * @param parametersOnly whether only the parameters are wanted, with no result type
   */
  public SQLOperationImplProfileBased(ErrorLog log, EntryInfo entry, Profile profile,
                                      ClassResolver resolver, boolean logUnresolved,
                                      String asString, boolean parametersOnly)
  {
    m_log = log;
    m_entry = entry;
    m_profileName = profile.getProfileName();
    m_resolver = resolver;
    m_logUnresolved = logUnresolved;
    // A non-null asString replaces only the text to check; the parameters and result still come
    // from the entry.
    m_sql = asString != null ? asString : entry.getSQLString();
    m_operationCode = entry.getRole();
    m_descriptor = entry.getDescriptor();

    Object[] metaBinds = entry.getMetaBinds();
    for (int i = 1; i <= entry.getParamCount(); i++) {
      TypeInfo ti = entry.getParamInfo(i);
      String dynamic = null;
      // With meta binds, an Integer element keeps the parameter a plain bind, while any other
      // element marks it dynamic. A null element becomes the empty string, so getDynamicSQLString
      // can still tell that the parameter is dynamic.
      if (metaBinds != null && !(metaBinds[i - 1] instanceof Integer)) {
        dynamic = metaBinds[i - 1] == null ? "" : (String)metaBinds[i - 1];
      }
      m_hostItems.addElement(new ProfileHostItem(ti, resolve(ti.getJavaTypeName()), dynamic));
    }

    // A named iterator resolves to its class, and an unnamed result with columns gets the generic
    // result set iterator type; with no columns, or with parametersOnly set, the result type stays
    // null.
    if (!parametersOnly) {
      String name = entry.getResultSetName();
      if (name != null) {
        m_resultType = resolve(name);
      }
      else if (entry.getResultSetCount() > 0) {
        m_resultType = JSClass.ResultSetIterator_TYPE;
      }
    }
  }

  private JSClass resolve(String name)
  {
    try {
      return m_resolver.getClass(name);
    }
    catch (ClassNotFoundException e) {
      if (m_logUnresolved) {
        m_log.addEntry(new JSError(TranslatorErrors.classNotLoaded(name, m_profileName)),
                      m_entry.getLineNumber(), 0);
      }
      // Object is returned whether or not the error was logged, so a missing class never stops
      // checking.
      return JSClass.Object_TYPE;
    }
  }

  public String getSQLString()
  {
    return m_sql;
  }

  public void setSQLString(String sql)
  {
    m_sql = sql;
  }

  /**
   * The SQL text with the text of each meta bind in the place of its marker; null if a meta
   * bind has no text.
   */
  public String getDynamicSQLString()
  {
    if (!isDynamic()) {
      return m_sql;
    }
    StringBuffer sb = new StringBuffer();
    int from = 0;
    // Host items are taken in index order, and their marker positions must increase with it, since
    // each piece of text is copied from just after the previous marker.
    for (int i = 1; i <= m_hostItems.size(); i++) {
      ProfileHostItem hi = (ProfileHostItem)m_hostItems.elementAt(i - 1);
      if (hi.getHostItemDynamicSQL() == null) {
        continue;
      }
      // A dynamic parameter whose meta bind is null has no text to splice in, so no dynamic string
      // exists.
      if (m_entry.getMetaBinds()[i - 1] == null) {
        return null;
      }
      // Each marker is one character, so copying resumes after it: for "SELECT ? FROM t" with the
      // marker at 7 and text "a", the result is "SELECT a FROM t".
      int pos = hi.getHostItemPosition();
      sb.append(m_sql.substring(from, pos)).append(hi.getHostItemDynamicSQL());
      from = pos + 1;
    }
    return sb.append(m_sql.substring(from)).toString();
  }

  public boolean isDynamic()
  {
    return m_entry.getMetaBinds() != null;
  }

  public Enumeration tokens()
  {
    return new SQLTokenizer(m_log, m_sql);
  }

  public int getOperationCode()
  {
    return m_operationCode;
  }

  public void setOperationCode(int operationCode)
  {
    m_operationCode = operationCode;
  }

  public Object getDescriptor()
  {
    return m_descriptor;
  }

  public void setDescriptor(Object descriptor)
  {
    m_descriptor = descriptor;
  }

  public Object getVendorDescriptor()
  {
    return m_vendorDescriptor;
  }

  public void setVendorDescriptor(Object descriptor)
  {
    m_vendorDescriptor = descriptor;
  }

  public int hostItemCount()
  {
    return m_hostItems.size();
  }

  public HostItem hostItem(int index)
  {
    // The index is 1-based, matching the parameter numbering of the entry.
    return (HostItem)m_hostItems.elementAt(index - 1);
  }

  public JSClass getResultType()
  {
    return m_resultType;
  }

  public void setResultType(JSClass resultType)
  {
    m_resultType = resultType;
  }

  /**
   * A function entry (role 5) returns its value through its first parameter.
   */
  public int getResultParamIndex()
  {
    // A set index wins; 0 means unset, so setting 0 restores this default.
    return m_resultParamIndex != 0 ? m_resultParamIndex : (m_operationCode == 5 ? 1 : 0);
  }

  public void setResultParamIndex(int index)
  {
    m_resultParamIndex = index;
  }

  public TypeMap getTypeMap()
  {
    return null;
  }

  /**
   * A parameter of the entry.
   */
  private static class ProfileHostItem implements HostItem
  {
    ProfileHostItem(TypeInfo ti, JSClass type, String dynamicSQL)
    {
      m_ti = ti;
      m_type = type;
      m_dynamicSQL = dynamicSQL;
      // The mode is copied, so setHostItemMode changes only this item and not the profile's
      // TypeInfo.
      m_mode = ti.getMode();
    }

    public int getHostItemPosition()
    {
      return m_ti.getMarkerIndex();
    }

    public JSClass getHostItemType()
    {
      return m_type;
    }

    public String getHostItemName()
    {
      return m_ti.getName();
    }

    public String getHostItemDynamicSQL()
    {
      return m_dynamicSQL;
    }

    public int getHostItemMode()
    {
      return m_mode;
    }

    public void setHostItemMode(int mode)
    {
      m_mode = mode;
    }

    private TypeInfo m_ti;
    private JSClass m_type;
    private String m_dynamicSQL;
    private int m_mode;
  }

  private ErrorLog m_log;
  private EntryInfo m_entry;
  private String m_profileName;
  private ClassResolver m_resolver;
  private boolean m_logUnresolved;
  private String m_sql;
  private int m_operationCode;
  private Object m_descriptor;
  private Object m_vendorDescriptor;
  private Vector m_hostItems = new Vector();
  private JSClass m_resultType;
  private int m_resultParamIndex;
}
