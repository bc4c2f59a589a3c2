/*
 * Turns Java host-variable types into Unparser objects that emit Java source text for binding
 * input parameters, reading results into locations, returning results and registering output
 * parameters. getUnparser builds a shared static Hashtable through initGenerators on first use. It
 * then resolves a type by exact key, then by class name, then by a chain of supertype tests, and
 * caches per-type unparsers as it goes. accessorMethod and typeCode2 turn a type into the suffix
 * of a JDBC get/set method name and the name of a type-code constant, and every nested unparser
 * builds its strings from those two plus the CGExpr pieces it is handed. The optional type fields
 * stay null until initGenerators runs, and resetVariables discards the table so that the next
 * lookup rebuilds it.
 */
package oracle.sqlj.codegen.engine;

import java.util.Hashtable;

import oracle.sqlj.checker.Oracle7TypeProperties;
import oracle.sqlj.codegen.Generator;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.mesg.JavaVersion;

/** Helper class for Generator and CGExpr to handle the code
 * generation of setXXX / getXXX / return XXX calls.
 */
public class CGUnparser {

    /** some SQLJ-only types */
    private static Class numberClassCache = null;
    /**
     * Each SQLJ-only constant is resolved once, while CGUnparser is initialized. Its cache field
     * is still null at that point, so the ternary calls classForName and stores the Class. If the
     * class cannot be loaded, classForName raises NoClassDefFoundError and class initialization
     * fails, so unlike the optional types below these classes are required. accessorMethod,
     * typeCode2 and initGenerators compare against these constants by reference.
     */
    public static final JSClass NUMBER_TYPE = 
	JSClass.reflectSystemClass((numberClassCache != null) ?
				   numberClassCache :
				   (numberClassCache = classForName("oracle.sql.NUMBER")));
    private static Class charClassCache = null;
    public static final JSClass CHAR_TYPE = 
	JSClass.reflectSystemClass((charClassCache != null) ?
				   charClassCache : 
				   (charClassCache = classForName("oracle.sql.CHAR")));
    private static Class rawClassCache = null;
    public static final JSClass RAW_TYPE = 
	JSClass.reflectSystemClass((rawClassCache != null) ?
				   rawClassCache : 
				   (rawClassCache = classForName("oracle.sql.RAW")));
    private static Class dateClassCache = null;
    public static final JSClass DATE_TYPE = 
	JSClass.reflectSystemClass((dateClassCache != null) ?
				   dateClassCache : 
				   (dateClassCache = classForName("oracle.sql.DATE")));
    private static Class rowidClassCache = null;
    public static final JSClass ROWID_TYPE = 
	JSClass.reflectSystemClass((rowidClassCache != null) ?
				   rowidClassCache : 
				   (rowidClassCache = classForName("oracle.sql.ROWID")));
    private static Class blobClassCache = null;
    public static final JSClass BLOB_TYPE = 
	JSClass.reflectSystemClass((blobClassCache != null) ?
				   blobClassCache : 
				   (blobClassCache = classForName("oracle.sql.BLOB")));
    private static Class clobClassCache = null;
    public static final JSClass CLOB_TYPE = 
	JSClass.reflectSystemClass((clobClassCache != null) ?
				   clobClassCache : 
				   (clobClassCache = classForName("oracle.sql.CLOB")));
    private static Class bfileClassCache = null;
    public static final JSClass BFILE_TYPE = 
	JSClass.reflectSystemClass((bfileClassCache != null) ?
				   bfileClassCache : 
				   (bfileClassCache = classForName("oracle.sql.BFILE")));
    private static Class structClassCache = null;
    public static final JSClass STRUCT_TYPE = 
	JSClass.reflectSystemClass((structClassCache != null) ?
				   structClassCache : 
				   (structClassCache = classForName("oracle.sql.STRUCT")));
    private static Class refClassCache = null;
    public static final JSClass REF_TYPE = 
	JSClass.reflectSystemClass((refClassCache != null) ?
				   refClassCache : 
				   (refClassCache = classForName("oracle.sql.REF")));
    private static Class arrayClassCache = null;
    public static final JSClass ARRAY_TYPE = 
	JSClass.reflectSystemClass((arrayClassCache != null) ?
				   arrayClassCache : 
				   (arrayClassCache = classForName("oracle.sql.ARRAY")));
    private static Class customDatumClassCache = null;
    /**
     * Serves both as the key of the shared CustomDatumUnparser in generators and as a supertype
     * test in getUnparser, so every CustomDatum implementation without its own entry reaches that
     * one unparser.
     */
    public static final JSClass CustomDatum_TYPE = 
	JSClass.reflectSystemClass((customDatumClassCache != null) ?
				   customDatumClassCache : 
				   (customDatumClassCache = classForName("oracle.sql.CustomDatum")));
    /** optional types - null if the class is not available */
    public static JSClass SQLData_TYPE = null;
    /**
     * Assigned only inside initGenerators and only when the class loads, so it is null before the
     * first getUnparser call and stays null if the class is absent; getUnparser checks it for null
     * before using it as a supertype test.
     */
    public static JSClass ORAData_TYPE = null;
    public static JSClass Struct_TYPE = null;
    public static JSClass Array_TYPE = null;
    public static JSClass Ref_TYPE = null;
    public static JSClass Blob_TYPE = null;
    public static JSClass Clob_TYPE = null;
    /**
     * Also assigned only in initGenerators; accessorMethod and typeCode2 additionally compare
     * class names, so these types still map correctly while the fields are null.
     */
    public static JSClass NCHAR_TYPE = null;
    public static JSClass NCLOB_TYPE = null;
    public static JSClass NSTRING_TYPE = null;
    public static JSClass NCHAR_ASCII_STREAM_TYPE = null;
    public static JSClass NCHAR_UNICODE_STREAM_TYPE = null;

    /**
     * Maps keys of three kinds to Unparser instances: JSClass objects, class-name Strings for the
     * five N-types, and Integer type codes for the two serialization unparsers. It is null until
     * getUnparser first runs initGenerators, and getUnparser adds per-type entries for iterator,
     * SQLData and serializable classes as it meets them.
     */
    private static Hashtable generators = null;
    



    /**
     * Returns the Unparser for a host-variable type and never returns null. An exact entry wins,
     * then a lookup by class name, then the first matching supertype in the order iterator,
     * ORAData, CustomDatum, SQLData, Serializable. Anything else gets an ErrorUnparser, which only
     * fails when asked to produce code. The type map is consulted only for serializable types.
     */
    public static Unparser getUnparser(JSClass type, TypeMap tm) {
	// Builds the table lazily, so the optional classes are probed on first use; after
	// resetVariables this line rebuilds it.
	if (generators == null) initGenerators();

	Unparser unparser = (Unparser) generators.get(type);
	// Catches a type whose JSClass key misses but whose name was registered, which initGenerators
	// does only for the five N-types.
	if (unparser == null) unparser = (Unparser) generators.get(type.getName());

	// The supertype chain runs only on a miss, and its order decides which unparser a class
	// implementing several interfaces gets: a class that is both ORAData and CustomDatum is
	// handled as ORAData.
	if (unparser == null)
	    if (JSClass.ResultSetIterator_TYPE.isAssignableFrom(type)) {
		// Each iterator class gets its own unparser because the generated code constructs that
		// concrete class; caching it makes later lookups for the same type hit the first get.
		unparser = new IteratorUnparser(type);
		generators.put(type, unparser);
	    } else if ((ORAData_TYPE != null) &&
		       ORAData_TYPE.isAssignableFrom(type)) {
		// ORAData and CustomDatum types share one unparser each and are not cached per type,
		// because those unparsers read the concrete type from their arguments on every call.
		unparser = (Unparser) generators.get(ORAData_TYPE);
	    } else if (CustomDatum_TYPE.isAssignableFrom(type)) {
		unparser = (Unparser) generators.get(CustomDatum_TYPE);
	    } else if ((SQLData_TYPE != null) &&
		       SQLData_TYPE.isAssignableFrom(type)) {
		// SQLData unparsers are per type because the constructor reads that class's _SQL_NAME
		// field once.
		unparser = new SQLDataUnparser(type);
		generators.put(type, unparser);
	    } else if (JSClass.Serializable_TYPE.isAssignableFrom(type)) {
		// Serializable types need a RAW or BLOB mapping; without one, generation stops here with
		// an exception instead of falling back to an ErrorUnparser. A found unparser is one of the
		// two shared SerializationUnparser instances, now also cached under this type.
		if ((unparser = getSerializableUnparser(type, tm)) == null)
		    throw new IllegalArgumentException(
			"The serializable type " +
			CGExpr.printClass(type) +
			" must either be mentioned in a type map, or it must contain a _SQL_TYPECODE field with the value OracleTypes.RAW or OracleTypes.BLOB.");
		else  generators.put(type, unparser);
	    } else unparser = new ErrorUnparser(type);
		
	return unparser;
    }




