/*
 * Checks whether a Java class qualifies as a custom datum or SQLData type and, if so, extracts its
 * SQL typecode, SQL name and basetype, each split into schema and bare name. The constructor walks
 * the class hierarchy for known interface names, verifies the static factory method, reads the
 * public static marker fields, and then applies per-typecode rules. Every rejection is an
 * IllegalArgumentException whose message's first character is a kind prefix. getDescriptor turns
 * such a message into a warning and returns null, while a null message (the class is neither kind)
 * gives null silently.
 */
package oracle.sqlj.checker;

import java.lang.reflect.Modifier;

import oracle.sqlj.mesg.OracleErrors;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Warning;

/**
 * Class storing the information of a OTT-produced CustomDatum.
 * Used as input to the semantic check.
 */
public class OracleOTTCustomDatum {
    /**
     * Kind prefixes become the first character of exception messages; getDescriptor maps them back
     * to a type label and strips them with substring(1).
     */
    private static String CUSTOMDATUM_PREFIX      = "C";
    private static String SQLDATA_PREFIX          = "S";
    private static String SQLDATA_CUSTOMDATUM_PREFIX = "B";

    /**
     * Interfaces are matched by fully qualified name strings, not by class identity.
     */
    private static String CUSTOMDATUM_INTERFACE1 = "oracle.sql.CustomDatum";
    private static String CUSTOMDATUM_INTERFACE2 = "oracle.sql.ORAData";
    private static String FACTORY_INTERFACE1 = "oracle.sql.CustomDatumFactory";
    private static String FACTORY_INTERFACE2 = "oracle.sql.ORADataFactory";
    // factory method names, each with an alternative name to fall back on
    private static String GET_FACTORY1       = "getFactory";
    /**
     * The fallback name used when the primary factory method cannot be resolved.
     */
    private static String GET_FACTORY1bis    = "getCustomDatumFactory";
    private static String GET_FACTORY2       = "getORADataFactory";
    /**
     * ORAData classes therefore fall back to getFactory.
     */
    private static String GET_FACTORY2bis    = GET_FACTORY1;

    /**
     * Public static fields read from the checked class.
     */
    private static String TypecodeName   = "_SQL_TYPECODE";
    private static String NameName       = "_SQL_NAME";
    private static String BasetypeName   = "_SQL_BASETYPE";
    private static String SQLDATA_INTERFACE   = "java.sql.SQLData";

    /**
     * Get a descriptor for the given java type
     * @param javaType the java class of the object
     * @param el the errorlog
     * @param otp the type properties
     * @return the descriptor (null, if el is null or javaType is not a valid OTT object class)
     */
    static OracleOTTCustomDatum getDescriptor(JSClass javaType, ErrorLog el,
                                              Oracle8To7TypeProperties otp) {
        // With no error log, no descriptor is built at all.
        if (el == null)
            return null;
        OracleOTTCustomDatum res;
        try {
            res = new OracleOTTCustomDatum(javaType, otp);
        } catch (IllegalArgumentException exn) {
            // A null message means the class is simply not of either kind, so no warning is
            // logged. Example: a message "Cxyz" logs type "ORAData (CustomDatum)" with detail
            // "xyz"; any first character other than B or S gets that same label.
            if (exn.getMessage() != null)
            {
                String kind = exn.getMessage().substring(0, 1);
                String type =
                    kind.equals(SQLDATA_CUSTOMDATUM_PREFIX) ? "SQLData / ORAData (CustomDatum)" :
                    kind.equals(SQLDATA_PREFIX) ?
                    "SQLData" :
                    "ORAData (CustomDatum)";
                el.addEntry(new Warning(OracleErrors.invalidCustomDatum(type, javaType.toString(),
                                                           exn.getMessage().substring(1))));
            }
            res = null;
        }
        return res;
    }

    /** Gets the "Oracle" SQL typecode
     */
    public int getTypecode() {
        return  m_typecode;
    }

    public boolean isCustomDatum() {
        return  m_is_custom_datum;
    }

    public boolean isSQLData() {
        return  m_is_sql_data;
    }

    /**
     * "B" when both interfaces were found, "C" for custom datum only, and "S" otherwise.
     */
    private String getPrefix() {
        return  isCustomDatum() && isSQLData() ?  SQLDATA_CUSTOMDATUM_PREFIX : isCustomDatum() ? CUSTOMDATUM_PREFIX : SQLDATA_PREFIX;
    }

    /**
     * Gets the SQL name without its schema part.
     */
    public String getName() {
        return  m_name;
    }

    public String getNameSchema() {
        return  m_name_user;
    }

    /**
     * Gets the basetype SQL name without its schema part.
     */
    public String getBasetype() {
        return  m_basetype;
    }

    public String getBasetypeSchema() {
        return  m_basetype_user;
    }

