/*
 * Maps classes implementing java.sql.SQLData to an OraTypeInfo with code 30 and SQL type 2002,
 * named by their _SQL_NAME field. It requires MIN_ORACLE81 once any type has been accepted.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.JSClass;
import sqlj.mesg.JavaVersion;

class OraSQLDataTypeCustomizer extends OraTypeCustomizerImpl implements OraConsts
{
  public OraSQLDataTypeCustomizer()
  {
    super("java.sql.SQLData", OraCompatibility.MIN_ORACLE81);
  }

  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td)
  {
    Class javaType = td.getJavaType();
    if (td.instanceOf(javaType, getTypeName())) {
      // Classes that also implement CustomDatum are declined here.
      if (td.instanceOf(javaType, "oracle.sql.CustomDatum")) {
        return null;
      }
      // When JavaVersion.isJava20() holds and the entry is already typed 2002, the type is
      // declined rather than remapped.
      if (JavaVersion.isJava20() && td.getTypeInfo().getSQLType() == Types_STRUCT) {
        return null;
      }
      String sqlTypeName = getSQLTypeName(td, javaType);
      // Counted only on acceptance, so getCompatibility keeps reporting ALL until a class is
      // actually mapped.
      addTypeCount();
      return new OraTypeInfo(td.getTypeInfo(),
                             30,
                             Types_STRUCT,
                             sqlTypeName,
                             td.getTypeSize());
    }
    return null;
  }

  public String
  getSQLTypeName(ProfileTypeDescriptor td, Class javaType)
  {
    return (String)getFieldValue(td, javaType, "_SQL_NAME", String.class);
  }

  private static final JSClass CALLER = JSClass.String_TYPE;
  private static final short Types_STRUCT = 2002;
}
