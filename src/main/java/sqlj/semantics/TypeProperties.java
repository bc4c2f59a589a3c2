/*
 * Answers type questions about JSClass types by checking, in order, fixed lists of built-in Java
 * types, the optional type map and the names of five JDBC interfaces. getCompatibleSQLTypeCode
 * gives the SQL code a Java type is bound as, and bindNull uses it. isCompatible and
 * noLossOfPrecisionOnOutput compare a column's SQL type with a Java type. resolveSQLSignature
 * chooses among overloaded signatures: it tries compatibleSQLTypes first and falls back to
 * convertibleSQLTypes. The connection is fixed at construction, while the error log, type map and
 * checker options are set later; of these, only the type map changes results here. The policy
 * methods return fixed defaults that a subclass can override.
 */
package sqlj.semantics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import sqlj.framework.JSClass;
import sqlj.framework.checker.SQLTypeProperties;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.ErrorLog;
import sqlj.semantics.sql.CheckerOptions;

/**
 * The type properties of plain JDBC: which Java types may be host
 * items and iterator columns, which SQL type each of them is bound as,
 * and which SQL types they can be read from. Vendor type properties
 * extend this class.
 */
public class TypeProperties implements SQLTypeProperties
{
  /**
   * Set only by a constructor; the no-argument constructor leaves it null.
   */
  private Connection m_conn;
  private ErrorLog m_el;
  /**
   * While null, no Java type counts as mapped, so getMappedKind and getCompatibleSQLTypeName
   * return null.
   */
  private TypeMap m_tm;
  /**
   * Like m_el, it is only stored and handed back by its accessors; no method of this class reads
   * it.
   */
  private CheckerOptions m_co;

  public TypeProperties()
  {
    this(null);
  }

  public TypeProperties(Connection conn)
  {
    m_conn = conn;
  }

  public Connection getConnection()                 { return m_conn; }
  public ErrorLog getErrorLog()                     { return m_el; }
  public void setErrorLog(ErrorLog el)              { m_el = el; }
  public TypeMap getTypeMap()                       { return m_tm; }
  public void setTypeMap(TypeMap tm)                { m_tm = tm; }
  public CheckerOptions getCheckerOptions()         { return m_co; }
  public void setCheckerOptions(CheckerOptions co)  { m_co = co; }

  /** Whether a Java type the database does not support is an error rather than a warning. */
  public boolean errorOnUnsupportedTypes()          { return false; }

  /** Whether a column or parameter of an incompatible SQL type is an error rather than a warning. */
  public boolean errorOnIncompatibleTypes()         { return false; }

  /** Whether a stored function or procedure without a fitting signature is an error. */
  public boolean errorOnMissingFunctionSignature()  { return false; }

  /** Whether the keyword starts a statement of the vendor's SQL. */
  public boolean isVendorKeyword(String s)          { return false; }

  /** Whether a statement starting with an unknown keyword is accepted with a warning. */
  public boolean acceptNonVendorKeyword()           { return true; }

  /** Whether the name is a built-in SQL function, which has no signature to look up. */
  public boolean isBuiltInFunction(String sqlName)  { return false; }

  /**
   * A linear search by reference identity, not equals, so a type matches only when it is the very
   * JSClass object in the list.
   */
  private static boolean in(JSClass t, JSClass[] types)
  {
    for (int i = 0; i < types.length; i++)
      if (t == types[i])
        return true;
    return false;
  }

  /**
   * Lists the primitive and boxed integral and floating types plus BigDecimal; boolean is left
   * out, so isNumeric is false for it. A new array is built on every call.
   */
  private static JSClass[] numericTypes()
  {
    return new JSClass[] {
      JSClass.byte_TYPE, JSClass.short_TYPE, JSClass.int_TYPE, JSClass.long_TYPE,
      JSClass.float_TYPE, JSClass.double_TYPE,
      JSClass.Byte_TYPE, JSClass.Short_TYPE, JSClass.Integer_TYPE, JSClass.Long_TYPE,
      JSClass.Float_TYPE, JSClass.Double_TYPE, JSClass.BigDecimal_TYPE };
  }

