package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.driver.OraclePreparedStatement;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.semantics.TypeProperties;

/**
 * This class defines Oracle 7 specific type properties, for SQL-Java
 * mapping, SQL keywords, built-in SQL functions and so on.
 *
 */
public class Oracle7TypeProperties extends TypeProperties
{
  // <UNTYPABLE> is returned as the SQL type declaration for Java types
  // that cannot be mapped to a specific SQL type (e.g. java.lang.Object)

  public static final String UNTYPABLE = "<UNTYPABLE>";
  public static final int INVALID_TYPECODE = -876123;

  private Hashtable oracleSQLKeys;

  protected boolean isRowid(String s) {
    return s.equals("oracle.jdbc.driver.OracleRowid");
  }


  public Oracle7TypeProperties(Connection conn) {
    super(conn);
  }


  public Oracle7TypeProperties() { this(null); }


  public boolean errorOnUnsupportedTypes()       {return true;}
  public boolean errorOnIncompatibleTypes()      {return true;}
  public boolean errorOnMissingFunctionSignature(){return true;}

  
  private static Boolean isKey = new Boolean(true);

  public boolean isVendorKeyword(String s)
  {
    // Oracle SQL keywords
      
    if (oracleSQLKeys == null)
    { String [] oracleSQL = { "alter",
                              "analyze",
                              "associate",
                              "audit",
                              "call",
                              "comment",
                              "commit",
                              "create",
                              "deallocate",
                              "delete",
                              "diassociate",
                              "drop",
                              "explain",
                              "grant",
                              "insert",
                              "lock",
                              "merge",
                              "noaudit",
                              "rename",
                              "revoke",
                              "rollback",
                              "savepoint",
                              "select",
                              "set",
                              "storage",
                              "truncate",
                              "upsert",
                              "update",
                              "declare",
                              "begin",
                              "cast" };
      oracleSQLKeys = new Hashtable();
      for (int i=0; i<oracleSQL.length; ++i)
        oracleSQLKeys.put(oracleSQL[i],isKey);
    }

    // The table is built once per instance on first use. Entries are lowercase, so the lookup is
    // case-insensitive, and a null s throws NullPointerException.
    return (oracleSQLKeys.get(s.toLowerCase()) != null);
  }

  public boolean acceptNonVendorKeyword() { return false; }


  protected int getREFCode()      { return INVALID_TYPECODE; }
  protected int getOBJECTCode()   { return INVALID_TYPECODE; }
  protected int getPLSQLTABLECode() { return INVALID_TYPECODE; }
  protected int getTABLECode()    { return INVALID_TYPECODE; }
  protected int getVARRAYCode()   { return INVALID_TYPECODE; }
  protected int getBLOBCode()     { return INVALID_TYPECODE; }
  protected int getCLOBCode()     { return INVALID_TYPECODE; }


  protected boolean supportsTypeNames() { return false; }


  /**
   * Check that the version of the DB is one that the
   * Oracle type properties can handle.
   */
  protected boolean isSupportedDBVersion(String version)
  {
    String VERSION = version.toUpperCase();

    // This is a case-insensitive prefix test, so "Oracle8i" passes and any other product string is
    // rejected.
    return VERSION.startsWith("ORACLE7") ||
           VERSION.startsWith("ORACLE8");
  }


  /**
   * Check if a Java type is a compatible output type for a SQL cursor column type.
   **/

  public boolean isCursorColumnType(JSClass javaType) {
    if (javaType == null)
      return false;

    String javaName = javaType.toString();

    try {
      // An exception from the default check counts as "not a column type", so the Oracle-specific
      // checks still run.
      if (super.isCursorColumnType(javaType))
        return true;
    }
    catch(Exception e) {}

    return ( isRowid(javaName) || isCursorType(javaType) ||
             isSerializableType(javaType));
  }


  /**
   * Return the SQL type name a Serializable Java type is mapped to, or null.
   * The mapping is looked up in the TypeMap (SQL kind SERIALIZABLE), then in the
   * global type map, which may be filled from a static _SQL_TYPECODE field of the type.
  **/

