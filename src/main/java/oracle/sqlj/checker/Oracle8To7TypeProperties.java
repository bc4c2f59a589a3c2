package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.Types;
import java.util.Hashtable;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;

/**
 * This type properties class for Oracle version 8.0.x includes
 * also properties for version 7.
 */
public class Oracle8To7TypeProperties extends Oracle7TypeProperties
{
  /**
   * These must stay compile-time constants, since fullTypeName uses them as switch labels.
   */
  static final int SQL_DATE_TYPECODE = Types.DATE;
  static final int SQL_RAW_TYPECODE = Types.BINARY;

  protected boolean isRowid(String javaName)
    { return javaName.equals("oracle.sql.ROWID"); }

  protected boolean isSQLNumber(String javaName)
    { return javaName.equals("oracle.sql.NUMBER"); }

  protected boolean isSQLDate(String javaName)
  { return javaName.equals("oracle.sql.DATE"); }

  protected boolean isSQLChar(String javaName)
    { return javaName.equals("oracle.sql.CHAR") ||
             javaName.equals("oracle.sql.NCHAR") ||
             javaName.equals("oracle.sql.NString"); }

  protected boolean isSQLRaw(String javaName)
    { return javaName.equals("oracle.sql.RAW"); }

  protected boolean isNcharStream(String javaName)
	{ return javaName.equals("oracle.sqlj.runtime.NcharAsciiStream")
			|| javaName.equals("oracle.sqlj.runtime.NcharUnicodeStream"); }
		
  /**
   * Creates type properties for the given connection, which may be null.
   */
  public Oracle8To7TypeProperties(Connection conn)
  {
    super(conn);
  }

  /**
   * Default constructor for Oracle8To7TypeProperties. No
   * associated connection.
   */
  public Oracle8To7TypeProperties()
  {
    this((Connection) null);
  }

  protected boolean isSupportedDBVersion(String version)
  {
    // Case-insensitive prefix test, e.g. "Oracle8 Server" becomes "ORACLE8 SERVER" and matches; a
    // null version throws NullPointerException.
    String vers = version.toUpperCase();
    return vers.startsWith("ORACLE7") || vers.startsWith("ORACLE8");
  }

  protected boolean isOracle7Only(String javaName) 
    { 
      // OracleRowid is only for Oracle 7
      return javaName.equals("oracle.jdbc.driver.OracleRowid"); 
    }

  protected boolean isOracleSqlName(String javaName)
  {
    return isSQLNumber(javaName) || isSQLDate(javaName) || 
           isSQLChar(javaName) || isSQLRaw(javaName);
  }

  /**
   * Weak types are not supported.
   * @return always false.
   */
  protected boolean isWeak(String javaName) 
  { 
      return false ;
  }

  protected boolean isWeak(JSClass javaType) 
  { 
    return isWeak(javaType.toString()); 
  }

  // Caches the OTT descriptor per Java type, or notCustomType if there is none.
  private Hashtable customTypes = new Hashtable();
  /**
   * Hashtable cannot hold null, so this sentinel records "looked up, no descriptor" and keeps the
   * lookup from repeating; it is tested by identity, not equals.
   */
  private Boolean notCustomType = new Boolean(false);
  protected OracleOTTCustomDatum getCustomDatum(JSClass javaType)
  {
    Object o = customTypes.get(javaType);

    if (o == null)
    {
      // Only look up an OTT descriptor when the type map does not map this type
      TypeMap tm = getTypeMap();
      // Types the type map already maps are never treated as OTT custom datums, and that negative
      // answer is cached too.
      if ((tm == null) || (tm.getSQLKind(javaType) == null))
        o = OracleOTTCustomDatum.getDescriptor(javaType, getErrorLog(), this);
      if (o == null)
      {
	customTypes.put(javaType, notCustomType);
	return null;
      }
      else
      {
	customTypes.put(javaType, o);
	return (OracleOTTCustomDatum)o;
      }
    }
    else if (o == notCustomType)
      return null;
    else
      return (OracleOTTCustomDatum)o;
  }

  protected boolean isCustomDatumType(int sqlTypecode)
  {
    return sqlTypecode == Types.ROWID 
      || sqlTypecode == Types.NUMERIC
      || sqlTypecode == SQL_DATE_TYPECODE 
      || sqlTypecode == Types.CHAR
      || sqlTypecode == SQL_RAW_TYPECODE;
  }
  
  protected boolean isCustomDatum(JSClass javaType)
  {
    boolean res = (getCustomDatum(javaType) != null);

    return res;
  }

  protected int getCustomTypecode(JSClass javaType)
  {
    // Precondition: isCustomDatum(javaType) is true; otherwise getCustomDatum returns null and
    // this throws NullPointerException.
    return getCustomDatum(javaType).getTypecode();
  }