    /**
     * Chooses the RAW or BLOB SerializationUnparser for a serializable type, or returns null. The
     * given type map is used when it has a kind for the type; otherwise the global type map is
     * used. If that has no kind either and the class's static _SQL_TYPECODE is 0, null is returned
     * at once. Only a kind of 2000 whose SQL type name is exactly "BLOB" or "RAW" yields an
     * unparser. Example: a global entry of kind 2000 named "RAW" returns the entry stored under
     * Integer -2.
     */
    private static Unparser getSerializableUnparser(JSClass type, TypeMap tm) {
	// have a serializable type
	// 1. in given type map (if present)
	Integer kind = ((tm == null) ? null : tm.getSQLKind(type));
	// Falls through to the global map both when no map was given and when the given map does not
	// know the type; tm is overwritten, so the later lookups in this method use the global map.
	if ((tm == null) || (tm.getSQLKind(type) == null)) {
	    // 2. in global type map (or 'tm' if 1 failed)
	    tm = TypeMapImpl.getGlobalTypeMap();
	    kind = tm.getSQLKind(type);
	    // 3. any variable _SQL_TYPECODE defined?
	    if ((kind == null) &&
		(Oracle7TypeProperties.getStaticSerializableSqlTypecode(type) == 0))
		return null;
	}
	if (kind == null) kind = tm.getSQLKind(type);
	if ((kind != null) && kind.intValue() == 2000 /* Types.JAVA_OBJECT */) {
	    // The comparison is exact and case-sensitive; any other SQL type name falls through to the
	    // null return.
	    String name = tm.getSQLType(type);
	    if ("BLOB".equals(name))
		return (Unparser) generators.get(new Integer(2004)/* Types.BLOB */);
	    else if ("RAW".equals(name))
		return (Unparser) generators.get(new Integer(-2)/* OracleTypes.RAW */);
	}
	// type map entry incorrect?
	return null;
    }    


    /**
     * Drops the table so the next getUnparser call rebuilds it through initGenerators. The
     * per-type entries cached by getUnparser are lost, and the optional type fields keep their
     * values until the rebuild reassigns them.
     */
    public static void resetVariables() {
	generators = null;
    }


    /**
     * Returns the suffix used to form JDBC get/set method names: int and Integer both give "Int",
     * so the generated code calls setInt/getInt. Checks compare by reference against the JSClass
     * constants, and the N-types are also matched by name. Unmatched types give "Object", which
     * produces setObject/getObject calls.
     */
    private static String accessorMethod(JSClass c) {
	final String name = c.getName();
	
	if (c == JSClass.boolean_TYPE) return "Boolean";
	if (c == JSClass.byte_TYPE) return "Byte";
	if (c == JSClass.short_TYPE) return "Short";
	if (c == JSClass.int_TYPE) return "Int";
	if (c == JSClass.long_TYPE) return "Long";
	if (c == JSClass.float_TYPE) return "Float";
	if (c == JSClass.double_TYPE) return "Double";
	
	if (c == JSClass.Boolean_TYPE) return "Boolean";
	if (c == JSClass.Byte_TYPE) return "Byte";
	if (c == JSClass.Short_TYPE) return "Short";
	if (c == JSClass.Integer_TYPE) return "Int";
	if (c == JSClass.Long_TYPE) return "Long";
	if (c == JSClass.Float_TYPE) return "Float";
	if (c == JSClass.Double_TYPE) return "Double";
	
	if (c == JSClass.String_TYPE) return "String";
	if (c == JSClass.bytearray_TYPE) return "Bytes";
	if (c == JSClass.Date_TYPE) return "Date";
	if (c == JSClass.Time_TYPE) return "Time";
	if (c == JSClass.Timestamp_TYPE) return "Timestamp";
	if (c == JSClass.BigDecimal_TYPE) return "BigDecimal";
	// Both the result set type and the iterator type map to the Cursor accessor; IteratorUnparser
	// relies on this by fixing its m_t to the iterator type.
	if (c == JSClass.ResultSet_TYPE) return "Cursor";
	if (c == JSClass.ResultSetIterator_TYPE) return "Cursor";

	// SQLJ-only types
	if (c == NUMBER_TYPE) return "NUMBER";
	if (c == CHAR_TYPE) return "CHAR";
	if (c == RAW_TYPE) return "RAW";
	if (c == DATE_TYPE) return "DATE";
	if (c == ROWID_TYPE) return "ROWID";
	if (c == BLOB_TYPE) return "BLOB";
	if (c == CLOB_TYPE) return "CLOB";
	if (c == BFILE_TYPE) return "BFILE";
	if (c == STRUCT_TYPE) return "STRUCT";
	if (c == REF_TYPE) return "REF";
	if (c == ARRAY_TYPE) return "ARRAY";
	// The N-types reuse the accessor of their plain counterpart. The name test covers the time
	// before initGenerators loads them, when the fields are still null.
	if (c == NCHAR_TYPE || name.equals("oracle.sql.NCHAR")) return "CHAR";
        // NString is read and written through the String accessor here, while typeCode2 gives CHAR
        // for it, so its registered type code and its accessor differ.
        if (c == NSTRING_TYPE || name.equals("oracle.sql.NString")) return "String";
	if (c == NCLOB_TYPE || name.equals("oracle.sql.NCLOB")) return "CLOB";

	// Stream types map to the JDBC stream accessors, so "AsciiStream" gives
	// setAsciiStream/getAsciiStream; StreamUnparser builds both its getter name and its runtime
	// wrapper class name from this suffix.
	if (c == JSClass.AsciiStream_TYPE) return "AsciiStream";
	if (c == JSClass.BinaryStream_TYPE) return "BinaryStream";
	if (c == JSClass.UnicodeStream_TYPE) return "UnicodeStream";
	if (c == NCHAR_ASCII_STREAM_TYPE || name.equals("oracle.sqlj.runtime.NcharAsciiStream")) return "AsciiStream";
	if (c == NCHAR_UNICODE_STREAM_TYPE || name.equals("oracle.sqlj.runtime.NcharUnicodeStream")) return "UnicodeStream";
	
	return "Object";
    }
    



    /**
     * Qualifies the constant name with the class name from Generator.getTypeClass(), so int gives
     * that class name followed by ".INTEGER"; used in the setNull and registerOutParameter calls.
     */
    private static String typeCode(JSClass c) {
	return Generator.getTypeClass() + "." + typeCode2(c);
    }