  protected String getSerializableType(JSClass javaType) {
    if (!JSClass.Serializable_TYPE.isAssignableFrom(javaType))
      return null;

    TypeMap tm = getTypeMap();
    Integer i = (tm == null) ? null : tm.getSQLKind(javaType);

      // if no typemap/no SERIALIZABLE entry for the type, check static field
    if (i == null) {
      // tm is switched to the global map so that getSQLType below reads the same map that produced
      // the kind. The global map is read only when the local map has no kind for the type, so a
      // local kind other than 2000 gives null.
      tm = TypeMapImpl.getGlobalTypeMap();
      // When _SQL_TYPECODE is -2 or 2004, getStaticSerializableSqlTypecode adds a global entry as
      // a side effect, and the second lookup then finds it.
      if (((i = tm.getSQLKind(javaType)) == null) &&       // SERIALIZABLE entry not found in global type map
          (getStaticSerializableSqlTypecode(javaType)!=0)) // static field found and typecode valid
        i = tm.getSQLKind(javaType);  // get the final type in Typemap
    }

    // 2000 is java.sql.Types.JAVA_OBJECT, the SQL kind used for Serializable entries.
    if (i != null && i.intValue() == 2000)
      return tm.getSQLType(javaType);

    return null;
  }

  protected boolean isSerializableType(JSClass javaType) {
    String s = getSerializableType(javaType);
    // Only RAW or BLOB mappings count as Serializable here.
    return (s != null) && ("BLOB".equals(s) || "RAW".equals(s));
  }


  /**
   * Look for a _SQL_TYPECODE field in the given class, inherited or not
   * @return integer value if the field is found and the value a supported type (BLOB or RAW code)
   *         0 otherwise, indicating lack of support.
   *  If field is found and supported, the type mapping Java/SERIALIZABLE/RAW|BLOB is entered
   **/

  public static int getStaticSerializableSqlTypecode(JSClass type)
  {
    // Example: a value of 2004 registers (type, 2000, "BLOB") and returns 2004, and -2 registers
    // "RAW". A value of 12 returns 0 and registers nothing. A missing field or a non-Integer value
    // also yields 0.
    int typecode = 0;
    try {
      JSField fa = type.getField("_SQL_TYPECODE");

      if (fa != null) {
        typecode = ((Integer)fa.get()).intValue();
        if ((typecode != -2) && (typecode != 2004)) // only RAW/BLOB types supported!
          typecode = 0;

        else  // enter type mapping as SERIALIZABLE
          TypeMapImpl.addGlobalEntry(type,2000,
                                     typecode==-2?"RAW":"BLOB");
      }
    }
    catch (Exception e) {  // do nothing if field not found, etc
    }

    return typecode;
  }


  public boolean isRAWType(String s) {
    return ( s.equals("RAW") || s.equals("BINARY") ||
             s.equals("VARBINARY") || s.equals("LONGVARBINARY") || s.equals("LONGRAW") );
  }

    // BLOB SQL type not defined on Oracle 7
  protected boolean isBLOBType(String s) {
    return false;
  }


  // isHostItemOutType:

  public boolean isHostItemOutType(JSClass javaType) {
    boolean res = (javaType == JSClass.ResultSet_TYPE ||
                   isCursorColumnType(javaType));
    return res;
  }


  // isHostItemInType:

  public boolean isHostItemInType(JSClass javaType) {
    // Cursor types are accepted as out items only, never as in items.
    boolean res = (!isCursorType(javaType) && isCursorColumnType(javaType));
    return res;
  }


  // fullTypeName()

  public String fullTypeName(int typecode, String typename) {
    switch (typecode) {
    case -8:  return "ROWID";

    case -10: return "CURSOR";

    default:
      return super.fullTypeName(typecode, typename);
    }
  }

  /**
   * Check compatibility of a SQL type with a Java type, handling
   * ROWID, REF CURSOR and Serializable types (RAW/BLOB).
   */