  public boolean isCursorColumnType(JSClass javaType)
  {
    String javaName = javaType.toString();

    // Superclass types, except those that are Oracle7 only
    if (super.isCursorColumnType(javaType) && !isOracle7Only(javaName))
      return true;

    // Now check Oracle8 only ones
    boolean res = isRowid(javaName) || isOracleSqlName(javaName)
      || isWeak(javaName)
      || isCustomDatum(javaType)
      || isNcharStream(javaName);
    return res;
  }

  public boolean isHostItemOutType(JSClass javaType)
  {
    boolean res = !isWeak(javaType) &&
      (javaType == JSClass.ResultSet_TYPE 
       || isCursorColumnType(javaType));

    return res;
  }

  public boolean isHostItemInType(JSClass javaType)
  {
    // Cursor types may be output host items but never input host items.
    boolean res = !isCursorType(javaType)
      && isCursorColumnType(javaType);
    return res;
  }

  /*** Schema object name utility ***/

  /**
   * Return the full database type name with precision for the given
   * JDBC SQL type code and base type name.
   */
  public String fullTypeName(int typecode, String typename)
  {
    switch (typecode)
    {
    // DATE carries no precision, and RAW always gets the fixed length 250; every other code goes
    // to the superclass.
    case SQL_DATE_TYPECODE:
      return "DATE";
    case SQL_RAW_TYPECODE:
      return "RAW(250)";
    }
    return super.fullTypeName(typecode, typename);
  }

  /**
   * oracle.sql.NUMBER and custom datums with a NUMERIC typecode are
   * numeric; other types are handled by the superclass.
   */
  public boolean isNumeric(JSClass javaType)
  {
    String javaName = javaType.toString();
    if (isSQLNumber(javaName) ||
        (isCustomDatum(javaType) && getCustomTypecode(javaType) == Types.NUMERIC))
      return true;

    return super.isNumeric(javaType);
  }

  /**
   * Determine if the given SQL column,16-bit SQL type code,
   * and Java type must have potential loss of precision
   * when reading as the specified Java type.
   */
  public boolean noLossOfPrecisionOnOutput(int sqlType, String sqlTypeName, int precision, int scale, JSClass javaType)
  {
    String javaName = javaType.toString();

    // NUMBER and numeric custom datums pass whatever the column's precision and scale are.
    if (isSQLNumber(javaName) ||
        (isCustomDatum(javaType) && getCustomTypecode(javaType) == Types.NUMERIC))
      // Decimal/numeric types are always treated as having no-precision-loss
      return true;
		
    return super.noLossOfPrecisionOnOutput(sqlType, sqlTypeName, precision, scale, javaType);
  }

  public boolean isCompatible(int SQLtypeCode, String SQLtypeName, JSClass javaType)
  {
    try
    {
	boolean res = isCompatible2(SQLtypeCode,SQLtypeName,javaType);
	return res;
    }
    catch (IllegalArgumentException exn)
    {
      throw exn;
    }
  }
  
  private boolean isCompatible2(int SQLtypeCode, String SQLtypeName, JSClass javaType)
  {
    String javaName = javaType.toString();

    // Custom datums are checked as the Oracle SQL type of their typecode
    if (isCustomDatum(javaType))
    {
      // The custom datum is checked as the Oracle SQL class matching its typecode; a typecode
      // outside these five keeps the original Java name.
      int code = getCustomTypecode(javaType);
      if (code == Types.NUMERIC)
	javaName = "oracle.sql.NUMBER";
      else if (code == SQL_DATE_TYPECODE)
	javaName = "oracle.sql.DATE";
      else if (code == Types.CHAR)
	javaName = "oracle.sql.CHAR";
      else if (code == SQL_RAW_TYPECODE)
	javaName = "oracle.sql.RAW";
      else if (code == Types.ROWID)
	javaName = "oracle.sql.ROWID";
    }

    // Oracle7-only types are rejected before any SQL type is considered, so the superclass never
    // accepts them here.
    if (isOracle7Only(javaName))
      return false;

    // A matching group whose Java type test fails breaks out and falls to the superclass check
    // below, as unlisted codes do through default, so this only widens what the superclass allows.
    switch (SQLtypeCode)
    {
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
    case Types.CHAR:      // CHAR means CHAR/VARCHAR(2)
    case Types.ROWID:
      if (isSQLChar(javaName) || isRowid(javaName) 
	  || isNcharStream(javaName))
	return true;
      break;

    case Types.BIT:
    case Types.BIGINT:
    case Types.DECIMAL:
    case Types.NUMERIC:
    case Types.SMALLINT:
    case Types.INTEGER:
    case Types.TINYINT:
    case Types.DOUBLE:
    case Types.FLOAT:
    case Types.REAL:
      if (isSQLNumber(javaName))
        return true;
      else
        break;

	
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
      if (isSQLRaw(javaName))
        return true;
      else
        break;

    case Types.DATE:
    case Types.TIME:
    case Types.TIMESTAMP:
      if (isSQLDate(javaName))
        return true;
      break;

    default:
      return super.isCompatible(SQLtypeCode, SQLtypeName, javaType);
    }

    return super.isCompatible(SQLtypeCode, SQLtypeName, javaType);
  }

