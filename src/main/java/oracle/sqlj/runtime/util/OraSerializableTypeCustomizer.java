/*
 * Maps Serializable Java types whose profile entry has SQL type 2000 to a binary SQL type chosen
 * by the entry's SQL type name. Binary names such as RAW become -2, BLOB becomes 2004, and any
 * other name is declined. Accepted types get code -99 and no SQL type name.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraConsts;
import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.runtime.profile.TypeInfo;

class OraSerializableTypeCustomizer extends OraTypeCustomizerImpl implements OraConsts
{
  public OraSerializableTypeCustomizer()
  {
    super("java.io.Serializable", OraCompatibility.ALL);
  }

  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td)
  {
    Class javaType = td.getJavaType();
    TypeInfo entryInfo = td.getTypeInfo();

    if (td.instanceOf(javaType, getTypeName()) &&
        entryInfo.getSQLType() == 2000)
    {
      int sqlType;
      // The comparisons below call equals on this name, so they need it to be non-null.
      String name = entryInfo.getSQLTypeName();
      if (name.equals("RAW") || name.equals("BINARY") ||
          name.equals("VARBINARY") || name.equals("LONGRAW") ||
          name.equals("LONGVARBINARY"))
      {
        sqlType = -2;
      }
      else if (name.equals("BLOB")) {
        // The raised level persists on this instance, so once a BLOB is seen, later RAW mappings
        // also report MIN_ORACLE81.
        setCompatibility(OraCompatibility.MIN_ORACLE81);
        sqlType = 2004;
      }
      else {
        // Serializable maps only to a binary SQL type; anything else is not handled here.
        return null;
      }
      addTypeCount();
      return new OraTypeInfo(td.getTypeInfo(),
                             -99,
                             sqlType,
                             null,
                             td.getTypeSize());
    }
    return null;
  }
}