    /**
     * Returns the name of the type-code constant for a type, parallel to accessorMethod but giving
     * SQL type names: int and Integer give INTEGER, String gives VARCHAR, and BigDecimal gives
     * NUMERIC. Like accessorMethod it compares by reference, also matches the N-types by name, and
     * gives "OTHER" for anything unmatched.
     */
    public static String typeCode2(JSClass c) {
	final String name = c.getName();
	
	if (c == JSClass.boolean_TYPE) return "BIT";
	if (c == JSClass.byte_TYPE) return "TINYINT";
	if (c == JSClass.short_TYPE) return "SMALLINT";
	if (c == JSClass.int_TYPE) return "INTEGER";
	if (c == JSClass.long_TYPE) return "BIGINT";
	if (c == JSClass.float_TYPE) return "REAL";
	if (c == JSClass.double_TYPE) return "DOUBLE";
	
	if (c == JSClass.Boolean_TYPE) return "BIT";
	if (c == JSClass.Byte_TYPE) return "TINYINT";
	if (c == JSClass.Short_TYPE) return "SMALLINT";
	if (c == JSClass.Integer_TYPE) return "INTEGER";
	if (c == JSClass.Long_TYPE) return "BIGINT";
	if (c == JSClass.Float_TYPE) return "REAL";
	if (c == JSClass.Double_TYPE) return "DOUBLE";
	
	if (c == JSClass.String_TYPE) return "VARCHAR";
	if (c == JSClass.bytearray_TYPE) return "VARBINARY";
	if (c == JSClass.Date_TYPE) return "DATE";
	if (c == JSClass.Time_TYPE) return "TIME";
	if (c == JSClass.Timestamp_TYPE) return "TIMESTAMP";
	if (c == JSClass.BigDecimal_TYPE) return "NUMERIC";
	if (c == JSClass.ResultSet_TYPE) return "CURSOR";
	if (c == JSClass.ResultSetIterator_TYPE) return "CURSOR";

	// SQLJ-only types
	if (c == NUMBER_TYPE) return "NUMBER";
	if (c == CHAR_TYPE) return "CHAR";
	if (c == RAW_TYPE) return "RAW";
	if (c == DATE_TYPE) return "DATE";
	if (c == ROWID_TYPE) return "ROWID";
	if (c == BLOB_TYPE) return "BLOB";
	if (c == CLOB_TYPE) return "CLOB";
	if (c == BFILE_TYPE) return "BFILE";
	if (c == STRUCT_TYPE) return "STRUCT";
	if (c == REF_TYPE) return "REF";
	if (c == ARRAY_TYPE) return "ARRAY";
	if (c == NCHAR_TYPE || name.equals("oracle.sql.NCHAR")) return "CHAR";
        if (c == NSTRING_TYPE || name.equals("oracle.sql.NString")) return "CHAR";
	if (c == NCLOB_TYPE || name.equals("oracle.sql.NCLOB")) return "CLOB";

	// Streams are registered as long types: the ASCII, Unicode and both N-streams give
	// LONGVARCHAR, and the binary stream gives LONGVARBINARY.
	if (c == JSClass.AsciiStream_TYPE) return "LONGVARCHAR";
	if (c == JSClass.BinaryStream_TYPE) return "LONGVARBINARY";
	if (c == JSClass.UnicodeStream_TYPE) return "LONGVARCHAR";
	if (c == NCHAR_ASCII_STREAM_TYPE || name.equals("oracle.sqlj.runtime.NcharAsciiStream")) return "LONGVARCHAR";
	if (c == NCHAR_UNICODE_STREAM_TYPE || name.equals("oracle.sqlj.runtime.NcharUnicodeStream")) return "LONGVARCHAR";
	
	if (c == JSClass.AsciiStream_TYPE) return "AsciiStream";
	if (c == JSClass.BinaryStream_TYPE) return "BinaryStream";
	if (c == JSClass.UnicodeStream_TYPE) return "UnicodeStream";
	
	return "OTHER";
    }


