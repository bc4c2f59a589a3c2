/*
 * Maps a Java class that implements the named interface to a customized type info with this
 * customizer's code, reading the SQL type and name from public static fields when the class has
 * them.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

/**
 * Customizes classes that implement oracle.sql.ORAData (code ORA_DATA). A class that publishes
 * its SQL type code in a static _SQL_TYPECODE field is registered with that code, and with the
 * type name of its static _SQL_NAME field where it has one.
 */
class OraORADataTypeCustomizer extends OraTypeCustomizerImpl implements OraConsts
{
  public OraORADataTypeCustomizer()
  {
    this("oracle.sql.ORAData", ORA_DATA, OraCompatibility.MIN_ORACLE82);
  }

  protected OraORADataTypeCustomizer(String typeName, int oraCode, OraCompatibility compat)
  {
    super(typeName, compat);
    m_oraCode = oraCode;
  }

  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td)
  {
    Class javaType = td.getJavaType();
    // Returning null lets a customizer group move on to its next member.
    if (!td.instanceOf(javaType, getTypeName())) {
      return null;
    }
    int sqlType = td.getTypeInfo().getSQLType();
    String sqlTypeName = null;
    try {
      // Any failure, such as a missing field or one that is not a static int, keeps the
      // translator's SQL type.
      sqlType = javaType.getField("_SQL_TYPECODE").getInt(null);
    } catch (Exception e) {}
    try {
      // Probing first lets a class without _SQL_NAME keep a null type name.
      javaType.getField("_SQL_NAME");
      sqlTypeName = (String)getFieldValue(td, javaType, "_SQL_NAME", String.class);
    } catch (NoSuchFieldException e) {}
    // Counted only for types this customizer handles, after both field lookups.
    addTypeCount();
    return new OraTypeInfo(td.getTypeInfo(), m_oraCode, sqlType, sqlTypeName, td.getTypeSize());
  }

  private int m_oraCode;
}