  /**
   * Lists the numeric types plus boolean, String, the date and time types, byte[] and the three
   * stream types.
   */
  private static JSClass[] columnTypes()
  {
    return new JSClass[] {
      JSClass.boolean_TYPE, JSClass.Boolean_TYPE,
      JSClass.byte_TYPE, JSClass.short_TYPE, JSClass.int_TYPE, JSClass.long_TYPE,
      JSClass.float_TYPE, JSClass.double_TYPE,
      JSClass.Byte_TYPE, JSClass.Short_TYPE, JSClass.Integer_TYPE, JSClass.Long_TYPE,
      JSClass.Float_TYPE, JSClass.Double_TYPE, JSClass.BigDecimal_TYPE,
      JSClass.String_TYPE, JSClass.Date_TYPE, JSClass.Time_TYPE, JSClass.Timestamp_TYPE,
      JSClass.bytearray_TYPE,
      JSClass.AsciiStream_TYPE, JSClass.UnicodeStream_TYPE, JSClass.BinaryStream_TYPE };
  }

  /** The JDBC interfaces of LOB, REF, collection and object values, and their SQL type codes. */
  private static final String[] JDBC2_TYPES = {
    "java.sql.Blob", "java.sql.Clob", "java.sql.Ref", "java.sql.Array", "java.sql.Struct" };
  /**
   * Parallel to JDBC2_TYPES: entry i is the code for the interface at index i, so the two arrays
   * must keep the same order and length.
   */
  private static final short[] JDBC2_CODES = {
    Types.BLOB, Types.CLOB, Types.REF, Types.ARRAY, Types.STRUCT };

  /** The SQL type code of one of the JDBC2_TYPES, or 0 for another type. */
  private static short jdbc2Code(JSClass javaType)
  {
    // Matches on the class name, so only the interface itself matches and a class implementing it
    // does not.
    for (int i = 0; i < JDBC2_TYPES.length; i++)
      if (JDBC2_TYPES[i].equals(javaType.getName()))
        return JDBC2_CODES[i];
    return 0;
  }

  /** Whether the Java type is an iterator or a JDBC ResultSet (a cursor). */
  public boolean isCursorType(JSClass javaType)
  {
    // Excludes null, null_TYPE and invalid_TYPE before isAssignableFrom is called. Any subtype of
    // the iterator type or of ResultSet counts as a cursor.
    return javaType != null && javaType != JSClass.null_TYPE
      && javaType != JSClass.invalid_TYPE
      && (JSClass.ResultSetIterator_TYPE.isAssignableFrom(javaType)
          || JSClass.ResultSet_TYPE.isAssignableFrom(javaType));
  }

  /** Whether the Java type can be read from a column, or is mapped in the type map. */
  public boolean isCursorColumnType(JSClass javaType)
  {
    // Rejects a null type. The type map is tried last, so a type in the fixed list needs no
    // mapping.
    if (javaType == null)
      return false;
    return in(javaType, columnTypes()) || jdbc2Code(javaType) != 0
      || getMappedKind(javaType) != null;
  }

  public boolean isHostItemInType(JSClass javaType)
  {
    // Host inputs, like host outputs below, accept exactly the column types; a subclass can narrow
    // either one.
    return isCursorColumnType(javaType);
  }

  public boolean isHostItemOutType(JSClass javaType)
  {
    return isCursorColumnType(javaType);
  }

  /** Whether the Java type is a number. */
  public boolean isNumeric(JSClass javaType)
  {
    return in(javaType, numericTypes());
  }

  /** Whether the Java type can hold SQL NULL: only primitive types cannot. */
  public boolean isNullable(JSClass javaType)
  {
    // Calls isPrimitive directly, so a null type throws NullPointerException.
    return !javaType.isPrimitive();
  }

  private Integer getMappedKind(JSClass javaType)
  {
    // The Integer is used as an SQL type code: it is narrowed to short for binding and compared
    // with column codes in isCompatible.
    return (m_tm == null) ? null : m_tm.getSQLKind(javaType);
  }

