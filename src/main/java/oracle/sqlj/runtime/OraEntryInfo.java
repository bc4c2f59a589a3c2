/*
 * Wraps the translator's entry and overrides each accessor. The SQL text, parameters and result
 * columns come from the customizer's data, and everything else is delegated to the wrapped entry.
 * OraRTStatement and OraRTResultSet cast the TypeInfo objects it returns to OraTypeInfo to find
 * the closure for each position.
 */
package oracle.sqlj.runtime;

import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;

/**
 * A customized profile entry: the translator's EntryInfo with the SQL
 * text the customizer made of it (null when unchanged), the customized
 * parameter and result types, the column defines (pairs of type and
 * size, with the column names, or null), and whether the entry can be
 * batched.
 */
public class OraEntryInfo extends EntryInfo
{
  private EntryInfo m_base;
  private String m_sql;
  private OraTypeInfo[] m_results;
  private OraTypeInfo[] m_params;
  private int[] m_columnDefines;
  private String[] m_columnDefineNames;
  private boolean m_batchable;

  public OraEntryInfo(EntryInfo base, String sql, OraTypeInfo[] results,
                      OraTypeInfo[] params, int[] columnDefines,
                      String[] columnDefineNames, boolean batchable)
  {
    m_base = base;
    m_sql = sql;
    m_results = results;
    m_params = params;
    m_columnDefines = columnDefines;
    m_columnDefineNames = columnDefineNames;
    m_batchable = batchable;
  }

  /** The translator's entry this one customizes */
  public EntryInfo getEntryInfo()
  {
    return m_base;
  }

  public int[] getColumnDefines()
  {
    return m_columnDefines;
  }

  public String[] getColumnDefineNames()
  {
    return m_columnDefineNames;
  }

  public boolean isBatchable()
  {
    return m_batchable;
  }

  public String getSQLString()
  {
    // Passing null as the customized text keeps the translator's text.
    return m_sql == null ? m_base.getSQLString() : m_sql;
  }

  public int getRole()
  {
    return m_base.getRole();
  }

  public int getExecuteType()
  {
    return m_base.getExecuteType();
  }

  public int getStatementType()
  {
    return m_base.getStatementType();
  }

  public int getResultSetType()
  {
    return m_base.getResultSetType();
  }

  public Object getDescriptor()
  {
    return m_base.getDescriptor();
  }

  /**
   * Counts come from the customized arrays, not from the wrapped entry, so each array must hold
   * one element per parameter or column.
   */
  public int getParamCount()
  {
    return m_params.length;
  }

  /**
   * Positions are 1-based like JDBC parameters: getParamInfo(1) returns m_params[0], and
   * getParamInfo(getParamCount()) returns the last element.
   */
  public TypeInfo getParamInfo(int ndx)
  {
    return m_params[ndx - 1];
  }

  public int getResultSetCount()
  {
    return m_results.length;
  }

  /**
   * Also 1-based; for a named iterator, OraRTResultSet scans positions 1 to getResultSetCount()
   * and compares names.
   */
  public TypeInfo getResultSetInfo(int ndx)
  {
    return m_results[ndx - 1];
  }

  public String getResultSetName()
  {
    return m_base.getResultSetName();
  }

  public int getLineNumber()
  {
    return m_base.getLineNumber();
  }

  public Object[] getMetaBinds()
  {
    return m_base.getMetaBinds();
  }
}
