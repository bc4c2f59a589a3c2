/*
 * Recognizes Java classes whose public static int _SQL_TYPECODE equals 2008 and that implement
 * SQLData, ORAData or CustomData. It maps them to an OraTypeInfo with code 38 and SQL type 2008,
 * named by the class's _SQL_NAME field. Once such a class is accepted, the customizer reports
 * MIN_ORACLE82 compatibility.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.JSClass;

class OraJavaStructTypeCustomizer extends OraTypeCustomizerImpl implements OraConsts
{
  public OraJavaStructTypeCustomizer()
  {
    super("oracle.sql.ORAData", OraCompatibility.MIN_ORACLE82);
  }

  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td)
  {
    // Java struct types publish their SQL type code in a static _SQL_TYPECODE field
    Class javaType = td.getJavaType();
    // Stays 0 when the field is missing, unreadable, not an int or not static, because every
    // exception is swallowed; 0 then fails the check below.
    int sqlTypeCode = 0;
    try {
      sqlTypeCode = javaType.getField("_SQL_TYPECODE").getInt(null);
    } catch (Exception e) {}

    // The type code must match, and at least one of the three interfaces must be implemented;
    // otherwise the type is declined with null.
    if (sqlTypeCode != Types_JAVA_STRUCT ||
        (!td.instanceOf(javaType, "java.sql.SQLData") &&
         !td.instanceOf(javaType, "oracle.sql.ORAData") &&
         !td.instanceOf(javaType, "oracle.sql.CustomData")))
    {
      return null;
    }

    // May be null if _SQL_NAME is missing or not a String, in which case getFieldValue has already
    // logged an error.
    String sqlTypeName = getSQLTypeName(td, javaType);
    addTypeCount();
    return new OraTypeInfo(td.getTypeInfo(),
                           38,
                           Types_JAVA_STRUCT,
                           sqlTypeName,
                           td.getTypeSize());
  }

  public String
  getSQLTypeName(ProfileTypeDescriptor td, Class javaType)
  {
    return (String)getFieldValue(td, javaType, "_SQL_NAME", String.class);
  }

  private static final JSClass CALLER = JSClass.String_TYPE;
  private static short Types_JAVA_STRUCT = 2008;
}