  public boolean isCompatible(int SQLtypeCode, String SQLtypeName, JSClass javaType) {
    String javaName = javaType.toString();

    switch (SQLtypeCode) {
    case -8:   return isRowid(javaName);

    case -10:  return (javaType == JSClass.ResultSet_TYPE ||
                                isCursorType(javaType));

    default:
      // Serializable types never reach the default check. Binary codes (-2, -3, -4) accept only a
      // RAW mapping, 2004 accepts only a BLOB mapping, and any other code is incompatible.
      if (isSerializableType(javaType)) {
        String s = getSerializableType(javaType);  // BLOB | RAW of the mapped type

        if (isBinarySQLType(SQLtypeCode))
          return ((s != null) && s.equals("RAW"));

        if (SQLtypeCode == 2004)
          return ((s != null) && s.equals("BLOB"));

        return false;
      }

      return super.isCompatible(SQLtypeCode, SQLtypeName, javaType);
    }
  }


  /**
   * Return the SQL type code for designating the given Java
   * type as an input-only parameter or function return value.
   * Besides the default mapping, ROWID, REF CURSOR and Serializable
   * types are recognized.
   *
   * It may throw an IllegalArgumentException
   **/

  public short getCompatibleSQLTypeCode(JSClass javaType) {
    short res = getCompatibleSQLTypeCode2(javaType);

    return res;
  }


  public short getCompatibleSQLTypeCode2(JSClass javaType) {
    try {
      short res = super.getCompatibleSQLTypeCode(javaType);
      // 1111 is java.sql.Types.OTHER and is treated as no answer, so the Oracle-specific mappings
      // get a chance. If none of them applies, the method throws instead of returning 1111.
      if (res != 1111)
        return res;
    }
    catch (IllegalArgumentException e) {}

    String javaName = javaType.toString();

    if ( isRowid(javaName))
      return -8;

    if ( isCursorType(javaType))
      return -10;

    if (isSerializableType(javaType)) 
      return 2000;

    throw new IllegalArgumentException("Oracle7TypeProperties.getCompatibleSQLTypeCode(): No SQL type available for matching "+javaType.toString());
  }


  /**
   * Return the exact SQL name for the given Java type and SQL type code.
   * Serializable types return their mapped SQL type name.
   * If no type name is defined, it will return null.
   *
   **/

  public String getCompatibleSQLTypeName(JSClass javaType, int sqlCode) {
    int typecode = 0;
    String name = null;

    // Serializable types answer with their mapped name before the default strategy is tried.
    if (sqlCode == 2000 &&
        (name = getSerializableType(javaType)) != null)
      return name;

    try {  // try default resolution strategy
      name = super.getCompatibleSQLTypeName(javaType, sqlCode);
      if (name != null)
        return name;
    }
    catch (Exception e) {}

    // Only the default case exists, so any code the default strategy left unnamed yields null.
    switch (sqlCode) {

    default:
      return null;
    }
  }


  // getSQLTypeDeclaration