    /**
     * Fills generators with the built-in unparsers, then probes the optional classes in three
     * separate try blocks, so a class missing in one block does not stop the others. getUnparser
     * calls this whenever the table is null.
     */
    private static void initGenerators() {
	generators = new Hashtable();
	// The invalid type gets an unparser that emits a throwing statement instead of failing during
	// generation.
	generators.put(JSClass.invalid_TYPE,
			new InvalidUnparser(JSClass.invalid_TYPE));
	generators.put(JSClass.boolean_TYPE,
			new SimpleUnparser(JSClass.boolean_TYPE));
	generators.put(JSClass.byte_TYPE,
			new SimpleUnparser(JSClass.byte_TYPE));
	generators.put(JSClass.short_TYPE,
			new SimpleUnparser(JSClass.short_TYPE));
	generators.put(JSClass.int_TYPE,
			new SimpleUnparser(JSClass.int_TYPE));
	generators.put(JSClass.long_TYPE,
			new SimpleUnparser(JSClass.long_TYPE));
	generators.put(JSClass.float_TYPE,
			new SimpleUnparser(JSClass.float_TYPE));
	generators.put(JSClass.double_TYPE,
			new SimpleUnparser(JSClass.double_TYPE));
	// Wrapper types use PrimObjectUnparser so that a null reference becomes setNull and SQL NULL
	// comes back as null. Primitives use SimpleUnparser, which throws SQLNullException on NULL.
	generators.put(JSClass.Boolean_TYPE,
			new PrimObjectUnparser(JSClass.Boolean_TYPE));
	generators.put(JSClass.Byte_TYPE,
			new PrimObjectUnparser(JSClass.Byte_TYPE));
	generators.put(JSClass.Short_TYPE,
			new PrimObjectUnparser(JSClass.Short_TYPE));
	generators.put(JSClass.Integer_TYPE,
			new PrimObjectUnparser(JSClass.Integer_TYPE));
	generators.put(JSClass.Long_TYPE,
			new PrimObjectUnparser(JSClass.Long_TYPE));
	generators.put(JSClass.Float_TYPE,
			new PrimObjectUnparser(JSClass.Float_TYPE));
	generators.put(JSClass.Double_TYPE,
			new PrimObjectUnparser(JSClass.Double_TYPE));
	// Object, String, byte[], the date and time types and the result set type are bound and read
	// with plain set/get calls and no null or wasNull check.
	generators.put(JSClass.Object_TYPE,
			new ObjectUnparser(JSClass.Object_TYPE));
	generators.put(JSClass.String_TYPE,
			new ObjectUnparser(JSClass.String_TYPE));
	generators.put(JSClass.bytearray_TYPE,
			new ObjectUnparser(JSClass.bytearray_TYPE));
	generators.put(JSClass.Time_TYPE,
			new ObjectUnparser(JSClass.Time_TYPE));
	generators.put(JSClass.Timestamp_TYPE,
			new ObjectUnparser(JSClass.Timestamp_TYPE));
	generators.put(JSClass.Date_TYPE,
			new ObjectUnparser(JSClass.Date_TYPE));
	// BigDecimal has its own unparser because its getter appends a second argument 0 when
	// Generator.genericJdbcOnly() is true.
	generators.put(JSClass.BigDecimal_TYPE,
			new BigDecimalUnparser());
	generators.put(JSClass.ResultSet_TYPE,
			new ObjectUnparser(JSClass.ResultSet_TYPE));

	// SQLJ-only types
	generators.put(NUMBER_TYPE, new ObjectUnparser(NUMBER_TYPE));
	generators.put(CHAR_TYPE, new ObjectUnparser(CHAR_TYPE));
	generators.put(RAW_TYPE, new ObjectUnparser(RAW_TYPE));
	generators.put(DATE_TYPE, new ObjectUnparser(DATE_TYPE));
	generators.put(ROWID_TYPE, new ObjectUnparser(ROWID_TYPE));
	generators.put(BLOB_TYPE, new ObjectUnparser(BLOB_TYPE));
	generators.put(CLOB_TYPE, new ObjectUnparser(CLOB_TYPE));
	generators.put(BFILE_TYPE, new ObjectUnparser(BFILE_TYPE));
	generators.put(STRUCT_TYPE, new ObjectUnparser(STRUCT_TYPE));
	generators.put(REF_TYPE, new ObjectUnparser(REF_TYPE));
	generators.put(ARRAY_TYPE, new ObjectUnparser(ARRAY_TYPE));
	
	generators.put(JSClass.AsciiStream_TYPE,
			new StreamUnparser(JSClass.AsciiStream_TYPE));
	generators.put(JSClass.BinaryStream_TYPE,
			new StreamUnparser(JSClass.BinaryStream_TYPE));
	generators.put(JSClass.UnicodeStream_TYPE,
			new StreamUnparser(JSClass.UnicodeStream_TYPE));
	
	// One shared CustomDatumUnparser serves every CustomDatum class; getUnparser reaches it
	// through the supertype test.
	generators.put(CustomDatum_TYPE,
			new CustomDatumUnparser());

	// try to enter the optional types
	try {
	    // A missing class leaves ORAData_TYPE null, which turns off the ORAData branch in
	    // getUnparser.
	    ORAData_TYPE = 
		JSClass.reflectSystemClass(Class.forName("oracle.sql.ORAData"));
	    generators.put(ORAData_TYPE, new ORADataUnparser());
	} catch (ClassNotFoundException e) { };
	
	// This block runs only when JavaVersion.isJava20() is true; otherwise SQLData_TYPE and the
	// java.sql interface fields stay null, and SQLData classes fall to the later branches of
	// getUnparser. SQLData_TYPE itself gets no entry because SQLData classes receive per-type
	// unparsers in getUnparser.
	if (JavaVersion.isJava20()) try {
	    SQLData_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.SQLData"));
	    Struct_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.Struct"));
	    Array_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.Array"));
	    Ref_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.Ref"));
	    Blob_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.Blob"));
	    Clob_TYPE = JSClass.reflectSystemClass(Class.forName("java.sql.Clob"));
	
	    generators.put(Struct_TYPE, new ObjectUnparser(Struct_TYPE));
	    generators.put(Array_TYPE, new ObjectUnparser(Array_TYPE));
	    generators.put(Ref_TYPE, new ObjectUnparser(Ref_TYPE));
	    generators.put(Blob_TYPE, new ObjectUnparser(Blob_TYPE));
	    generators.put(Clob_TYPE, new ObjectUnparser(Clob_TYPE));
	} catch (ClassNotFoundException e) { };

        // All five classes are loaded before any is registered, so if one is missing none of them
        // is registered, though the fields assigned before the failure keep their values.
        try {
          NCHAR_TYPE = 
            JSClass.reflectSystemClass(Class.forName("oracle.sql.NCHAR"));
          NCLOB_TYPE = 
            JSClass.reflectSystemClass(Class.forName("oracle.sql.NCLOB"));
          NSTRING_TYPE = 
            JSClass.reflectSystemClass(Class.forName("oracle.sql.NString"));
          NCHAR_ASCII_STREAM_TYPE = 
            JSClass.reflectSystemClass(Class.forName("oracle.sqlj.runtime.NcharAsciiStream"));
          NCHAR_UNICODE_STREAM_TYPE = 
            JSClass.reflectSystemClass(Class.forName("oracle.sqlj.runtime.NcharUnicodeStream"));

          // NCHAR and NCLOB use object unparsers that rewrap the fetched value, NString binds
          // through setString, and the N-streams use the stream variant. All of them emit a
          // setFormOfUse call through alwaysRegisterer.
          generators.put(NCHAR_TYPE,
	                 new NCharObjectUnparser(NCHAR_TYPE));
          generators.put(NCLOB_TYPE,
	                 new NCharObjectUnparser(NCLOB_TYPE));
          generators.put(NSTRING_TYPE,
	                 new NStringUnparser(NSTRING_TYPE));
          generators.put(NCHAR_ASCII_STREAM_TYPE,
                         new NcharStreamUnparser(NCHAR_ASCII_STREAM_TYPE));
          generators.put(NCHAR_UNICODE_STREAM_TYPE,
                         new NcharStreamUnparser(NCHAR_UNICODE_STREAM_TYPE));

          // enter generators by class name also, so that getUnparser()
          // can find them by name

          generators.put(NCHAR_TYPE.getName(),
                         generators.get(NCHAR_TYPE));
          generators.put(NCLOB_TYPE.getName(),
                         generators.get(NCLOB_TYPE));
          generators.put(NSTRING_TYPE.getName(),
	                 generators.get(NSTRING_TYPE));
          generators.put(NCHAR_ASCII_STREAM_TYPE.getName(),
                         generators.get(NCHAR_ASCII_STREAM_TYPE));
          generators.put(NCHAR_UNICODE_STREAM_TYPE.getName(),
                         generators.get(NCHAR_UNICODE_STREAM_TYPE));
        } catch (ClassNotFoundException e) { };

        // add unparsers for serializable objects and corresponding types codes
        generators.put(new Integer(-2)/* OracleTypes.RAW */, new SerializationUnparser(-2));
        // Integer keys keep these two entries apart from the type keys. getSerializableUnparser
        // fetches them by code (-2 for RAW, 2004 for BLOB), and the SerializationUnparser
        // constructor accepts no other codes.
        generators.put(new Integer(2004)/* Types.BLOB */, new SerializationUnparser(2004));
    }



    // returns (name + " __sJtmp")
    private static String temp(JSClass c) {
	// Emits only a declaration prefix, the printed class name followed by __sJtmp; the caller
	// appends the initializer, and the generated code then refers to __sJtmp by that fixed name.
	return CGExpr.printClass(c) + " __sJtmp";
    }



