/*
 * Wraps the translator's type info, overriding the SQL type and adding the type code, object type
 * name, size and iterator entry the customizer chose; mode, name, Java type, SQL type name and
 * marker index are delegated. The code selects a closure in OraRTStatement.closure, the SQL type
 * and object type name drive OUT registration, and the iterator entry describes the columns of a
 * nested cursor.
 */
package oracle.sqlj.runtime;

import sqlj.runtime.profile.TypeInfo;

/**
 * A parameter or result column of a customized profile entry: the
 * translator's TypeInfo plus the type code (an OraConsts index into the
 * type closure tables) the customizer chose for it, the SQL type and
 * object type name it is registered and bound with, its size, and for a
 * cursor the entry that describes the iterator's columns.
 */
public class OraTypeInfo extends TypeInfo
{
  private TypeInfo m_base;
  private int m_oraCode;
  private int m_sqlType;
  private String m_sqlObjectTypeName;
  private int m_size;
  private OraEntryInfo m_iteratorEntry;

  public OraTypeInfo(TypeInfo base, int oraCode, int size)
  {
    // Keeps the translator's SQL type and uses its SQL type name as the object type name.
    this(base, oraCode, base.getSQLType(), base.getSQLTypeName(), size);
  }

  public OraTypeInfo(TypeInfo base, int oraCode, OraEntryInfo iteratorEntry)
  {
    // A cursor's size is recorded as 0, meaning unknown.
    this(base, oraCode, 0);
    m_iteratorEntry = iteratorEntry;
  }

  public OraTypeInfo(TypeInfo base, int oraCode, int sqlType,
                     String sqlObjectTypeName, int size)
  {
    m_base = base;
    m_oraCode = oraCode;
    m_sqlType = sqlType;
    m_sqlObjectTypeName = sqlObjectTypeName;
    m_size = size;
  }

  /** The translator's description this one customizes */
  public TypeInfo getTypeInfo()
  {
    return m_base;
  }

  /** The OraConsts type code */
  public int getOraCode()
  {
    return m_oraCode;
  }

  public String getSQLObjectTypeName()
  {
    return m_sqlObjectTypeName;
  }

  /** The maximum size in bytes or characters, 0 if not known */
  public int getSize()
  {
    return m_size;
  }

  /** For a cursor, the entry of the iterator's columns, else null */
  public OraEntryInfo getIteratorEntry()
  {
    return m_iteratorEntry;
  }

  public String getJavaTypeName()
  {
    return m_base.getJavaTypeName();
  }

  public int getMode()
  {
    return m_base.getMode();
  }

  public String getName()
  {
    return m_base.getName();
  }

  public int getSQLType()
  {
    // getSQLType gives the customized type, while getSQLTypeName still gives the translator's; the
    // object type name is kept separately.
    return m_sqlType;
  }

  public String getSQLTypeName()
  {
    return m_base.getSQLTypeName();
  }

  public int getMarkerIndex()
  {
    return m_base.getMarkerIndex();
  }
}