    /**
     * Generate a descriptor for the given java type.
     * @param javaType the java class of the object
     * @exception IllegalArgumentException if javaType is not an OTT object class.
     *            Contains error message if it is excepting an error different
     *            from the class is not of the right type
     */
    public OracleOTTCustomDatum(JSClass javaType, Oracle8To7TypeProperties otp) {
        // m_otp must be set first because the factory fallback warning and the typecode check use
        // it.
        m_otp = otp;
        m_expectedFactory = null;
        if (javaType == null)
            throw  new IllegalArgumentException((String)null);
        JSClass curClass = javaType; // represents current class or interface
        JSClass interfaces[];
        String name;
        // Walks from the class up to, but excluding, Object and checks only the interfaces each
        // class lists directly. If both custom datum interfaces turn up, the last match overwrites
        // the factory names.
        while (curClass != null && curClass != JSClass.Object_TYPE) {
          interfaces = curClass.getInterfaces();
          for (int i = 0; i < interfaces.length; i++) {
            name = null;
            if (interfaces[i] != null)
              name = interfaces[i].getName();
            if (name != null) {
              if (name.equals(CUSTOMDATUM_INTERFACE1)) {
                m_is_custom_datum = true;
                m_expectedFactory  = FACTORY_INTERFACE1;
                m_getFactoryName = GET_FACTORY1;
                m_getFactoryNameBis = GET_FACTORY1bis;
              }
              else if (name.equals(CUSTOMDATUM_INTERFACE2)) {
                m_is_custom_datum = true;
                m_expectedFactory  = FACTORY_INTERFACE2;
                m_getFactoryName = GET_FACTORY2;
                m_getFactoryNameBis = GET_FACTORY2bis;
              }
              else if(name.equals(SQLDATA_INTERFACE)) {
                m_is_sql_data = true;
              }
            } // end if name
          } // end for
          curClass = curClass.getSuperclass();
        } // end while
        // A null message marks "not an OTT class", which getDescriptor drops without a warning.
        if(!isCustomDatum() && !isSQLData()) throw new IllegalArgumentException((String)null);

        if (!javaType.isReflectionConstructible())
          throw new IllegalArgumentException(getPrefix() +
                                             OracleErrors.mesgNotPubliclyAccessible());
        if (isCustomDatum()) {
          // check for the factory method
          boolean factory_method = false;
          JSMethod[] methods = null;
          try {
            // Any resolution failure is treated the same as finding no method.
            methods = javaType.resolveMethod(m_getFactoryName,
                                             new JSClass[] {}, JSClass.Object_TYPE);
          } catch(Exception exn) {
          }
          if (methods == null || methods.length == 0) {
            // try the alternative factory method name as a fall back
            try {
              methods = javaType.resolveMethod(m_getFactoryNameBis,
                                               new JSClass[] {}, JSClass.Object_TYPE);
            } catch(Exception exn) {
            }
            // If both names fail, the error names the primary method, not the fallback.
            if (methods == null || methods.length == 0)
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX +
                        OracleErrors.mesgUnableToResolve(m_getFactoryName));
            // Fall back needed
            m_otp.getErrorLog().addEntry(new Warning("The factory method " + m_getFactoryName +
                                                     "() was not found in the " +
                                                     "class " + javaType.toString() +
                                                     ". Will use the method " + m_getFactoryNameBis +
                                                     "() instead."
                                                     ));
          }
          // Exactly one public static overload must resolve, and its return type name must equal
          // the expected factory interface. A method returning some other type, even a subtype,
          // fails this comparison.
          if (methods != null && methods.length == 1 &&
              Modifier.isPublic(methods[0].getModifiers()) &&
              Modifier.isStatic(methods[0].getModifiers()) &&
              methods[0].getReturnType().getName().equals(m_expectedFactory))
            factory_method = true;
          else
            factory_method = false;
          if (!factory_method) {
            throw new IllegalArgumentException(CUSTOMDATUM_PREFIX +
                                               OracleErrors.mesgMissingFactoryMethod(m_getFactoryName));
          }
        }
        // now check fields
        JSClass curType = javaType;
        boolean typecode_seen = false;
        boolean basetype_seen = false;
        boolean name_seen = false;
        // check the typecode
        JSField field = null;
        try {
          // Only this first lookup is wrapped; its failure is reported with the current kind
          // prefix.
          field = javaType.getField(TypecodeName);
        } catch(Exception exn) {
          throw new IllegalArgumentException(getPrefix() + exn.toString());
        }
        // The field must be public, static and of type int. Otherwise typecode_seen is false and
        // m_typecode stays 0.
        typecode_seen = field != null &&
                        Modifier.isPublic(field.getModifiers()) &&
                        Modifier.isStatic(field.getModifiers()) &&
                        field.getType() == JSClass.int_TYPE;
        if (typecode_seen) {
          try {
            Integer i = (Integer)field.get();
            if (i != null)
              m_typecode = i.intValue();
            else
              throw new IllegalArgumentException(getPrefix() +
                      OracleErrors.mesgCannotDetermineTypecode(TypecodeName));
          } catch(IllegalAccessException f) {
            throw new IllegalArgumentException(getPrefix() +
                      "Unable to determine value of " + TypecodeName);
          } catch(Exception exn) {
            // Passes the prefixed message from the null-value case through unchanged, instead of
            // re-wrapping it.
            if (exn instanceof IllegalArgumentException)
              throw (IllegalArgumentException)exn;
            else
              throw new IllegalArgumentException(getPrefix() + exn.toString());
          }
        }
        // check the name
        field = javaType.getField(NameName);
        name_seen = field != null &&
                    Modifier.isPublic(field.getModifiers()) &&
                    Modifier.isStatic(field.getModifiers()) &&
                    field.getType() == JSClass.String_TYPE;