  /**
   * The SQL type code under which the Java type is bound: the JDBC type
   * code, the kind from the type map, or OTHER for Object. Throws
   * IllegalArgumentException for a type without an SQL type.
   */
  public short getCompatibleSQLTypeCode(JSClass javaType)
  {
    JSClass t = javaType;
    // Tries the built-in types before the type map, so a mapping for one of these types does not
    // change its bind code.
    if (t == JSClass.boolean_TYPE || t == JSClass.Boolean_TYPE)  return Types.BIT;
    if (t == JSClass.byte_TYPE || t == JSClass.Byte_TYPE)        return Types.TINYINT;
    if (t == JSClass.short_TYPE || t == JSClass.Short_TYPE)      return Types.SMALLINT;
    if (t == JSClass.int_TYPE || t == JSClass.Integer_TYPE)      return Types.INTEGER;
    if (t == JSClass.long_TYPE || t == JSClass.Long_TYPE)        return Types.BIGINT;
    if (t == JSClass.float_TYPE || t == JSClass.Float_TYPE)      return Types.REAL;
    if (t == JSClass.double_TYPE || t == JSClass.Double_TYPE)    return Types.DOUBLE;
    if (t == JSClass.BigDecimal_TYPE)                            return Types.NUMERIC;
    if (t == JSClass.String_TYPE)                                return Types.VARCHAR;
    if (t == JSClass.Date_TYPE)                                  return Types.DATE;
    if (t == JSClass.Time_TYPE)                                  return Types.TIME;
    if (t == JSClass.Timestamp_TYPE)                             return Types.TIMESTAMP;
    if (t == JSClass.bytearray_TYPE)                             return Types.VARBINARY;
    if (t == JSClass.AsciiStream_TYPE || t == JSClass.UnicodeStream_TYPE)
      return Types.LONGVARCHAR;
    if (t == JSClass.BinaryStream_TYPE)                          return Types.LONGVARBINARY;
    // Tries the type map before the JDBC interfaces, so a mapping for java.sql.Struct, for
    // example, wins over STRUCT.
    Integer kind = (t == null) ? null : getMappedKind(t);
    // Narrows the mapped kind to short; a kind outside the short range would wrap.
    if (kind != null)
      return (short)kind.intValue();
    if (t != null && jdbc2Code(t) != 0)
      return jdbc2Code(t);
    // Object arrives here only when it is not mapped, and it is then bound as OTHER.
    if (t == JSClass.Object_TYPE)
      return Types.OTHER;
    // Every other type ends here, a null type included: for example, an unmapped user class
    // throws. Check the type with isHostItemInType first.
    throw new IllegalArgumentException(
      "TypeProperties.getCompatibleSQLTypeCode(): No SQL type available for matching " + t);
  }

  /**
   * The SQL type name of a Java type mapped in the type map, or null.
   */
  public String getCompatibleSQLTypeName(JSClass javaType, int sqlCode)
  {
    // Takes the name only from the type map, so built-in types get null and bindNull then uses the
    // two-argument setNull.
    if (m_tm == null || javaType == null)
      return null;
    return m_tm.getSQLType(javaType);
  }

  private static boolean isCharacter(int code)
  {
    return code == Types.CHAR || code == Types.VARCHAR || code == Types.LONGVARCHAR
      || code == Types.NCHAR || code == Types.NVARCHAR || code == Types.LONGNVARCHAR;
  }

  private static boolean isBinary(int code)
  {
    return code == Types.BINARY || code == Types.VARBINARY || code == Types.LONGVARBINARY;
  }

  private static boolean isNumber(int code)
  {
    // Counts BIT and BOOLEAN as numbers, so boolean values fit numeric columns, and numbers fit
    // BIT columns.
    return code == Types.TINYINT || code == Types.SMALLINT || code == Types.INTEGER
      || code == Types.BIGINT || code == Types.REAL || code == Types.FLOAT
      || code == Types.DOUBLE || code == Types.DECIMAL || code == Types.NUMERIC
      || code == Types.BIT || code == Types.BOOLEAN;
  }