    // loads a class, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className) {
	// Converts the checked ClassNotFoundException into an Error, which lets the static field
	// initializers above call this method; the original message is kept.
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }












    // Unparsers /////////////////////////////////////////////////////////////////////
    static class SimpleUnparser implements Unparser {

	SimpleUnparser(JSClass type) { this.m_t = type; }
	/**
	 * The Java type this unparser was built for; every generated method name and type code is
	 * derived from it through accessorMethod or typeCode.
	 */
	protected JSClass m_t;

	/**
	 * Emits a single set call: stmt "ps", index "1" and an int value "x" give "ps.setInt(1,x);".
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return stmt.toString() + ".set" + accessorMethod(m_t)
		+ "(" + index.toString() + "," + value.toString() + ");";
	}


	/**
	 * Reads into a primitive location and then checks wasNull, because a primitive cannot hold
	 * NULL. For int it emits "x = ps.getInt(1); if (ps.wasNull()) throw new
	 * sqlj.runtime.SQLNullException();". The wasNull call must follow the get, because JDBC
	 * reports on the last column read.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return loc.getLocation() + " = " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + ")" + ";"
	      + " if (" + stmt.toString() + ".wasNull()) "
	      + "throw new sqlj.runtime.SQLNullException();";
	}


	/**
	 * Works like getter for a return value: the value goes into the local __sJtmp so that wasNull
	 * can be checked before it is returned.
	 */
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return temp(m_t) + " = " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + ")" + ";\n    "
	      + "if (" + stmt.toString() + ".wasNull()) "
	      + "throw new sqlj.runtime.SQLNullException();"
	      + " else return __sJtmp;";
	}


	/**
	 * Emits registerOutParameter with the type code of the type argument, not of m_t. A nonzero
	 * size appends ",0,size", so int with size 10 gives the INTEGER constant followed by ",0,10";
	 * size 0 leaves out the extra arguments.
	 */
	public String registerer(CGExpr stmt, CGExpr index, 
				 JSClass type, int size, String tm) {
	    return stmt.toString() + ".registerOutParameter" + "("
		+ index.toString() + "," + typeCode(type) 
		+ (size == 0 ? "" : (",0," + size))
		+ ");";
	}

	/**
	 * Null means no extra statement is needed for this type; the N-type unparsers override this to
	 * emit setFormOfUse.
	 */
	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
	    return null;
	}
    }


    // internal types only supported in SQLJ
    static class NStringUnparser extends SimpleUnparser {

	NStringUnparser(JSClass type) { super(type); }

	/**
	 * Binds by calling toString() on the value and passing the result to setString.
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return stmt.toString() + ".setString(" + index.toString()
                + ","
                + value.toString() + ".toString());";
	}

	/**
	 * Reads the column with getString and passes the result to a constructor of m_t's class.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return loc.getLocation() + " = new " 
                + CGExpr.printClass(m_t)
                + "("
                + stmt.toString()
	        + ".getString"
	        + "(" + index + ")" 
                + ");";
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return "return new " 
                + CGExpr.printClass(m_t)
                + "("
                + stmt.toString()
	        + ".getString"
	        + "(" + index + ")" 
                + ");";
	}

	/**
	 * Marks the same parameter index with form 2, labelled FORM_NCHAR in the emitted inline
	 * comment; this is emitted for every NString parameter.
	 */
	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
            return stmt.toString()
                + ".setFormOfUse("
                + index.toString()
                + ",(short)2" 
                + "/*oracle.jdbc.OraclePreparedStatement.FORM_NCHAR*/" 
	        + ");";
	}

    }

    /**
     * Handles reference types; unlike SimpleUnparser it emits no wasNull check, so a NULL column
     * is left to whatever the get call returns.
     */
    static class ObjectUnparser extends SimpleUnparser {

	ObjectUnparser(JSClass type) { super(type); }

	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return stmt.toString() + ".set" + accessorMethod(m_t)
		+ "(" + index.toString() + "," 
		+ value.toString() + ");";
	}

	/**
	 * For String this gives "s = ps.getString(1);".
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return loc.getLocation() + " = " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + ");";
	}

	/**
	 * Returns the get call directly, as in "return ps.getString(1);", so no temp is needed.
	 */
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return "return " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + ");";
	}
    }

    /**
     * Appends ",0" to getBigDecimal only when Generator.genericJdbcOnly() is true, giving "return
     * ps.getBigDecimal(1,0);"; otherwise the calls match ObjectUnparser.
     */
    static class BigDecimalUnparser extends ObjectUnparser {

	BigDecimalUnparser() {
	    super(JSClass.BigDecimal_TYPE);
	}

	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return loc.getLocation() + " = " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + (Generator.genericJdbcOnly() ? ",0" : "") + ");";
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return "return " + stmt.toString()
	      + ".get" + accessorMethod(m_t) + "(" + index + (Generator.genericJdbcOnly() ? ",0" : "") + ");";
	}

    }

    // internal types only supported in SQLJ
    static class NCharObjectUnparser extends ObjectUnparser {
	NCharObjectUnparser(JSClass type) { super(type); }

	/**
	 * Reads through the accessor of the plain counterpart (CHAR or CLOB) and wraps the result in a
	 * new instance of m_t, so an NCHAR location gets a new NCHAR built from ps.getCHAR(1).
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return loc.getLocation() + " = new " 
                + CGExpr.printClass(m_t)
                + "("
                + stmt.toString()
	        + ".get"
                + accessorMethod(m_t)
	        + "(" + index + ")" 
                + ");";
	}
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return "return new " 
                + CGExpr.printClass(m_t)
                + "("
                + stmt.toString()
	        + ".get"
                + accessorMethod(m_t)
	        + "(" + index + ")" 
                + ");";
	}
	/**
	 * Emits the same FORM_NCHAR marking as NStringUnparser, for every NCHAR or NCLOB parameter.
	 */
	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type)
	{
            return stmt.toString()
                + ".setFormOfUse("
                + index.toString()
                + ",(short)2" 
                + "/*oracle.jdbc.OraclePreparedStatement.FORM_NCHAR*/" 
	        + ");";
	}

    }

    /**
     * Handles the wrapper classes through the primitive accessor and maps null to SQL NULL in both
     * directions.
     */
    static class PrimObjectUnparser extends SimpleUnparser {

	PrimObjectUnparser(JSClass type) { super(type); }

	/**
	 * An Integer value v at index 1 gives "if (v == null) ps.setNull(1,<type class>.INTEGER); else
	 * ps.setInt(1,v.intValue());". The unwrap method is the accessor in lower case plus Value,
	 * which matches every wrapper handled here.
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return "if (" + value.toString() + " == null) "
	    /* . generate a setNull() with the given type code */
	      + stmt.toString() + ".setNull(" 
	      + index.toString() + "," 
	      + typeCode(m_t) + ");"
	    /* or, if the value is non-null, a simple setter() */
	      + " else " + stmt.toString()
		+ ".set" + accessorMethod(m_t)
		+ "(" + index.toString() + "," 
		+ value.toString() + "." 
		+ accessorMethod(m_t).toLowerCase()
		+ "Value());";
	}

	/**
	 * The wrapper is constructed before wasNull is checked, so a NULL column first yields a
	 * wrapper around the value JDBC returns for NULL, which is then replaced by null.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    String am = accessorMethod(m_t);
	    // The accessor suffix for Integer is "Int", but the class to construct is Integer; every
	    // other wrapper's name equals its suffix.
	    if (am.equals("Int"))
		am = "Integer";
	    // first assign as primitive type
	    // and then assign NULL to the object type in case the
	    // result is NULL
	    return loc.getLocation() + " = "
		     + "new " + am
		     + "(" + stmt.toString()
		     + ".get" + accessorMethod(m_t)
		     + "(" + index + ")); "
		   + "if ("
		     + stmt.toString() + ".wasNull()) "
		   + loc.getLocation() + " = null;";
	}

	/**
	 * Follows the same steps into the local __sJtmp, which is set to null on wasNull before the
	 * return.
	 */
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr tm) {
	    String am = accessorMethod(m_t);
	    if (am.equals("Int"))
		am = "Integer";
	    // first assign to primitive dummy and then assign NULL to
	    // the object if the return value is NULL
	    return temp(m_t) + " = "
	      + "new " + am
	      + "(" + stmt.toString()
	      + ".get" + accessorMethod(m_t)
	      + "(" + index + "));\n    "
	      + "if (" + stmt.toString() + ".wasNull()) __sJtmp = null; "
	      + "return __sJtmp;";
	}

    }

    /**
     * Binds and reads stream host types through the sqlj.runtime stream wrappers, which carry both
     * the stream and its length for the set call.
     */
    static class StreamUnparser extends SimpleUnparser {

	StreamUnparser(JSClass type) { super(type); }

	/**
	 * This initializer runs after the superclass constructor has set m_t, so it holds a name such
	 * as "getAsciiStream".
	 */
	private String m_streamGetter = "get" + accessorMethod(m_t);
	
	/**
	 * A null value gives setNull with the long type code. Otherwise the stream and its length are
	 * taken from the wrapper, as in "ps.setAsciiStream(1,s.getInputStream(),s.getLength());".
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return "if (" + value.toString() + " == null) "
	    /* . generate a setNull() with the given type code */
	      + stmt.toString() + ".setNull(" 
	      + index.toString() + "," 
	      + typeCode(m_t) + ");"
	    /* or, if the value is non-null, a simple setter() */
	      + " else " + stmt.toString()
		+ ".set" + accessorMethod(m_t)
		+ "(" + index.toString() + "," + value.toString() + ".getInputStream()" + ","
                + value.toString() + ".getLength()" + ");";
	}

	/**
	 * Reads the raw InputStream into a block-local __sJis and wraps it in sqlj.runtime plus the
	 * suffix, such as sqlj.runtime.AsciiStream. A null stream or a wasNull result gives null
	 * instead. The braces keep __sJis local, so several getters can sit in one generated method.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    String streamType = "sqlj.runtime." + accessorMethod(m_t);
	    return "{ "
	      + "java.io.InputStream __sJis = " + stmt.toString() + "." 
	                   + m_streamGetter + "(" + index + "); "
	      + loc.getLocation() + " = (__sJis==null || "
                          + stmt.toString() + ".wasNull()) ? null : "
	          + "new " + streamType + "(__sJis); }";
	}

	/**
	 * No braces here, because the return ends the code; the declaration of __sJis therefore lands
	 * in the caller's scope.
	 */
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr tm) {
	    String streamType = "sqlj.runtime." + accessorMethod(m_t);
	    return "java.io.InputStream __sJis = " + stmt.toString() + "." 
	                         + m_streamGetter + "(" + index + ");\n    "
	      + "return (__sJis==null || "
                        + stmt.toString() + ".wasNull()) ? null : "
	          + "new " + streamType + "(__sJis);";
	}
    }

    // internal types only supported in SQLJ
    static class NcharStreamUnparser extends StreamUnparser {
	NcharStreamUnparser(JSClass type) { super(type); }

	/**
	 * Works like StreamUnparser but wraps in oracle.sqlj.runtime.Nchar plus the suffix, such as
	 * NcharAsciiStream, so the fetched value keeps its N-type.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    String streamType = "oracle.sqlj.runtime.Nchar" + accessorMethod(m_t);
	    return "{ "
	      + "java.io.InputStream __sJis = " + stmt.toString() + "." 
	                   + "get" + accessorMethod(m_t) + "(" + index + "); "
	      + loc.getLocation() + " = (__sJis==null || "
                          + stmt.toString() + ".wasNull()) ? null : "
	          + "new " + streamType + "(__sJis); }";
	}
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr tm) {
	    String streamType = "oracle.sqlj.runtime.Nchar" + accessorMethod(m_t);
	    return "java.io.InputStream __sJis = " + stmt.toString() + "." 
	                         + "get" + accessorMethod(m_t) + "(" + index + ");\n    "
	      + "return (__sJis==null || "
                        + stmt.toString() + ".wasNull()) ? null : "
	          + "new " + streamType + "(__sJis);";
	}
	/**
	 * Marks the stream parameter FORM_NCHAR like the other N-type unparsers.
	 */
	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type)
	{
            return stmt.toString()
                + ".setFormOfUse("
                + index.toString()
                + ",(short)2" 
                + "/*oracle.jdbc.OraclePreparedStatement.FORM_NCHAR*/" 
	        + ");";
	}

    }

    /**
     * Handles every iterator class: it binds and reads through the Cursor accessor of the base
     * iterator type, while m_iter_type holds the concrete class to construct.
     */
    static class IteratorUnparser implements Unparser {

	IteratorUnparser(JSClass type) {
	    m_iter_type = type;
	    // Fixed to the base iterator type, so accessorMethod gives "Cursor" and typeCode gives
	    // CURSOR whatever the concrete class is.
	    m_t = JSClass.ResultSetIterator_TYPE;
        }

	private JSClass m_iter_type;
	private JSClass m_t;

	/**
	 * Binds the iterator by its underlying result set, as in "ps.setCursor(1,it.getResultSet());".
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return stmt.toString() + ".set" + accessorMethod(m_t)
		+ "(" + index.toString() + "," 
		+ value.toString() + ".getResultSet());";
	}

	/**
	 * Wraps the fetched cursor twice: first in the class named by Generator.RT_RESULT_SET, then in
	 * the iterator class. The two base iterator names are replaced by their sqlj.runtime.ref
	 * implementation class names, and any other iterator class is constructed by its own name.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    String klasse = CGExpr.printClass(m_iter_type);
            if (klasse.equals("sqlj.runtime.ResultSetIterator"))
	      klasse = "sqlj.runtime.ref.ResultSetIterImpl";
            else if (klasse.equals("sqlj.runtime.ScrollableResultSetIterator"))
	      klasse = "sqlj.runtime.ref.ScrollableResultSetIterImpl";
            String rtrsClass = CGExpr.printClass(Generator.RT_RESULT_SET);
	    return loc.toString() + " = " + "new " + klasse 
                + "(new "
                + rtrsClass
                + "("
                + stmt.toString() + ".get" + accessorMethod(m_t) + "(" + index + ")"
	      + ")" 
                + ");";
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    String klasse = CGExpr.printClass(m_iter_type);
            if (klasse.equals("sqlj.runtime.ResultSetIterator"))
	      klasse = "sqlj.runtime.ref.ResultSetIterImpl";
            else if (klasse.equals("sqlj.runtime.ScrollableResultSetIterator"))
	      klasse = "sqlj.runtime.ref.ScrollableResultSetIterImpl";
            String rtrsClass = CGExpr.printClass(Generator.RT_RESULT_SET);
	    return "return " + "new "
                + klasse 
                + "(" + "new "
	        + rtrsClass
	        + "(" + stmt.toString() 
                + ".get" + accessorMethod(m_t) + "(" + index + ")"
	      + ")"
                + ")"
                + ";";
	}

	/**
	 * Ignores size and the type argument and always registers the CURSOR code.
	 */
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
	    return stmt.toString() + ".registerOutParameter" + "("
		+ index.toString() + "," + typeCode(m_t) + ");";
	}

	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
	    return null;
	}
    }

    /**
     * Binds CustomDatum classes through setCustomDatum/getCustomDatum. The code, name and factory
     * fields describe the last type passed to initType, so each public method calls initType first
     * and reads the fields only afterwards. One instance is shared by all CustomDatum types.
     */
    static class CustomDatumUnparser implements Unparser {
	private int code;
	private String name;
	private String factory;

	/**
	 * With a SQL name this gives "if (v==null) ps.setNull(1,<code>,<quoted name>); else
	 * ps.setCustomDatum(1,v);"; with no name the setNull call has only the index and the code.
	 */
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    initType(value.getTypeClass());
	    return "if (" + value.toString() + "==null) "
	      + stmt.toString() + ".setNull(" 
	      + index.toString() + "," + code 
	      + ((name == null) ? "" : ("," + CGExpr.stringify(name))) 
	      + ");"
 	      + " else " + stmt.toString()
	      + ".setCustomDatum(" + index.toString() + "," + value.toString()
	      + ");";
	}

	/**
	 * The factory call is made on the location's declared type, as in "x =
	 * (T)ps.getCustomDatum(1,T.getFactory());" when T declares getFactory.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    initType(loc.getTypeClass());
	    return loc.getLocation() + " = ("+ loc.getType() + ")" + stmt.toString()
	      + ".getCustomDatum(" + index + "," + loc.getType() + "." + factory + "());";
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    initType(type);
	    return "return (" + CGExpr.printClass(type) + ")" + stmt.toString()
	      + ".getCustomDatum(" + index + "," + CGExpr.printClass(type) + "." + factory + "());";
	}
	
	/**
	 * A SQL name replaces the size arguments; without one, a nonzero size adds ",0,size" as in
	 * SimpleUnparser.
	 */
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
	    initType(type);
	    if (name == null) {
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + code
		    + ((size == 0) ? "" : (",0," + size))
		    + ");";
	    } else {
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + code 
		    + "," + CGExpr.stringify(name)
		    + ");";
	    }
	}

	/**
	 * Resets the three fields before probing, so a failed probe cannot leave values from the
	 * previous type. The defaults are code 0, no name and the factory getCustomDatumFactory.
	 */
	private void initType(JSClass type) {
	    code = 0;
	    name = null;
	    factory = "getCustomDatumFactory";
    
	    try {
		// A resolvable no-argument getFactory method is preferred; an exception during resolution
		// keeps the default.
		JSMethod m = type.resolveMethod("getFactory", new JSClass[0]);
		if (m != null)
		    factory = "getFactory";
	    } catch (Exception e) { };
      
	    // get the type code
	    try {
		// Reads the static _SQL_TYPECODE value of the class; any failure, including a missing
		// field or a value that is not an Integer, goes to the catch and leaves code 0.
		JSField type_f = type.getField("_SQL_TYPECODE");
		code = ((Integer)type_f.get()).intValue();

		// for these type codes, also get the SQL name
		if ((code == 2002) ||
		    (code == 2003) ||
		    (code == 2006)) {
		    // Three codes (2002, 2003, 2006) also need a SQL name, read from _SQL_NAME, or from
		    // _SQL_BASETYPE for 2006. If that read fails, code keeps its value and name stays
		    // null.
		    String f_name = "_SQL_NAME";
		    if (code == 2006) f_name = "_SQL_BASETYPE";
		    type_f = type.getField(f_name);
		    name = (String)type_f.get();
		}
	
	    } catch (Throwable e) {
		// Reports to standard output and carries on, so generation continues with whatever values
		// were set.
		System.out.println	// should not occur
		    ("Internal Error: "+
		     "Unable to determine custom datum values for " + type +
		     ". Should not occur. Please notify.");
	    }
	}

	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type)
	{
	    return null;
	}
    }

    /**
     * Has the same structure as CustomDatumUnparser but for ORAData classes, using
     * setORAData/getORAData; the default factory is getFactory, and getORADataFactory is preferred
     * when it resolves.
     */
    static class ORADataUnparser implements Unparser {
	private int code;
	private String name;
	private String factory;

	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    initType(value.getTypeClass());
	    return "if (" + value.toString() + "==null) "
	      + stmt.toString() + ".setNull(" 
	      + index.toString() + "," + code 
	      + ((name == null) ? "" : ("," + CGExpr.stringify(name))) 
	      + ");"
 	      + " else " + stmt.toString()
	      + ".setORAData(" + index.toString() + "," + value.toString()
	      + ");";
	}

	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    initType(loc.getTypeClass());
	    return loc.getLocation() + " = ("+ loc.getType() + ")" + stmt.toString()
	      + ".getORAData(" + index + "," + loc.getType() + "." + factory + "());";
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    initType(type);
	    return "return (" + CGExpr.printClass(type) + ")" + stmt.toString()
	      + ".getORAData(" + index + "," + CGExpr.printClass(type) + "." + factory + "());";
	}
	
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
	    initType(type);
	    if (name == null) {
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + code
		    + ((size == 0) ? "" : (",0," + size))
		    + ");";
	    } else {
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + code 
		    + "," + CGExpr.stringify(name)
		    + ");";
	    }
	}

	/**
	 * Mirrors CustomDatumUnparser.initType with the ORAData factory names; the fields are reset
	 * first for the same reason.
	 */
	private void initType(JSClass type) {
	    code = 0;
	    name = null;
	    factory = "getFactory";
    
	    try {
		JSMethod m = type.resolveMethod("getORADataFactory", new JSClass[0]);
		if (m != null)
		    factory = "getORADataFactory";
	    } catch (Exception e) { };
      
	    // get the type code
	    try {
		JSField type_f = type.getField("_SQL_TYPECODE");
		code = ((Integer)type_f.get()).intValue();

		// for these type codes, also get the SQL name
		if ((code == 2002) ||
		    (code == 2003) ||
		    (code == 2006)) {
		    String f_name = "_SQL_NAME";
		    if (code == 2006) f_name = "_SQL_BASETYPE";
		    type_f = type.getField(f_name);
		    name = (String)type_f.get();
		}
	    } catch (Throwable e) {
		System.out.println("Unable to determine custom datum values for " + type);
	    }
	}

	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type)
	{
	    return null;
	}
    }

    /**
     * Handles one SQLData class: the value goes unchanged to setObject and is read with getObject
     * and a type map that tells JDBC which Java class to build.
     */
    static class SQLDataUnparser extends SimpleUnparser {
	private String name;

	/**
	 * Reads the class's static _SQL_NAME once; any failure leaves name null, which only becomes an
	 * error later when no type map is available.
	 */
	SQLDataUnparser(JSClass type) {
	    super(type);
      
	    // is there a SQL_NAME?
	    try {
		JSField type_f = type.getField("_SQL_NAME");
		name = (String) type_f.get();
	    } catch (Throwable any) { };
	}
	
	public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    return stmt.toString() + ".setObject(" + index.toString() + "," 
		+ value.toString() + ");";
	}
	
	/**
	 * With no type map expression, it emits a block that builds a one-entry Hashtable from the
	 * quoted SQL name to T.class and passes it to getObject; with one, it passes the given map.
	 * With neither a map nor a name, generation fails with IllegalArgumentException.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    String type = CGExpr.printClass(m_t);

	    if (typeMap == null) {
		if (name == null) 
		    throw new IllegalArgumentException
		    ("The SQLData type " + CGExpr.printClass(m_t) +
		     " must either be mentioned in a type map, "+
		     "or it must contain a _SQL_NAME field.");

		return "{ java.util.Hashtable __sJT_ht = new java.util.Hashtable(1);"
		  + "__sJT_ht.put(" + CGExpr.stringify(name) + "," + type + ".class); "
		  + loc.getLocation() + " = (" + type + ")" 
		  + stmt.toString() + ".getObject(" + index + ",__sJT_ht); }";
	    } else {
		return loc.getLocation() + " = (" + type + ")" 
		  + stmt.toString() + ".getObject(" + index + ","
		  + typeMap.toString() + ");";
	    }
	}

	/**
	 * Makes the same choice as getter, but the cast uses the type argument while the error message
	 * names m_t. The statements are not braced, so __sJT_ht lands in the caller's scope.
	 */
	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    String ty = CGExpr.printClass(type);
	    if (typeMap == null) {
		if (name == null) 
		    throw new IllegalArgumentException
		    ("The SQLData type " + CGExpr.printClass(m_t) +
		     " must either be mentioned in a type map, "+
		     "or it must contain a _SQL_NAME field.");

		return "java.util.Hashtable __sJT_ht = new java.util.Hashtable(1);\n    "
		  + "__sJT_ht.put(" + CGExpr.stringify(name) + "," + ty + ".class);\n    "
		  + "return (" + ty + ")" 
		  + stmt.toString() + ".getObject(" + index + ",__sJT_ht);";
	    } else {
		return "return (" + ty + ")" + stmt.toString() 
		  + ".getObject(" + index + ","
		  + typeMap.toString() + ");";
	    }
	}

	/**
	 * Registers with the STRUCT constant of the class named by Generator.TYPES, taking the SQL
	 * type name from tm when present and from _SQL_NAME otherwise; size is ignored.
	 */
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
            String oracleTypes = CGExpr.printClass(Generator.TYPES);
	    if (tm == null) {
		if (name == null) 
		    throw new IllegalArgumentException
			("The SQLData type " + CGExpr.printClass(m_t) +
			 " must either be mentioned in a type map, "+
			 "or it must contain a _SQL_NAME field.");
		
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + oracleTypes + ".STRUCT" +","
		    + CGExpr.stringify(name) + ");";
	    } else {
		return stmt.toString() + ".registerOutParameter" + "("
		    + index.toString() + "," + oracleTypes + ".STRUCT" +","
		    + CGExpr.stringify(tm) + ");";
	    }
	}
    }


    // read and write serializable object to BLOB or RAW
    static class SerializationUnparser implements Unparser {

	/**
	 * Accepts only -2 (RAW) and 2004 (BLOB), the two codes initGenerators passes; any other code
	 * throws at construction.
	 */
	SerializationUnparser(int typecode) {
	    if ((typecode != -2 /* OracleTypes.RAW */) &&
		(typecode != 2004 /* Types.BLOB */))
		throw new IllegalArgumentException
		    ("SerializationUnparser: illegal typecode " + typecode +
		     " - should not occur. Please notify.");
	    
	    m_isRAW = (typecode == -2 /* OracleTypes.RAW */);
	    m_typeCode = typecode;
	}
	
	/**
	 * True for RAW, which selects byte-array binding and getBytes reads; false means BLOB, which
	 * selects stream binding and getBLOB reads.
	 */
	private boolean  m_isRAW;
	private int m_typeCode;

	/**
	 * Emits code that serializes the value with ObjectOutputStream into a byte array and binds it;
	 * a null value is bound with setNull and the stored type code. Any serialization exception
	 * becomes a SQLException in the generated code.
	 */
	public String setter (CGExpr stmt, CGExpr index, CGExpr value) {
	    String res = "";
	    res += "if (" + value.toString() + "==null) { ";
	    res += stmt.toString() + ".setNull(" + index.toString() + 
		              "," + m_typeCode + ");\n} else {";
	    res += "  byte[] __SJ_ba;\n";
	    res += "  try { java.io.ByteArrayOutputStream __SJos = new java.io.ByteArrayOutputStream(); \n";
	    res += "    java.io.ObjectOutputStream __SJoos = new java.io.ObjectOutputStream(__SJos);\n";
	    res += "    __SJoos.writeObject(" + value.toString() + "); __SJoos.close();\n";
	    res += "    __SJ_ba = __SJos.toByteArray();\n";
	    res += "  } catch (Exception __SJe) { throw new java.sql.SQLException(__SJe.toString()); }\n";
	    // RAW binds the bytes directly; BLOB binds a ByteArrayInputStream over the array with
	    // __SJ_ba.length as the length.
	    if (m_isRAW) {
		res += "  " + stmt.toString() + ".setBytes(" + index.toString() + ",__SJ_ba);";
	    } else {
		res += "  " + stmt.toString() + ".setBinaryStream(" + index.toString() + 
		    ",new java.io.ByteArrayInputStream(__SJ_ba), __SJ_ba.length);";
            }
	    res += "}";
	    return res;
	}

	/**
	 * Builds the read code for both getter and returner. With a location, it assigns to it and
	 * casts to loc.getType(); with loc null, it declares __sJtmp of the printed type and returns
	 * it. A null byte array or BLOB gives null at the target.
	 */
	private String construct (CGExpr stmt, CGExpr index, CGExpr loc, 
				  JSClass type) {
	    String theLocation = (loc == null) ? "return" :
		loc.getLocation() + " =";
	    String theType = (loc == null) ? CGExpr.printClass(type)
		: loc.getType();
	    String res = "";
	    // RAW reads getBytes and wraps the bytes in a ByteArrayInputStream; BLOB reads getBLOB and
	    // takes its binary stream. Both paths leave __SJbi ready for the shared deserialization
	    // lines below.
	    if (m_isRAW) {
		res += "{ byte[] __SJba = " + stmt.toString() + ".getBytes(" + index + ");\n";
		res += "  if (__SJba==null) { " + theLocation + " null;\n  } else {\n";
		res += "    try { java.io.ByteArrayInputStream __SJbi = new java.io.ByteArrayInputStream(__SJba);\n";
	    } else {
		res += "{ oracle.sql.BLOB __SJbl = " + stmt.toString() + ".getBLOB(" + index + ");\n";
		res += "  if (__SJbl==null) { " + theLocation + " null;\n  } else {\n";
		res += "    try { java.io.InputStream __SJbi = __SJbl.getBinaryStream();\n";
            }
	    res += "    java.io.ObjectInputStream __SJois = new java.io.ObjectInputStream(__SJbi);\n";
	    // In return form the result goes through the local, so the stream can be closed before the
	    // value is returned.
	    res +=   "    " + ((loc == null) ? (theType + " __sJtmp = ") : theLocation) + 
		" (" + theType + ") __SJois.readObject();\n";
	    res += "    __SJois.close();\n";
	    if (loc == null) { res += "    return __sJtmp;\n"; }
	    res += "  } catch (Exception __SJe) {  throw new java.sql.SQLException(__SJe.toString()); }\n";
	    // Closes both the else branch and the outer block opened at the start.
	    res += "}}\n";
	    return res;
	}
	
	/**
	 * Passes no type because the location supplies both the target and the cast type.
	 */
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    return construct(stmt, index, loc, null);
	}

	public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    return construct(stmt, index, null, type);
	}

	/**
	 * Registers with the stored numeric code as a literal, regardless of size and type map.
	 */
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
	    return stmt.toString() + ".registerOutParameter(" + index.toString() + 
		"," + m_typeCode + ");";
	}

	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
	    return null;
	}
	
    }


    /**
     * Defers the unsupported-type error: getUnparser returns it without complaint, and each
     * code-producing method throws IllegalArgumentException naming the type when called.
     * alwaysRegisterer returns null, so it alone does not fail.
     */
    static class ErrorUnparser implements Unparser {
	protected JSClass m_t;
        ErrorUnparser(JSClass type) { this.m_t = type; }
        public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
	    throw new IllegalArgumentException
		("Type " + CGExpr.printClass(m_t) + 
		 " is not supported.");
	}
	public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
	    throw new IllegalArgumentException
		("Type " + CGExpr.printClass(m_t) + 
		 " is not supported.");
	}
        public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
	    throw new IllegalArgumentException
		("Type " + CGExpr.printClass(m_t) + 
		 " is not supported.");
	}
	public String registerer(CGExpr stmt, CGExpr index, JSClass type, int size, String tm) {
	    throw new IllegalArgumentException
		("Type " + CGExpr.printClass(m_t) + 
		 " is not supported.");
	}
        public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
	    return null;
	}
    }


    /**
     * Unlike ErrorUnparser, generation succeeds here: each method emits a statement that throws
     * SQLException when the generated code runs, with a message quoting the attempted call and
     * using ???? for the unknown method or type code.
     */
    static class InvalidUnparser implements Unparser {
	protected JSClass m_t;
	InvalidUnparser(JSClass m_type) { this.m_t = m_type; }

        /**
         * The setter message reads like "Don't know how to set a <type>: ps.set????(1,x)".
         */
        public String setter(CGExpr stmt, CGExpr index, CGExpr value) {
            return "throw new java.sql.SQLException(\"Don't know how to set a " +
                   CGExpr.printClass(m_t) + ": " +
                   stmt.toString() + ".set????(" + index.toString() + "," +
                   value.toString() + ")\");";
        }

        public String getter(CGExpr stmt, CGExpr index, CGExpr loc, CGExpr typeMap) {
            return "throw new java.sql.SQLException(\"Don't know how to get a " +
                   CGExpr.printClass(m_t) + ": " +
                   loc.getLocation() + " = " +
                   stmt.toString() + ".get????(" + index.toString() + ")" +
                   "\");";
        }

        public String returner(CGExpr stmt, CGExpr index, JSClass type, CGExpr typeMap) {
            return "throw new java.sql.SQLException(\"Don't know how to return a " +
                   CGExpr.printClass(m_t) + ": " +
                   stmt.toString() + ".get????(" + index + ")" +
                   "\");";
        }

        public String registerer(CGExpr stmt, CGExpr index, 
                                 JSClass type, int size, String tm) {
            return "throw new java.sql.SQLException(\"Don't know how to register a " +
		   CGExpr.printClass(m_t) + ": " +
		   stmt.toString() + ".registerOutParameter" +
		   "(" + index.toString() + ",????)" +
		   "\");";
        }

	public String alwaysRegisterer(CGExpr stmt, CGExpr index, JSClass type) {
	    return null;
	}
    }

}