  public boolean isNullable(JSClass javaType)
  {
    // Custom datums and the Oracle SQL classes are object types, so they can always hold SQL NULL.
    if (isCustomDatum(javaType))
      return true;

    String javaName = javaType.toString();
    if (isSQLNumber(javaName) || 
        isSQLDate(javaName) || 
        isSQLChar(javaName) || 
        isSQLRaw(javaName) ||
		    isNcharStream(javaName))
      return true;

    return super.isNullable(javaType);
  }

  // Try to generate reasonable typecodes rather than what the superclass would do.
  public short getCompatibleSQLTypeCode(JSClass javaType)
  {
    // Custom datums are checked before the Oracle7-only test and always report their own
    // descriptor typecode.
    if (isCustomDatum(javaType))
      return (short)getCustomTypecode(javaType);

    String javaName = javaType.toString();
    if (isOracle7Only(javaName))
      throw new IllegalArgumentException(
        "Oracle8TypeProperties.getCompatibleSQLTypeCode(): No SQL type available for matching "
        +javaName);

    // Check simpler cases in superclass handler
    try
    {
      // A superclass answer of OTHER, or an exception, means "unknown" and falls through to the
      // Oracle SQL types below.
      short res = super.getCompatibleSQLTypeCode(javaType);
      if (res != Types.OTHER)
	return res;
    }
    catch(IllegalArgumentException e)
    {}

    // Check types for Oracle SQL 
    if (isRowid(javaName))
	return Types.ROWID;

    if (isSQLRaw(javaName))
      return SQL_RAW_TYPECODE;

    if (isSQLChar(javaName))
      return Types.CHAR;

    if (isSQLNumber(javaName))
      return Types.NUMERIC;

    if (isSQLDate(javaName))
      return SQL_DATE_TYPECODE;	  
		
    // Nchar streams report the CHAR typecode here, as getSQLTypeDeclaration declares them as
    // CHAR.
    if (isNcharStream(javaName))
	  return Types.CHAR;
		
    throw new IllegalArgumentException(
        "Oracle8To7TypeProperties.getCompatibleSQLTypeCode(): No SQL type available for matching "+
      javaType.toString());
  }

  // Allow null
  public String getCompatibleSQLTypeName(JSClass javaType, int sqlCode)
  {
    // Returns null instead of throwing for custom datums, Oracle7-only types and any superclass
    // failure.
    if (isCustomDatum(javaType))
      return null;

    if (isOracle7Only(javaType.toString()))
      return null;

    // Use superclass method. No need to throw IllegalArgumentException from here.
    try
    {
      return super.getCompatibleSQLTypeName(javaType, sqlCode);
    }
    catch(Exception e)
    {
      return null;
    }
  }

  // return typeName for Oracle8 usage
  protected String getSQLTypeDeclaration(JSClass javaType)
  {
    String javaName = javaType.toString();
    if (isOracle7Only(javaName))
      throw new IllegalArgumentException(
      "OracleType8To7Properties.getSQLTypeDeclaration(): invalid Java type for mapping to Oracle SQL: "+
      javaType);

    if (isCustomDatum(javaType))
    {
      int code = getCustomTypecode(javaType);
      // fullTypeName is given a null base name, so only the DATE and RAW codes get their fixed
      // names without relying on the superclass.
      return fullTypeName(code,null);
    }

    // Might exist (as for Oracle7) - well, note that
    // null is possible here for primitive types
    String nam = null;
    try
    {
      // A null or failed superclass result falls through to the Oracle SQL names below.
      nam = super.getSQLTypeDeclaration(javaType);
      if (nam != null)
	return nam;
    }
    catch (Exception e) {} // OK, could either be null type or primitive type

    if (isSQLNumber(javaName)) return "NUMBER";
    if (isSQLDate(javaName))   return "DATE";
    if (isSQLChar(javaName))   return "CHAR";
    if (isSQLRaw(javaName))    return "RAW(250)";
    if (isRowid(javaName))     return "ROWID";
    if (isWeak(javaName))      return "<UNTYPABLE>";
	if (isNcharStream(javaName))      return "CHAR";			

    throw new IllegalArgumentException(
      "OracleType8To7Properties.getSQLTypeDeclaration(): invalid Java type for mapping to Oracle SQL: "+
      javaType);
  }
}
