package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraTypeInfo;

/**
 * This class represents a customizer for a type that cannot be customized except
 * by using a pre-defined Oracle type directly.
 *
 */
public class OraBasicTypeCustomizer extends OraTypeCustomizerImpl
{
  private int m_oracleCode;

  public OraBasicTypeCustomizer(String typeName,int oracleCode,OraCompatibility compat)
  {
    super(typeName,compat);
    m_oracleCode = oracleCode;
  }

    /**
     * Matches when the descriptor's Java type is an instance of the configured type name. A match
     * is counted and mapped to the fixed Oracle code. null means no match.
     */
    public OraTypeInfo customizeType(ProfileTypeDescriptor ptd)
    {
        if (ProfileTypeDescriptor.instanceOf(ptd.getJavaType(), getTypeName())) {
            addTypeCount();
            return new OraTypeInfo(ptd.getTypeInfo(),m_oracleCode,ptd.getTypeSize());
        }
        return null;
    }
}