  /**
   * Whether a column or parameter of the SQL type can be read into or
   * bound from the Java type, following the JDBC conversion table.
   */
  public boolean isCompatible(int sqlCode, String sqlName, JSClass javaType)
  {
    // Goes from the most specific rule to the broadest: Object accepts any code, a mapped type or
    // JDBC interface must match exactly, and the fixed Java types follow the conversion table.
    // Example: int with a VARCHAR column is true through isCharacter, and Date with a TIME column
    // is false.
    JSClass t = javaType;
    if (t == null)
      return false;
    if (t == JSClass.Object_TYPE)
      return true;
    Integer kind = getMappedKind(t);
    // A mapped type needs exactly its kind; a type mapped to STRUCT is incompatible even with an
    // OTHER column.
    if (kind != null)
      return kind.intValue() == sqlCode;
    if (jdbc2Code(t) != 0)
      return jdbc2Code(t) == sqlCode;
    if (t == JSClass.String_TYPE)
      return isCharacter(sqlCode) || isNumber(sqlCode) || isBinary(sqlCode)
        || sqlCode == Types.DATE || sqlCode == Types.TIME || sqlCode == Types.TIMESTAMP
        || sqlCode == Types.OTHER || sqlCode == Types.CLOB || sqlCode == Types.ROWID;
    // boolean and Boolean share the numeric rule, which accepts BIT and BOOLEAN columns through
    // isNumber.
    if (in(t, numericTypes()) || t == JSClass.boolean_TYPE || t == JSClass.Boolean_TYPE)
      return isNumber(sqlCode) || isCharacter(sqlCode);
    if (t == JSClass.Date_TYPE)
      return sqlCode == Types.DATE || sqlCode == Types.TIMESTAMP || isCharacter(sqlCode);
    if (t == JSClass.Time_TYPE)
      return sqlCode == Types.TIME || sqlCode == Types.TIMESTAMP || isCharacter(sqlCode);
    if (t == JSClass.Timestamp_TYPE)
      return sqlCode == Types.DATE || sqlCode == Types.TIME || sqlCode == Types.TIMESTAMP
        || isCharacter(sqlCode);
    if (t == JSClass.bytearray_TYPE)
      return isBinary(sqlCode) || sqlCode == Types.BLOB;
    if (t == JSClass.BinaryStream_TYPE)
      return isBinary(sqlCode) || sqlCode == Types.BLOB;
    if (t == JSClass.AsciiStream_TYPE || t == JSClass.UnicodeStream_TYPE)
      return isCharacter(sqlCode) || isBinary(sqlCode) || sqlCode == Types.CLOB;
    // Unlisted types, such as unmapped user classes, are never compatible.
    return false;
  }

  /**
   * Whether reading a value of the SQL type with the given precision
   * and scale into the Java type can not lose precision.
   */
  public boolean noLossOfPrecisionOnOutput(int sqlType, String sqlTypeName,
                                           int precision, int scale, JSClass javaType)
  {
    JSClass t = javaType;
    // Pairs outside numbers count as lossless. isNumeric excludes boolean, so a BIT column read
    // into boolean returns true here.
    if (!isNumber(sqlType) || !isNumeric(t))
      return true;
    // BigDecimal holds any numeric value exactly, whatever the precision and scale.
    if (t == JSClass.BigDecimal_TYPE)
      return true;
    // Approximate SQL types fit only double, or float for a REAL column; DOUBLE into float or into
    // long returns false.
    if (sqlType == Types.REAL || sqlType == Types.FLOAT || sqlType == Types.DOUBLE)
      return t == JSClass.double_TYPE || t == JSClass.Double_TYPE
        || ((t == JSClass.float_TYPE || t == JSClass.Float_TYPE) && sqlType == Types.REAL);
    // A positive scale is lost in any integral Java type. Floating types go on to the digit
    // comparison, so NUMERIC(12,2) into double compares 12 with 15 and is true.
    if ((sqlType == Types.DECIMAL || sqlType == Types.NUMERIC) && scale > 0
        && t != JSClass.double_TYPE && t != JSClass.Double_TYPE
        && t != JSClass.float_TYPE && t != JSClass.Float_TYPE)
      return false;
    // The decimal digits the SQL type can hold: the exact integer types use fixed widths, DECIMAL
    // and NUMERIC use their precision, and 38 is used when the precision is 0 or less.
    int digits;
    if (sqlType == Types.TINYINT)       digits = 3;
    else if (sqlType == Types.SMALLINT) digits = 5;
    else if (sqlType == Types.INTEGER)  digits = 10;
    else if (sqlType == Types.BIGINT)   digits = 19;
    else if (sqlType == Types.BIT || sqlType == Types.BOOLEAN) digits = 1;
    else digits = (precision > 0) ? precision : 38;
    // The number of decimal digits every value of the Java type can hold, one fewer than its
    // largest value has: byte reaches 127, so any 2-digit value fits. float and double use 7 and
    // 15, and the else branch covers only double, because BigDecimal has already returned.
    int capacity;
    if (t == JSClass.byte_TYPE || t == JSClass.Byte_TYPE)           capacity = 2;
    else if (t == JSClass.short_TYPE || t == JSClass.Short_TYPE)    capacity = 4;
    else if (t == JSClass.int_TYPE || t == JSClass.Integer_TYPE)    capacity = 9;
    else if (t == JSClass.long_TYPE || t == JSClass.Long_TYPE)      capacity = 18;
    else if (t == JSClass.float_TYPE || t == JSClass.Float_TYPE)    capacity = 7;
    else                                                            capacity = 15;
    // Because capacities are one digit short, an SQL integer type read into the Java type of the
    // same range would fail the comparison: INTEGER into int is 10 against 9. These four cases
    // accept such pairs explicitly.
    if (sqlType == Types.TINYINT && capacity == 2) return true;
    if (sqlType == Types.SMALLINT && capacity == 4) return true;
    if (sqlType == Types.INTEGER && capacity == 9) return true;
    if (sqlType == Types.BIGINT && capacity == 18) return true;
    // Examples: SMALLINT into int gives 5 <= 9, true; BIGINT into double gives 19 <= 15, false;
    // NUMERIC with unknown precision into long gives 38 <= 18, false.
    return digits <= capacity;
  }