  String getSQLTypeDeclaration(JSClass javaType) {
    String javaName = javaType.toString();

    if ( javaType.equals(JSClass.boolean_TYPE) ||
         javaType.equals(JSClass.Boolean_TYPE))
      return "SMALLINT";

    if ( javaType.equals(JSClass.byte_TYPE) ||
         javaType.equals(JSClass.Byte_TYPE) ||
         javaType.equals(JSClass.short_TYPE) ||
         javaType.equals(JSClass.Short_TYPE) )
      return "SMALLINT";

    if ( javaType.equals(JSClass.int_TYPE) ||
         javaType.equals(JSClass.Integer_TYPE) ||
         javaType.equals(JSClass.long_TYPE) ||
         javaType.equals(JSClass.Long_TYPE))
      return "INTEGER";

    if (javaType.equals(JSClass.BigDecimal_TYPE))
      return "DECIMAL";

    if ( javaType.equals(JSClass.float_TYPE) ||
         javaType.equals(JSClass.Float_TYPE) ||
         javaType.equals(JSClass.double_TYPE) ||
         javaType.equals(JSClass.Double_TYPE))
      return "REAL";

    if ( javaType.equals(JSClass.Date_TYPE) ||
         javaType.equals(JSClass.Time_TYPE) ||
         javaType.equals(JSClass.Timestamp_TYPE))
      return "DATE";

    if ( javaType.equals(JSClass.AsciiStream_TYPE) ||
         javaType.equals(JSClass.UnicodeStream_TYPE) ||
         javaType.equals(JSClass.String_TYPE))
      return "CHAR";

    // Byte arrays and binary streams are declared CHAR, the same as strings.
    if ( javaType.equals(JSClass.BinaryStream_TYPE) ||
         javaType.equals(JSClass.bytearray_TYPE))
      return "CHAR";

    // Object has no fixed SQL type, so the UNTYPABLE marker is returned instead of throwing.
    if (javaType.equals(JSClass.Object_TYPE))
      return UNTYPABLE;

    if (isRowid(javaName))
      return "ROWID";

    if (isCursorType(javaType))
      return "WKRFCRS";

    if (javaType.equals(JSClass.ResultSet_TYPE)) 
      return "WKRFCRS";

    if (isSerializableType(javaType)) {
      String s = getSerializableType(javaType);
      // A RAW-mapped Serializable type is declared CHAR, and only BLOB keeps its own name.
      if ("BLOB".equals(s))
        return "BLOB";
      else
        return "CHAR";
    }

    throw new IllegalArgumentException("OracleTypeProperties.getSQLTypeDeclaration(): invalid Java type for mapping to Oracle SQL: "+javaType);
  }


  // resolveSQLSignature(...)

  public int[] resolveSQLSignature(int [] currentSig, String [] currentSigNames,
                                   int [][] possibleSigs, String[][] possibleSigsNames)
  {
    Vector v = new Vector();

    // Pass 1 uses compatibleSQLTypes and pass 2 uses convertibleSQLTypes. Pass 2 runs only when
    // pass 1 matched nothing. The result holds, in order, the indices into possibleSigs of every
    // match from the first pass that found any, or is empty. Example: currentSig {4} against
    // {{2},{12}} matches index 0 in pass 1, since both codes are numeric, and returns {0}; {12} is
    // never tried as a conversion.
    for (int modes=1; modes < 3; modes++) {
      for (int i=0; i < possibleSigs.length; i++) {
        // Candidates with a different parameter count are skipped. currentSigNames and each
        // possibleSigsNames[i] must be at least as long as currentSig.
        if (currentSig.length != possibleSigs[i].length)
          continue;

        boolean isMatch = true;
        for (int j=0; j < currentSig.length; j++) {
          boolean incompatible;
          if (modes == 1)  // exact match
            incompatible = (! compatibleSQLTypes(currentSig[j], currentSigNames[j],
						 possibleSigs[i][j], possibleSigsNames[i][j]));
          else // convertible
            incompatible = (! convertibleSQLTypes(currentSig[j], currentSigNames[j],
						  possibleSigs[i][j], possibleSigsNames[i][j]));

          if (incompatible) {
            isMatch = false;
            break;
          }
        }

        if (isMatch)
          v.addElement(new Integer(i));
      }

      if (v.size() > 0)
        break;
    }

    int [] res = new int[v.size()];
    for (int i=0; i < res.length; i++)
      res[i] = ((Integer)v.elementAt(i)).intValue();

    return res;
  }


  /**
   * Check if 2 SQL types shall get/set interchangeably. Since lack of support for
   * typenames is assumed, structured types are considered incompatible
   * unless have identical typecodes
   **/

  protected boolean compatibleSQLTypes(int actual, String actualName,
                                    int declared, String declaredName) {

    // SQL type not specified, any is compatible
    if (actual == -999999)
      return true;

    // identical typecodes always match; otherwise the type groups have to match
    if (actual == declared)
      return true;

    // Binary and character codes form one group, so CHAR (1) and VARBINARY (-3) are compatible.
    // Codes outside every group, such as ROWID (-8), match only themselves. Type names are
    // ignored.
    boolean res = false;

    if (isBinaryOrCharacterSQLType(actual))
      res = isBinaryOrCharacterSQLType(declared);
    else if (isNumericSQLType(actual))
      res = isNumericSQLType(declared);
    else if (isDateTimeSQLType(actual))
      res = isDateTimeSQLType(declared);

    return res;
  }