        if(name_seen) {
	  try {
	    m_name = (String)field.get();
	    if(m_name != null) {
	      // Element 0 of the split becomes the schema part and element 1 the bare name; a null
	      // value leaves both fields null.
	      String[] sa = OracleSQLCateg.splitName(m_name);
	      m_name_user = sa[0];
	      m_name = sa[1];
	    }

	  }
	  catch (Exception exn) {
	    throw new IllegalArgumentException(getPrefix() +
					       "Unable to obtain value of " + NameName +
					       ": " + exn.toString());
	  }
        }
	// check the basetype
	field = javaType.getField(BasetypeName);
	// Same public static String rule as for the name.
	basetype_seen = field != null &&
	  Modifier.isPublic(field.getModifiers()) &&
	  Modifier.isStatic(field.getModifiers()) &&
	  field.getType() == JSClass.String_TYPE;

	if(basetype_seen) {
	  try {
	    m_basetype = (String)field.get();
	    if(m_basetype != null) {
	      String[] sa = OracleSQLCateg.splitName(m_basetype);
	      m_basetype_user = sa[0];
	      m_basetype = sa[1];
	    }
	  }
	  catch (Exception exn) {
	    throw new IllegalArgumentException(getPrefix() +
					       "Unable to obtain value of " + BasetypeName +
					       ": " + exn.toString());
	  }
	}

        // Custom datum rules by typecode: the code must be accepted by m_otp, and the typecode
        // decides whether a name and/or a basetype is required or forbidden.
        if (isCustomDatum()) {
          if (!typecode_seen) {
            throw new IllegalArgumentException(CUSTOMDATUM_PREFIX +
                                               "missing SQL type code " + TypecodeName);
          }
          if (!m_otp.isCustomDatumType(m_typecode)) {
            throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgIllegalTypecode(m_typecode));
          }
          // 2002: STRUCT
          // 2007: OPAQUE
          else
          if(m_typecode == 2002 || m_typecode == 2007 || m_typecode == 2008) {
            if (!name_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgMissingSQLName(NameName));
            }
            if (basetype_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgSpuriousBasetypeName(BasetypeName));
            }
          }
          else if (m_typecode == 2003) {
            // Code 2003 requires a name; a basetype is neither required nor rejected.
            if (!name_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgMissingSQLName(NameName));
            }
          }
          // 2006: REF
          else
          if(m_typecode == 2006) {
            if (!basetype_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgMissingBasetypeName(BasetypeName));
            }
            if (name_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgSpuriousSQLName(NameName));
            }
          }
          // other SQL types: neither a name nor a basetype allowed
          else {
            if (name_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgSpuriousSQLName(NameName));
            }
            if (basetype_seen) {
              throw new IllegalArgumentException(CUSTOMDATUM_PREFIX + OracleErrors.mesgSpuriousBasetypeName(BasetypeName));
            }
          }
        } // end if iscustomdatum
        // Runs after the custom datum checks, so a class with both interfaces must pass both sets.
        // For example, typecode 2007 passes the custom datum rules and is then overwritten with
        // 2002 here.
        if (isSQLData()) {
          if (typecode_seen && (m_typecode == 2002 || m_typecode == 2008)) {
            // OK
          }
          else
            // no exception is thrown; the typecode defaults to 2002
            m_typecode = 2002;
          // The empty branch accepts a present name; only a missing name is an error.
          if (name_seen) {
          }
          else {
            throw new IllegalArgumentException(SQLDATA_PREFIX + OracleErrors.mesgMissingSQLName(NameName));
          }
          if (basetype_seen) {
            throw new IllegalArgumentException(SQLDATA_PREFIX + OracleErrors.mesgSpuriousBasetypeName(BasetypeName));
          }
        }
        // If we reach this point => all tests passed
    } // end of constructor

    // The fields are initialized in the constructor
    // value of the SQL_TYPECODE field
    private int    m_typecode;
    /**
     * The schema part of each name is stored separately in the *_user fields.
     */
    private String m_name = null;
    private String m_name_user = null; // supplied schema name
    // basetype for REF
    private String m_basetype = null;
    private String m_basetype_user = null;

    // flags for combined interface
    private boolean m_is_custom_datum;
    private boolean m_is_sql_data;
    /**
     * Set only when a custom datum interface is found, together with the two factory method names.
     */
    private String  m_expectedFactory;
    private String m_getFactoryName;
    private String m_getFactoryNameBis;

    /**
     * Supplies the typecode check and the error log used for the factory fallback warning.
     */
    private Oracle8To7TypeProperties m_otp;

} // end of class