  /**
   * The SQL type name with its precision, as used in messages.
   */
  public String fullTypeName(int typecode, String typename)
  {
    // Returns a given name unchanged; the code is used only when the name is null, and an unlisted
    // code prints as OTHER.
    if (typename != null)
      return typename;
    switch (typecode)
    {
    case Types.BIT:           return "BIT";
    case Types.BOOLEAN:       return "BOOLEAN";
    case Types.TINYINT:       return "TINYINT";
    case Types.SMALLINT:      return "SMALLINT";
    case Types.INTEGER:       return "INTEGER";
    case Types.BIGINT:        return "BIGINT";
    case Types.REAL:          return "REAL";
    case Types.FLOAT:         return "FLOAT";
    case Types.DOUBLE:        return "DOUBLE";
    case Types.DECIMAL:       return "DECIMAL";
    case Types.NUMERIC:       return "NUMERIC";
    case Types.CHAR:          return "CHAR";
    case Types.VARCHAR:       return "VARCHAR";
    case Types.LONGVARCHAR:   return "LONGVARCHAR";
    case Types.DATE:          return "DATE";
    case Types.TIME:          return "TIME";
    case Types.TIMESTAMP:     return "TIMESTAMP";
    case Types.BINARY:        return "BINARY";
    case Types.VARBINARY:     return "VARBINARY";
    case Types.LONGVARBINARY: return "LONGVARBINARY";
    case Types.BLOB:          return "BLOB";
    case Types.CLOB:          return "CLOB";
    case Types.STRUCT:        return "STRUCT";
    case Types.ARRAY:         return "ARRAY";
    case Types.REF:           return "REF";
    case Types.JAVA_OBJECT:   return "JAVA_OBJECT";
    default:                  return "OTHER";
    }
  }

  /** The Java type as shown in messages: an array type as byte[], not [byte. */
  public String printJavaType(JSClass javaType)
  {
    if (javaType == null)
      return "null";
    String name = javaType.getName();
    // Moves each leading bracket to the end as "[]", so "[[foo" becomes "foo[][]"; the rest of the
    // name is kept as getName returns it.
    while (name.startsWith("["))
      name = name.substring(1) + "[]";
    return name;
  }

