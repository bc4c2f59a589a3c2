/*
 * Decides, for the SQLJ checker, whether Java types and Oracle SQL types match, and names the SQL
 * types involved. It extends the parent's rules with LOB, BFILE, object, array, REF, opaque and
 * Java struct type codes. Several public methods ask the superclass first and fall back to
 * Oracle-specific tests on the Java class name when the parent answers false or null, or throws.
 * User-defined custom datum types are resolved through getCustomDatum's name, schema and base
 * type. Object names are compared through an OracleTypeHierarchy built from the same connection,
 * which may log a cast warning when the checker's cast option is on.
 */
package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.error.Warning;
import sqlj.mesg.JavaVersion;

/**
 * Subclasses can change which codes mean BLOB and CLOB by overriding getBLOBCode and getCLOBCode,
 * because fullTypeName, isCompatible and getCompatibleSQLTypeCode compare incoming codes against
 * those methods rather than only fixed constants.
 */
public class Oracle8TypeProperties 
    extends Oracle8To7TypeProperties
{
    /**
     * These codes are accepted next to 2004 and 2005 in fullTypeName and isCompatible, but they
     * are only treated as BLOB or CLOB when getBLOBCode or getCLOBCode returns them, which this
     * class does not do.
     */
    protected static final int OLD_BLOB_TYPECODE = -11;
    protected static final int OLD_CLOB_TYPECODE =  -12;

    /**
     * These codes are shared by isCustomDatumType, fullTypeName, isCompatible and the naming
     * methods; VARRAY and TABLE both map to the array code.
     */
    static final int SQL_STRUCT_TYPECODE =      2002;
    static final int SQL_ARRAY_TYPECODE =       2003;
    static final int SQL_REF_TYPECODE   =       2006; 
    static final int SQL_OPAQUE_TYPECODE =      2007;
    static final int SQL_JAVA_STRUCT_TYPECODE = 2008;

    /**
     * Created in the constructor from the same connection as the parent, and used by both
     * checkAssignability overloads.
     */
    private OracleTypeHierarchy m_oth;
	
    //==================================================================
    // PREDICATES ON JAVA TYPES 
    //==================================================================

    // These Java types have Oracle type codes
    // that are not in java.sql.Types
    protected boolean isBlob (String s) 
    { 
	// The java.sql interface names count only when JavaVersion.isJava20() is true; otherwise only
	// the oracle.sql class matches, and names are compared exactly.
	return s.equals("oracle.sql.BLOB") 
	    || (JavaVersion.isJava20() && s.equals("java.sql.Blob")); 
    }


    protected boolean isClob (String s) 
    { 
	// NCLOB is grouped with CLOB, so it gets the CLOB code and declaration.
	return s.equals("oracle.sql.CLOB") 
	       || s.equals("oracle.sql.NCLOB") 
	       || (JavaVersion.isJava20() && s.equals("java.sql.Clob")); 
    }


    protected boolean isBfile (String s) 
    { 
	return s.equals("oracle.sql.BFILE"); 
    }

    // These Java types have Oracle type codes 
    // that are not in java.sql.Types
    protected boolean isSQLStruct (String s) 
    { 
	return s.equals("oracle.sql.STRUCT")
	       || (JavaVersion.isJava20() && s.equals("java.sql.Struct")); 
    }


    protected boolean isSQLRef (String s) 
    { 
	return s.equals("oracle.sql.REF")
	       || (JavaVersion.isJava20() && s.equals("java.sql.Ref")); 
    }


    protected boolean isSQLArray (String s) 
    { 
	return s.equals("oracle.sql.ARRAY")
	       || (JavaVersion.isJava20() && s.equals("java.sql.Array")); 
    }
    
    protected  boolean isSQLOpaque (String s) 
    { 
	return s.equals("oracle.sql.OPAQUE"); 
    }

    // A Java struct type declares its typecode in a _SQL_TYPECODE field
    protected boolean isSQLJavaStruct(JSClass type)
    {
    	// A missing field, a null value, or any exception from getField, get or the Integer cast
    	// all yield false; only a value equal to the Java struct code yields true.
    	boolean isJavaStruct = false;
	try
	{
	    JSField fld = type.getField("_SQL_TYPECODE");
	    if (fld != null) {
		Integer code = (Integer) fld.get(); 
		return (code != null) && (code.intValue() == SQL_JAVA_STRUCT_TYPECODE); 
	    } 
	} catch (Exception e){};

	return false; 
    }

    //==================================================================
    // TYPE PROPERTIES 
    //==================================================================
    
    // CONSTRUCTOR
    public Oracle8TypeProperties(Connection conn)
    {
	// The connection may be null when the no-argument constructor is used, and the hierarchy
	// receives the same value.
	super(conn);
	m_oth=new OracleTypeHierarchy ( conn ); 
    }

    public Oracle8TypeProperties (){
	this(null); 
    }

    
    // These Oracle type codes are defined  by Oracle extensions,
    // and are not in java.sql.Types. 
    protected int getREFCode ()
    { return SQL_REF_TYPECODE; }

    protected int getOBJECTCode ()
    { return SQL_STRUCT_TYPECODE; }

    protected int getVARRAYCode ()
    { return SQL_ARRAY_TYPECODE; }

    /**
     * TABLE shares the array code with VARRAY, so callers cannot tell the two apart by code alone.
     */
    protected int getTABLECode ()
    { return SQL_ARRAY_TYPECODE; }

    protected int getOPAQUECode () 
    { return SQL_OPAQUE_TYPECODE; }

    protected int getJAVA_STRUCTCode () 
    { return SQL_JAVA_STRUCT_TYPECODE; } 

   
    // Subclasses may override these methods
    // when the corresponding code is not defined for the version.
    protected int getBLOBCode ()
    { return 2004; }

    /**
     * The default codes are what fullTypeName maps to "CLOB" and "BLOB"; an override changes which
     * incoming codes those paths accept.
     */
    protected int getCLOBCode ()
    { return 2005; }


    protected boolean supportsTypeNames ()
    { return true; }

    protected boolean isSupportedDBVersion (String version){ 
	// The test is a case-insensitive prefix match, so "Oracle8i Enterprise" becomes "ORACLE8I
	// ENTERPRISE" and is accepted; a null version throws NullPointerException.
	return  (version.toUpperCase()).startsWith("ORACLE8");
    }


    // These interface types declared with their name in type checking
    protected boolean isWeak (String javaName) 
    {
	// Struct, REF and array classes carry no SQL type name of their own, so getSQLTypeDeclaration
	// reports them as "<UNTYPABLE>".
	if (isSQLStruct(javaName)) return true;
	if (isSQLRef (javaName)) return true;
	if (isSQLArray (javaName)) return true;
	return false;
    }


    protected boolean  isCustomDatumType (int sqlTypecode)
    {
	// The LOB and BFILE codes are accepted here along with the named types, and anything else is
	// left to the parent.
	if (sqlTypecode==SQL_STRUCT_TYPECODE) return true; 
        if (sqlTypecode==SQL_ARRAY_TYPECODE) return true;
        if (sqlTypecode==SQL_REF_TYPECODE) return true;
        if (sqlTypecode==SQL_OPAQUE_TYPECODE) return true;
        if (sqlTypecode==SQL_JAVA_STRUCT_TYPECODE) return true; 
        if (sqlTypecode==2005) return true;
        if (sqlTypecode==2004) return true;
	if (sqlTypecode== -13) return true; 
       
	return super.isCustomDatumType(sqlTypecode);

    }


    // Information extracted from the CustomDatum
    private String getCustomName (JSClass javaType)
    {
		// These four helpers dereference getCustomDatum's result directly; in this class they are
		// only reached after isCustomDatum(javaType) has returned true.
		return getCustomDatum(javaType).getName();
    }


    private String getCustomNameSchema (JSClass javaType)
    {
		return getCustomDatum(javaType).getNameSchema();
    }


    private String getCustomBasetype (JSClass javaType)
    {
		return getCustomDatum(javaType).getBasetype();
    }


    private String getCustomBasetypeSchema (JSClass javaType)
    {
		return getCustomDatum(javaType).getBasetypeSchema();
    }


    private String getTypeUser (String SQLType)
    {
	int idx;
	// A qualified name such as "app.point" yields "APP"; an unqualified name falls back to the
	// user name reported by the connection's metadata.
	if ((idx=SQLType.indexOf(".")) >= 0) 
	    return SQLType.substring(0,idx).toUpperCase();
	else 
	    try {
		String t_usr=getConnection().getMetaData().getUserName();
		// When getUserName returns "KPRB", the real user name
		// is obtained with SELECT USER FROM DUAL.
		if ( t_usr.equals("KPRB"))
		{
		    PreparedStatement pstmt = 
			getConnection().prepareStatement
			    ("SELECT USER FROM DUAL");
		    ResultSet rs = pstmt.executeQuery();
		    rs.next();
		    t_usr = rs.getString(1);
		    rs.close();		    
		    pstmt.close();
		}
		return t_usr.toUpperCase();
	    }
	    catch (SQLException e) { return null; }
    }

    
    private String getTypeName (String SQLType)
    {
	int idx;
	// The split is at the first dot, so "app.point" gives "POINT" and "a.b.c" gives "B.C"; the
	// result is uppercased either way.
	if ((idx=SQLType.indexOf(".")) >= 0) 
	    return SQLType.substring(idx+1).toUpperCase();
	else return SQLType.toUpperCase();
    }


    //=====================================================
    // NON ORACLE DEPENDENT INFORMATION
    //=====================================================

    public boolean isCursorColumnType (JSClass javaType)
    {
	String javaName=javaType.toString();
	// The parent's answer is kept unless the name is Oracle7-only; otherwise only BLOB, CLOB and
	// BFILE classes are accepted as cursor columns.
	if (super.isCursorColumnType (javaType) &&
	    ! isOracle7Only(javaName) ) return true;
	boolean res=(
		     isBlob (javaName) 
		     || isClob (javaName) 
		     || isBfile (javaName)               );
	return res;
    }

    public boolean isBLOBType (String s) 
    {
	return s.equals("BLOB");
    }

    public String fullTypeName (int typecode, String typename)
    {
	// LOB codes are named only when they equal the current BLOB or CLOB code, so with the defaults
	// 2004 gives "BLOB" while -11 goes to the parent. Named kinds return the given typename or a
	// placeholder, and REF prefixes it, e.g. "REF APP.POINT".
	switch (typecode){

	case -13: return "BFILE"; 

        case OLD_CLOB_TYPECODE:
        case 2005:
	    if (getCLOBCode() ==  typecode) return "CLOB"; else 
	    return super.fullTypeName(typecode, typename);

        case OLD_BLOB_TYPECODE:
        case 2004:
	    if (getBLOBCode() == typecode) return "BLOB"; else 
	    return super.fullTypeName(typecode, typename);

	case SQL_STRUCT_TYPECODE: 
	    if (typename==null) return "<OBJECT-TYPE>";
	    else return typename;
	    
	case SQL_ARRAY_TYPECODE:
	    if (typename==null) return "<ARRAY-TYPE>";
	    else return typename;

	case -2: return "RAW(250)"; 

	case java.sql.Types.DATE: return "DATE";

	case SQL_REF_TYPECODE:
	    if (typename==null) return "REF <OBJECT-TYPE>";
	    else return ("REF " + typename);

	case SQL_OPAQUE_TYPECODE:
	    if (typename==null) return "<OPAQUE-TYPE>";
	    else return typename;

	case SQL_JAVA_STRUCT_TYPECODE:
	    if (typename==null) return "<JAVA_STRUCT-TYPE>";
	    else return typename;    
    	    
	default: return  super.fullTypeName(typecode,typename);
	}

    }

    //===========================================================
    // CHECK COMPATIBILITY WITH JAVA (main entry point !) 
    //===========================================================


    public boolean isCompatible (int SQLtypeCode, String SQLtypeName, JSClass javaType)
    {
	// An IllegalArgumentException from the parent is held rather than thrown at once, so the
	// Oracle-specific rules below still get a chance; it is rethrown only when none of them
	// decides.
	boolean superRes=false;
        IllegalArgumentException iae=null;
	try{
	    superRes=  super.isCompatible(SQLtypeCode, SQLtypeName, javaType);
        } catch (IllegalArgumentException exn){
            iae = exn;
        }
	if (superRes) return superRes;
    
	String javaName = javaType.toString(); 

	// First consider situations 
	// when javaType is a CustomDatum (user defined)
	if (isCustomDatum(javaType)){
	    // For a custom type, the code it declares must equal the SQL code, and its name must be
	    // assignable to or from SQLtypeName in the type hierarchy.
	    int code=getCustomTypecode(javaType);
		
	    if (code==SQL_STRUCT_TYPECODE) {
		return ((SQLtypeCode==SQL_STRUCT_TYPECODE) &&
			checkAssignability(
			    getCustomNameSchema(javaType), 
			    getCustomName(javaType), 
			    SQLtypeName));
	    }

	    if (code==SQL_ARRAY_TYPECODE) {
		return ((SQLtypeCode==SQL_ARRAY_TYPECODE) &&
			checkAssignability(
			    getCustomNameSchema(javaType), 
			    getCustomName(javaType), 
			    SQLtypeName));
	    }

	    if (code==SQL_OPAQUE_TYPECODE) {
		return ((SQLtypeCode==SQL_OPAQUE_TYPECODE) &&
			checkAssignability(
			    getCustomNameSchema(javaType), 
			    getCustomName(javaType), 
			    SQLtypeName));
	    }
		
	    if (code==SQL_JAVA_STRUCT_TYPECODE) {
		return ((SQLtypeCode==SQL_JAVA_STRUCT_TYPECODE) &&
			checkAssignability(
			    getCustomNameSchema(javaType), 
			    getCustomName(javaType), 
			    SQLtypeName));
	    }

	    if (code==SQL_REF_TYPECODE) 
		{

		    // For REF, the base type the reference points to is compared, not the custom type's
		    // own name.
		    boolean res= (SQLtypeCode==SQL_REF_TYPECODE&&
				  checkAssignability( getCustomBasetypeSchema ( javaType), 
						      getCustomBasetype(javaType), 
						      SQLtypeName ));
		    return res; 

	    }
	    // Custom LOB and BFILE types need only an exact code match, since they carry no SQL type
	    // name.
	    if ( (code==getBLOBCode())
		 || (code==getCLOBCode())	  	 
		 || (code==-13)){
		return(code==SQLtypeCode) ;
	    }
	    
	    if (iae!=null) throw iae;
	    return superRes;
	}
	
	// Oracle7-only Java names never match any of the codes handled below.
	if (isOracle7Only(javaName)) return false; 

	// Now from JavaName ...
	switch (SQLtypeCode){
	case OLD_BLOB_TYPECODE:
	case 2004:
	    if (SQLtypeCode == getBLOBCode()) 
		return isBlob (javaName);
	case OLD_CLOB_TYPECODE:
	case 2005: 
	    if (SQLtypeCode == getCLOBCode()) 
		return isClob(javaName);
	case -13:
	    return isBfile (javaName);

	// Built-in struct, array, REF and opaque classes match by class name alone; SQLtypeName is not
	// checked for them.
	case SQL_STRUCT_TYPECODE: return( isSQLStruct(javaName)); 
	case SQL_ARRAY_TYPECODE: return (isSQLArray(javaName)); 
	case SQL_REF_TYPECODE: return (isSQLRef (javaName));
	case SQL_OPAQUE_TYPECODE: return (isSQLOpaque (javaName));
	case SQL_JAVA_STRUCT_TYPECODE: return (isSQLStruct(javaName));	

	default:
		if (iae!=null) throw iae;
	    return superRes;  
	}  

    }


    /**
     * Accepts a widening assignment outright. The reverse direction is also accepted, but with the
     * cast option on it logs a warning that the SQL subtype is needed at runtime.
     */
    private boolean checkAssignability (String actual, String declared)
    {
	if ( m_oth.isAssignableTo (actual, declared) )
	    return true; 
	else if (m_oth.isAssignableTo(declared, actual))
	{
	    if (getCheckerOptions().getCast())
		getErrorLog().addEntry
		    ( new Warning(
			"At runtime the SQL subtype "+ declared
			+" is required instead of " + actual + ".") );
	    return true; 
	}

	return false;
    }
     


    /**
     * First asks whether SQLtypeName is assignable to schema and name. Failing that, it builds
     * "schema.name", or just name when schema is null or empty, and tries the reverse direction,
     * warning under the cast option.
     */
    private boolean  checkAssignability ( String schema, String name, String SQLtypeName)
    {
	if ( m_oth.isAssignableTo (SQLtypeName, schema,name))
	    return true; 

	String schema_name = (schema==null || schema.equals(""))
	    ? name : (schema+"."+name); 

	if (m_oth.isAssignableTo(schema_name,SQLtypeName))
	{
	    if (getCheckerOptions().getCast())
		getErrorLog().addEntry
		    ( new Warning (
			"At runtime the SQL subtype "+ schema_name
			+" is required instead of " + SQLtypeName + ".") );
	    return true; 
	}	
	return false;
    }

    public boolean isNullable (JSClass javaType)
    {
	String javaName = javaType.toString();
	// Struct, REF and array classes are always reported as nullable, and other types are left to
	// the parent.
	if (isSQLArray(javaName))
	    return true;
	if (isSQLRef(javaName))
	    return true;
	if (isSQLStruct(javaName))
	    return true; 
	return super.isNullable(javaType);
    }


    //=========================================================
    // TYPE MODIFICATION AND PRINTING
    //=========================================================

	
    public short getCompatibleSQLTypeCode (JSClass javaType){

	// The parent's code is kept unless it is 1111 or it throws. The Oracle tests then run in a
	// fixed order, so a class matching a named oracle.sql test gets that code before the custom
	// datum, Java struct or cursor checks are tried.
	try{
	   short res =super.getCompatibleSQLTypeCode (javaType);
	   if (res != 1111)
	       return res; 
	} catch (IllegalArgumentException e){}

	String javaName=javaType.getName();
        if (isBfile(javaName)) return -13;
	if (isBlob(javaName))  return (short)getBLOBCode();
	if (isClob(javaName))  return (short)getCLOBCode();
	
	if (isSQLArray(javaName)) return SQL_ARRAY_TYPECODE;
	if (isSQLRef(javaName)) return SQL_REF_TYPECODE;
	if (isSQLStruct(javaName)) return SQL_STRUCT_TYPECODE; 
	if (isSQLOpaque(javaName)) return SQL_OPAQUE_TYPECODE;
	if (isCustomDatum(javaType))
	    return (short)getCustomTypecode(javaType);

	if (isSQLJavaStruct(javaType)) return SQL_JAVA_STRUCT_TYPECODE;  
	if (isCursorType(javaType))
	    return -10;
        // Reached only when no test above matched, so callers get an exception rather than a
        // default code.
        throw new IllegalArgumentException
	("Oracle8TypeProperties.getCompatibleSQLTypeCode(): No SQL type available for matching "
        +javaType.toString());
    }



    public  String getCompatibleSQLTypeName (JSClass javaType, int sqlCode){

	// For custom types, REF names the base type and the object, array, opaque and Java struct
	// codes name the type itself, qualified when a schema is present, e.g. schema APP and name
	// POINT give "APP.POINT"; other codes give null.
	if (isCustomDatum(javaType)){

	    if ((sqlCode==SQL_REF_TYPECODE))
		{
		    String schema=getCustomBasetypeSchema (javaType);
		    String name = getCustomBasetype (javaType);
		    if (schema==null) 
			return name ;
		    else return (schema+"."+name);
	    }
	    else if (  (sqlCode==SQL_ARRAY_TYPECODE)
		       || (sqlCode==SQL_STRUCT_TYPECODE)
		       || (sqlCode==SQL_OPAQUE_TYPECODE)
		       || (sqlCode==SQL_JAVA_STRUCT_TYPECODE)
		) 
	    {
		String schema=getCustomNameSchema (javaType);
		String name = getCustomName (javaType);
		if (schema == null) 
		    return name ;
		else return (schema+"."+name);
	    }
	    else {
		return null; 
	    }
	}

	String name;

	// Oracle7-only names give null before the parent is consulted, and any exception from the
	// parent is swallowed so the method returns null instead.
	if (isOracle7Only(javaType.toString()))
	    return null; 
	try{
	    name=super.getCompatibleSQLTypeName(javaType, sqlCode);
	    if (name != null) return name;
	} catch (Exception exn){ 
	}


	switch (sqlCode){
	case SQL_STRUCT_TYPECODE: 
	    return null;
	    
	case SQL_ARRAY_TYPECODE:
	    return null;
	    
	case SQL_OPAQUE_TYPECODE:
	    return null;
	    
	case SQL_JAVA_STRUCT_TYPECODE:
	    return null;
	    	    
	default: return null; 
	}

    }

	

    protected String getSQLTypeDeclaration (JSClass javaType)
    {
    	TypeMap tm; 
    	// With a Java 2 type map whose entry for this class is of the struct kind, the mapped SQL
    	// name takes precedence over every other rule.
    	if (JavaVersion.isJava20() && (tm = getTypeMap()) != null && tm.getSQLKind(javaType) != null) {
    		int kind = tm.getSQLKind(javaType);
    		String sqlName = tm.getSQLType(javaType); 
    		if (kind == SQL_STRUCT_TYPECODE) {
	    		return sqlName; 
    		}
    	}	
    	
	if (isCustomDatum(javaType)){
	    int code=getCustomTypecode(javaType);

	    // A custom REF declares "REF " plus the schema-qualified base type, e.g. "REF APP.POINT".
	    if (code==SQL_REF_TYPECODE){
		String schema=getCustomBasetypeSchema (javaType);
		String basetype = getCustomBasetype (javaType);
		if (schema == null) 
		return ( "REF " + basetype);
		else return ( "REF " + schema + "." + basetype);
	    }

	    if ( (code==SQL_STRUCT_TYPECODE)
		   || (code==SQL_ARRAY_TYPECODE)
		   || (code==SQL_OPAQUE_TYPECODE)
		   || (code==SQL_JAVA_STRUCT_TYPECODE)
	    ){
		String schema=getCustomNameSchema (javaType);
		String name = getCustomName (javaType);
		if (schema == null) {
		    return name ;
		}
		else return (schema+"."+name);
	    }
	    
	    // Remaining custom codes such as the LOB and BFILE ones are named by fullTypeName, e.g.
	    // 2004 gives "BLOB" with the default codes.
	    return fullTypeName (code, null);
	}

	String nam=null;
	try{
	    // An exception from the parent is ignored so the Oracle-specific fallbacks below still
	    // run.
	    nam=super.getSQLTypeDeclaration(javaType);
	    if (nam != null) return nam;
	} catch (Exception exn){}
	String javaName=javaType.getName();
	if (isBlob(javaName)) return "BLOB";
	if (isClob(javaName)) return "CLOB";
	if (isBfile(javaName)) return "BFILE";
	if (isWeak(javaName)) return "<UNTYPABLE>";
	// Serializable types are declared as BLOB when getSerializableType says "BLOB", and as CHAR
	// otherwise.
	if (isSerializableType(javaType)){
	    String s=getSerializableType (javaType);
	    if ("BLOB".equals(s)) return "BLOB";
	    else return "CHAR"; 
	}
	// Reached only when no mapping applies, so callers must be ready for the exception.
	throw new IllegalArgumentException("OracleType8Properties."
	    +"getSQLTypeDeclaration(): "
	    +"invalid Java type for mapping "
	    +"to Oracle SQL: " + javaType);
    }

    //========================
    // TYPE CHECKS ON SQL TYPES
    //========================
    


    protected boolean compatibleSQLTypes (int actual, String actualName, 
				    int declared, String declaredName)
    {
	// When both sides have the same named kind, compatibility is decided by the type hierarchy
	// rather than by code equality. A null actual name is accepted at once for struct, opaque,
	// Java struct and REF, but the array branch always calls checkAssignability; mixed codes go to
	// the parent.
	boolean res; 
	// For Oracle Objects, compatibility is more complex to
	// compute, which requires dispatching from here. 
	if ( (actual==SQL_STRUCT_TYPECODE)
	     && (declared==SQL_STRUCT_TYPECODE))
	{
	    if (actualName==null) return true; 
	    res = checkAssignability ( actualName, declaredName); 
	}
	else    	
        if ( (actual==SQL_OPAQUE_TYPECODE)
	     && (declared==SQL_OPAQUE_TYPECODE))
	{
	    if (actualName==null) return true; 
	    res = checkAssignability ( actualName, declaredName);
	}

	else
        if ( (actual==SQL_JAVA_STRUCT_TYPECODE)
	     && (declared==SQL_JAVA_STRUCT_TYPECODE))
	{
	    if (actualName==null) return true; 
	    res = checkAssignability ( actualName, declaredName);
	}	
      	
	else if ( (actual==SQL_REF_TYPECODE)
	     && (declared==SQL_REF_TYPECODE))
	{
	    if (actualName==null) return true; 
	    res = checkAssignability ( actualName, declaredName);
	}
	else if ((actual==SQL_ARRAY_TYPECODE) 
	     && (declared==SQL_ARRAY_TYPECODE))
	{
	    res = checkAssignability ( actualName, declaredName);
	}

	else{
	    res = super.compatibleSQLTypes
		(actual, actualName, declared, 
		 declaredName);
	}
	return res; 
    }
}
