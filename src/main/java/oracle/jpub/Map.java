/*
 * Turns SQL type codes and SQL member names into target-language names for one SqlType, and leaves
 * the language-specific parts to subclasses. The constructor reads the type's TRANSLATE table and
 * declaring package once. The mapping and the per-kind type codes are static, so whatever a
 * subclass stores there holds for every Map at once and must be set before any lookup.
 * getJavaTypecode picks one of those codes from a JDBC type code, and writePredefinedName uses
 * that code as an index into the built-in names. All getMemberName overloads pass their default
 * flags on to the abstract four-argument form.
 */
package oracle.jpub;

import java.sql.Types;
import java.util.Hashtable;

import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Maps SQL types and member names of one SqlType to the names of the target language. The static
 * *Map fields hold, per kind of SQL type, the language type code that the current mapping options
 * select; a subclass fills them (see JavaMap.mapInit).
 */
public abstract class Map
{
  /**
   * Static and so shared by every Map of a run; a subclass sets it once, for example in
   * CMap.mapInit, before any names are written.
   */
  protected static int m_mapping;
  /**
   * Language type codes, one per SQL kind, read by getJavaTypecode; each is an index into
   * predefinedNames, and a kind left at 0 maps to the null first entry there.
   */
  protected static int bfileMap, cursorMap, rowidMap, smallintMap, realMap, numericMap,
    integerMap, floatMap, doubleMap, decimalMap, binaryMap, varcharMap, longVarBinaryMap,
    charMap, dateMap, arrayMap, tableMap, refMap, structMap, blobMap, clobMap;

  /**
   * The TRANSLATE list of the type: SQL member name to language name.
   */
  protected Hashtable m_field_map;

  /**
   * The package of the class being generated.
   */
  protected String m_package;

  /**
   * Names for the language type codes: 14 (custom class) and 25 (SQLData class) are named after
   * the SQL type, so they have none here.
   */
  private static final String[] predefinedNames = {
    null, "byte[]", "double", "float", "int", "short",
    "oracle.sql.BFILE", "oracle.sql.BLOB", "oracle.sql.CHAR", "oracle.sql.CLOB",
    "oracle.sql.DATE", "oracle.sql.NUMBER", "oracle.sql.RAW", "oracle.sql.ROWID",
    null, "Double", "Float", "Integer", "String", "java.math.BigDecimal",
    "java.sql.Array", "java.sql.Blob", "java.sql.Clob", "java.sql.Ref", "java.sql.ResultSet",
    null, "java.sql.Timestamp" };

  /**
   * Takes the TRANSLATE table and package from the type's SqlName; getMemberName implementations
   * look members up in m_field_map.
   */
  public Map(SqlType sqlType)
  {
    SqlName name = sqlType.getSqlName();
    m_field_map = name.getTranslations();
    m_package = name.getDeclPackage();
  }

  public abstract String writeTypeName(SqlType sqlType);

  /**
   * The language name of a built-in type, or null when the type is named after its SQL type.
   */
  public String writePredefinedName(int jdbcTypecode)
  {
    // Works in two steps: the JDBC code becomes a language code, and that code indexes
    // predefinedNames, so an unmapped kind gives 0 and thus null.
    return predefinedNames[getJavaTypecode(jdbcTypecode)];
  }

  /**
   * The language type code for a JDBC type code; 0 for a type that cannot be mapped.
   */
  public int getJavaTypecode(int jdbcTypecode)
  {
    switch (jdbcTypecode)
    {
      case Types.SMALLINT:      return smallintMap;
      case Types.REAL:          return realMap;
      case Types.NUMERIC:       return numericMap;
      case Types.INTEGER:       return integerMap;
      case Types.FLOAT:         return floatMap;
      case Types.DOUBLE:        return doubleMap;
      case Types.DECIMAL:       return decimalMap;
      // BINARY and VARBINARY share one mapping, as DATE and TIMESTAMP do below, so both codes of a
      // pair always get the same language name.
      case Types.BINARY:
      case Types.VARBINARY:     return binaryMap;
      case Types.VARCHAR:       return varcharMap;
      case Types.LONGVARBINARY: return longVarBinaryMap;
      case Types.CHAR:          return charMap;
      case Types.DATE:
      case Types.TIMESTAMP:     return dateMap;
      case Types.ARRAY:         return arrayMap;
      case Types.STRUCT:        return structMap;
      case Types.REF:           return refMap;
      case Types.BLOB:          return blobMap;
      case Types.CLOB:          return clobMap;
      // The codes that java.sql.Types lacks come from SqlType constants.
      case SqlType.BFILE:       return bfileMap;
      case SqlType.CURSOR:      return cursorMap;
      case SqlType.ROWID:       return rowidMap;
      // Any code not listed gives 0, the unmappable code.
      default:                  return 0;
    }
  }

  public int getMapping()
  {
    return m_mapping;
  }

  public String getMemberName(String sqlName)
  {
    // Both flags default to false, and no SqlName is passed.
    return getMemberName(sqlName, false, false);
  }

  public String getMemberName(String sqlName, SqlName sqlname)
  {
    return getMemberName(sqlName, false, false, sqlname);
  }

  public String getMemberName(String sqlName, boolean wordBoundary, boolean onlyIfRegistered)
  {
    return getMemberName(sqlName, wordBoundary, onlyIfRegistered, null);
  }

  public abstract String getMemberName(String sqlName, boolean wordBoundary,
                                       boolean onlyIfRegistered, SqlName sqlname);

  public String getMemberNameAsSuffix(String sqlName)
  {
    // Same as getMemberName but with wordBoundary set, for names used as suffixes.
    return getMemberName(sqlName, true, false);
  }
}