  /**
   * Given the SQL types of the arguments of a call and the SQL types of
   * the parameters of each signature, the indexes of the signatures
   * that fit: those with compatible types, or else those with
   * convertible types.
   */
  public int[] resolveSQLSignature(int[] currentSig, String[] currentSigNames,
                                   int[][] possibleSigs, String[][] possibleSigsNames)
  {
    // Pass 1 keeps the signatures whose every parameter is compatible, and pass 2 runs only if
    // pass 1 finds none. Example: a VARCHAR argument against f(INTEGER) and f(CHAR) yields {1};
    // with only f(INTEGER) present, pass 2 yields {0}.
    for (int pass = 1; pass <= 2; pass++)
    {
      // Sized for the case where every signature fits; the result is trimmed to count by
      // arraycopy.
      int[] found = new int[possibleSigs.length];
      int count = 0;
      for (int i = 0; i < possibleSigs.length; i++)
      {
        // The number of parameters must equal the number of arguments exactly.
        if (possibleSigs[i].length != currentSig.length)
          continue;
        boolean match = true;
        // The names arrays are indexed like the code arrays, so each must be at least as long as
        // its code array.
        for (int j = 0; j < currentSig.length && match; j++)
          match = (pass == 1)
            ? compatibleSQLTypes(currentSig[j], currentSigNames[j],
                                 possibleSigs[i][j], possibleSigsNames[i][j])
            : convertibleSQLTypes(currentSig[j], currentSigNames[j],
                                  possibleSigs[i][j], possibleSigsNames[i][j]);
        if (match)
          found[count++] = i;
      }
      if (count > 0)
      {
        int[] res = new int[count];
        System.arraycopy(found, 0, res, 0, count);
        return res;
      }
    }
    // An empty array means nothing fits, which is also the result when possibleSigs is empty.
    return new int[0];
  }

  /**
   * Whether values of the two SQL types can be assigned to each other.
   * The code JdbcChecker.UNKNOWN_TYPE stands for an unknown type, which fits any.
   */
  protected boolean compatibleSQLTypes(int actual, String actualName,
                                       int declared, String declaredName)
  {
    // Codes in the same family fit in both directions, but the unknown code is accepted only as
    // the actual type. Names are never consulted, so two STRUCT codes with different type names
    // fit. Example: SMALLINT against DECIMAL is true, CHAR against DATE is false.
    if (actual == JdbcChecker.UNKNOWN_TYPE || actual == declared)
      return true;
    if (isNumber(actual))
      return isNumber(declared);
    if (isCharacter(actual))
      return isCharacter(declared);
    if (isBinary(actual))
      return isBinary(declared);
    if (actual == Types.DATE || actual == Types.TIME || actual == Types.TIMESTAMP)
      return declared == Types.DATE || declared == Types.TIME || declared == Types.TIMESTAMP;
    // Any other code, such as BLOB or OTHER, fits only itself, and that case was accepted above.
    return false;
  }

  /**
   * Whether a value of the first SQL type can be converted to the second.
   */
  public boolean convertibleSQLTypes(int actual, String actualName,
                                     int declared, String declaredName)
  {
    // Adds one-way conversions on top of compatibility: character to number, date, time or OTHER,
    // and number or date/time to character. Example: DATE to VARCHAR is true, but DATE to INTEGER
    // is false.
    if (compatibleSQLTypes(actual, actualName, declared, declaredName))
      return true;
    if (isCharacter(actual))
      return isNumber(declared) || declared == Types.DATE || declared == Types.TIME
        || declared == Types.TIMESTAMP || declared == Types.OTHER;
    if (isNumber(actual) || actual == Types.DATE || actual == Types.TIME
        || actual == Types.TIMESTAMP)
      return isCharacter(declared);
    // Any remaining actual type converts only to OTHER.
    return declared == Types.OTHER;
  }

  /**
   * Binds SQL NULL of the SQL type of the Java type.
   */
  public void bindNull(JSClass bindType, int pos, PreparedStatement pstmt)
    throws SQLException
  {
    // Throws IllegalArgumentException before pstmt is touched if the Java type has no SQL type. A
    // name from the type map selects the three-argument setNull.
    int code = getCompatibleSQLTypeCode(bindType);
    String name = getCompatibleSQLTypeName(bindType, code);
    if (name == null)
      pstmt.setNull(pos, code);
    else
      pstmt.setNull(pos, code, name);
  }
}