  /**
   * Convertible is more relaxed than compatible:
   *    - Compatible types may be assigned to each other
   *    - Convertible types may be implicitly or explicitly converted to each other
   **/
  
  public boolean convertibleSQLTypes(int actual, String actualName,
                                      int declared, String declaredName) {

    // already compatible
    if (compatibleSQLTypes( actual, actualName,
                            declared, declaredName))
      return true;

    // numeric to character type
    if (isNumericSQLType(actual))
      return isCharacterSQLType(declared);

        // CHAR/VARCHAR to anything convertible
    if (actual == 1)
      return (isDateTimeSQLType(declared) || isNumericSQLType(declared) || isBinarySQLType(declared) ||
              declared == -8);

    if (actual == 12)
      return (declared == -8 ||
              isDateTimeSQLType(declared) || isNumericSQLType(declared) || isBinarySQLType(declared));

        // LONGVARCHAR to binary
    if (actual == -1)
      return isBinarySQLType(declared);

    // date/time to character type
    if (isDateTimeSQLType(actual))
      return isCharacterSQLType(declared);
    
    // VARBINARY to CHAR/VARCHAR
    if (actual == -3)
      return ((declared == 1)||(declared == 12));

    // Conversions are one-way per rule: CHAR and VARCHAR convert to ROWID and ROWID converts to
    // character types, but LONGVARCHAR (-1) does not convert to ROWID.
    if (actual == -8)
      return isCharacterSQLType(declared);
      
    return false;
  }

      // classification functions

  private static boolean isBinarySQLType(int type) {
    return (type == -2 ||
            type == -3 ||
            type == -4);
  }

  private static boolean isCharacterSQLType(int type) {
    return (type == 1 ||
            type == 12 ||
            type == -1);
  }

  private static boolean isBinaryOrCharacterSQLType(int type) {
    return isBinarySQLType(type) || isCharacterSQLType(type);
  }

  private static boolean isNumericSQLType(int type) {
    // These are the java.sql.Types numeric codes, with BIT (-7) counted as numeric.
    return (type == -6 ||
            type == 5 ||
            type == 4 ||
            type == -5 ||
            type == 7 ||
            type == 6 ||
            type == 8 ||
            type == 3 ||
            type == 2 ||
            type == -7);
  }

  private static boolean isDateTimeSQLType(int type) {
    // These are DATE, TIME and TIMESTAMP.
    return (type == 91 ||
            type == 92 ||
            type == 93);
  }


  // bindNull

  public void bindNull(JSClass bindType, int pos, PreparedStatement pstmt) throws SQLException {

    // A null bind type binds nothing.
    if (bindType == null)
      return;

    // The default code lookup only probes. An IllegalArgumentException from it or from the default
    // bindNull switches to the Oracle-specific path below.
    try {
      // get SQL type code or give up
      super.getCompatibleSQLTypeCode(bindType);
      
      // map to JDBC call
      super.bindNull(bindType, pos, pstmt);
    }
    catch (IllegalArgumentException e) {
      // This may itself throw IllegalArgumentException, which propagates to the caller.
      int code = getCompatibleSQLTypeCode(bindType);
      String sql_name = getCompatibleSQLTypeName(bindType, code);

      if (sql_name == null)
        pstmt.setNull(pos, code);

      else {
        // A named null needs an OraclePreparedStatement. Any other statement fails the cast with
        // ClassCastException.
        OraclePreparedStatement opstmt = (OraclePreparedStatement) pstmt;
        opstmt.setNull(pos, code, sql_name);
      }
    }
  }


  // isBuiltInFunction

  public boolean isBuiltInFunction(String sqlName) {
    return OracleSQLCateg.isRowFunction(sqlName);
  }


  // isStream

  static public boolean isStream(JSClass javaType) {
    return (javaType.equals(JSClass.AsciiStream_TYPE) ||
            javaType.equals(JSClass.BinaryStream_TYPE) ||
            javaType.equals(JSClass.UnicodeStream_TYPE));
  }
}
