/*
 * Holds everything the constructor is given about one profile entry and returns it unchanged
 * through the EntryInfo getters; only the parameter and result counts are computed.
 */
package sqlj.runtime.profile.ref;

import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;

/**
 * One SQL operation of a profile.
 */
public class EntryInfoImpl extends EntryInfo
{
  private String m_sql;
  private int m_role;
  private int m_executeType;
  private int m_statementType;
  private int m_resultSetType;
  private Object m_descriptor;
  private TypeInfo[] m_params;
  private TypeInfo[] m_results;
  private int m_lineNumber;
  private String m_resultSetName;
  private Object[] m_metaBinds;

  /**
   * The arrays are kept as passed, not copied, so later changes by the caller show through the
   * getters; params or results may be null for an entry with none, which the counts report as 0.
   */
  public EntryInfoImpl(String sql, int role, int executeType,
                       int statementType, int resultSetType,
                       Object descriptor, TypeInfo[] params,
                       TypeInfo[] results, int lineNumber,
                       String resultSetName, Object[] metaBinds)
  {
    m_sql = sql;
    m_role = role;
    m_executeType = executeType;
    m_statementType = statementType;
    m_resultSetType = resultSetType;
    m_descriptor = descriptor;
    m_params = params;
    m_results = results;
    m_lineNumber = lineNumber;
    m_resultSetName = resultSetName;
    m_metaBinds = metaBinds;
  }

  public String getSQLString()
  {
    return m_sql;
  }

  public int getRole()
  {
    return m_role;
  }

  public int getExecuteType()
  {
    return m_executeType;
  }

  public int getStatementType()
  {
    return m_statementType;
  }

  public int getResultSetType()
  {
    return m_resultSetType;
  }

  public Object getDescriptor()
  {
    return m_descriptor;
  }

  public int getParamCount()
  {
    return (m_params == null) ? 0 : m_params.length;
  }

  /**
   * ndx counts from 1, as JDBC parameters do: ndx 1 reads m_params[0], so ndx must lie between 1
   * and getParamCount().
   */
  public TypeInfo getParamInfo(int ndx)
  {
    return m_params[ndx - 1];
  }

  public int getResultSetCount()
  {
    return (m_results == null) ? 0 : m_results.length;
  }

  /**
   * Counts from 1 like getParamInfo: result column 1 is m_results[0].
   */
  public TypeInfo getResultSetInfo(int ndx)
  {
    return m_results[ndx - 1];
  }

  public String getResultSetName()
  {
    return m_resultSetName;
  }

  public int getLineNumber()
  {
    return m_lineNumber;
  }

  public Object[] getMetaBinds()
  {
    return m_metaBinds;
  }
}
