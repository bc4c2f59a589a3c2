/*
 * Assigns, from one packed mapping-option integer, the type code that each SQL type category maps
 * to, and turns a SQL type into the Java type name used in generated code. mapInit decodes the bit
 * fields into the static map fields, and writeTypeName and the member-name methods then produce
 * names relative to the current package.
 */
package oracle.jpub.java;

import oracle.jpub.Map;
import oracle.jpub.Publisher;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * JavaMap maps SqlType to the mapped java type name. JavaMap also sets up and
 * works off the settings that control this mapping.
 */
public class JavaMap extends Map {
  public JavaMap(SqlType sqlType) { super(sqlType); }

  /**
   * Example: m_mapping 10, which -mapping=objectjdbc sets, gives 10&3=2, the third numeric case.
   * 10&8 is set, so the first built-in branch applies. 10&0x10 and 10&4 are clear, so the second
   * user-type and LOB branches apply. The bfile, cursor and rowid codes are the same for every
   * setting.
   */
  static void mapInit(int _mapping) {
    m_mapping = _mapping;
    bfileMap   = 6;
    cursorMap  = 24;
    rowidMap   = 13;
    // the low two bits select the mapping of numeric types
    switch (m_mapping&3) {
    case 0:
      smallintMap = realMap = numericMap = integerMap
        = floatMap = doubleMap = decimalMap = 11;
      break;
    case 1:
      decimalMap = numericMap = 19;
      integerMap = 4;
      smallintMap = 5;
      realMap = 3;
      floatMap = doubleMap = 2;
      break;
    case 2:
      decimalMap = numericMap = 19;
      integerMap = smallintMap = 17;
      realMap = 16;
      floatMap = doubleMap = 15;
      break;
    case 3:
      smallintMap = realMap = numericMap = integerMap
        = floatMap = doubleMap = decimalMap = 19;
      break;
    }
    // built-in types
    if ((m_mapping&8)!=0) {
      binaryMap = 1;
      varcharMap = longVarBinaryMap = charMap = 18;
      dateMap    = 26;
    } else {
      binaryMap  = 12;
      varcharMap = longVarBinaryMap = charMap = 8;
      dateMap    = 10;
    }
    // user-defined types
    if ((m_mapping&0x10)!=0) {
      arrayMap   = 20;
      tableMap   = 20;
      refMap     = 23;
      structMap  = 25;
    } else {
      structMap = refMap = arrayMap = tableMap = 14;
    }
    // LOB types
    if ((m_mapping&4)!=0) {
      blobMap = 21;
      clobMap = 22;
    } else {
      blobMap = 7;
      clobMap = 9;
    }
  }

  /**
   * A name found by JDBC typecode wins. A REF recurses on its component type and appends Ref, so a
   * ref to a type written as Foo yields FooRef. Otherwise the class name is resolved against
   * m_package.
   */
  public String writeTypeName(SqlType sqlType) {
    String predef = writePredefinedName(sqlType.getJdbcTypecode());
    if (predef!=null)
      return predef;
    if (sqlType.isRef())
    {
      SqlType componentType = (SqlType)Publisher.getComponentTypeAndCatch(sqlType);  // ignored error
      return writeTypeName(componentType)+"Ref";
    }
    return sqlType.getSqlName().getUseClass(m_package);
  }

  public String getMemberName(String sqlName, boolean wordBoundary, boolean onlyIfRegistered, SqlName sqlname) {
    String memberName = null;
    // A name registered in m_field_map overrides the derived one; with onlyIfRegistered set, an
    // unregistered name yields null.
    if (m_field_map != null)
      if ((memberName = (String) m_field_map.get(sqlName)) != null)
        return memberName;
    return onlyIfRegistered ? null :
      SqlName.sqlIdToJavaId(sqlName, wordBoundary);
  }

  public String getMemberNameAsSuffix(String sqlName) {
    return getMemberName(sqlName, true, false);
  }
};
