package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sqlj.mesg.OraCustomizerErrors;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.framework.ide.DefaultClassResolver;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.util.SQLOperationImplProfileBased;
import sqlj.semantics.sql.CheckerOptions;
import sqlj.semantics.sql.SQLTokenizer;
import sqlj.semantics.sql.SimpleCheckerImpl;

/**
 * All state here is static, so every instance and caller shares one set of options, one connection
 * and one cache. Constructing a new instance overwrites the settings of the previous one.
 */
public class OracleOptimizations
{

  /*
   * Constants used for indicating the < size ability> property
   * of a SQL type.
   */
  public final static int UNSIZABLE = -1;
  public final static int VARIABLE_SIZE = 1;


  private static Oracle7TypeProperties m_tprops;
  private static SimpleCheckerImpl     m_schecker;
  private static boolean               m_optcols;
  private static boolean               m_optparams;
  private static Connection            m_conn;
  private static ClassResolver         m_resolver;
  private static ResultSetMetaData     m_rsm;

  // Initializes options "optParams" and "optCols". Does not assume that a
  // connection is available.
  public static void initOptions( boolean optCols,
                                  boolean optParams,
                                  String  optParamDefaults,
                                  ErrorLog log)
  {
    m_optcols      = optCols;
    m_optparams    = optParams;

    parseOption (optParamDefaults, log);

    // The checker is created at most once, on the first call with optCols set. Until then
    // getOracleTypeProperties returns null.
    if (m_optcols && m_schecker == null)
    {
      m_schecker = new SimpleCheckerImpl();
      m_schecker.setCheckerOptions(new CheckerOptions());
      m_tprops = new Oracle8TypeProperties();
      m_schecker.setSQLTypeProperties(m_tprops);
    }
  }

  private static void setConnection (Connection conn, ErrorLog log)
  {
    m_conn = conn;
    // Column sizes cannot be described without a connection, so the option is dropped and an error
    // is logged.
    if (m_optcols && conn == null)
    {
      log.addEntry(new JSError(OraCustomizerErrors.optcols_requires_online()));
      m_optcols = false;
    }
  }

  public static Oracle7TypeProperties getOracleTypeProperties()
  {
    return m_tprops;
  }


  public OracleOptimizations(
      boolean        optCols,
      boolean        optParams,
      String         optParamDefaults,
      ConnectionContext   conn,
      ErrorLog       log)
  {
    initOptions (optCols, optParams, optParamDefaults, log);
    m_conn = conn == null? null : conn.getConnection();
    setConnection (m_conn, log);
  }

  public static boolean isOptCols ()
  {
    return m_optcols;
  }

  public static boolean isOptParams ()
  {
    return m_optparams;
  }

  /**
   * Returns the column defines (pairs of SQL type code and size) for a
   * query entry of a profile, determined by describing the result set
   * of the query. Returns null if no defines could be determined.
   * The result is cached for the most recently seen entry.
   */
  public static int [] getColumnDefines(Profile profile, EntryInfo entry, ErrorLog log)
  {
    // The cache compares entries by identity, so an equal but distinct EntryInfo is described
    // again.
    if (entry != m_entrySeen)
    {
      determineColumnDefines (entry, profile, log);
    }
    return m_columnDefines;
  }

  /**
   * Column defines from a result set metadata.
   */
  public static int [] getColumnDefines(ResultSetMetaData rsm, ErrorLog log)
  {
    if (rsm != m_rsm)
    {
      m_entrySeen = null;
      determineColumnDefines (rsm, log);
    }
    return m_columnDefines;
  }

  public static String [] getColumnDefineNames(Profile profile, EntryInfo entry, ErrorLog log)
  {
    if (entry != m_entrySeen)
    {
      determineColumnDefines (entry, profile, log);
    }
    return m_columnDefineNames;
  }

  public static String [] getColumnDefineNames(ResultSetMetaData rsm, ErrorLog log)
  {
    if (rsm != m_rsm)
    {
      m_entrySeen = null;
      determineColumnDefines (rsm, log);
    }
    return m_columnDefineNames;
  }

  private static void determineColumnDefines(EntryInfo entry, Profile profile, ErrorLog log)
  {
    if (m_entrySeen == entry)
    {
      return;                           // already determined for this entry
    }
    // The entry is remembered before the checks below, so an entry that yields no defines is not
    // examined again either.
    m_entrySeen        = entry;
    m_rsm              = null;
    m_columnDefines    = null;          // null means: no column defines
    m_columnDefineNames= null;
    int role       = entry.getRole();

    // Only entries with one of these roles are described, and only while column optimization is
    // on.
    if (! (isOptCols()
           && (role == 2
               || role == 7
               || role == 8
               || role == 19
              )))
    {
      // operation not performing a query, or no column optimization requested
      return;
    }

    if (m_resolver == null)
    {
      m_resolver = new DefaultClassResolver();
    }

    SQLOperation op = new SQLOperationImplProfileBased (
          log,
          entry,
          profile,
          m_resolver,
          false,
          null, // asString
          false); // parametersOnly
    if (op.getResultType() == null
        || JSClass.NamedIterator_TYPE.isAssignableFrom (op.getResultType()))
    {
      return;                           // no result type, or a named iterator
    }

    ResultSetMetaData rsm = m_schecker.describeResultSet(log, m_conn, op);
    determineColumnDefines (rsm, log);
  }

  private static void determineColumnDefines (ResultSetMetaData rsm, ErrorLog log)
  {
    m_rsm               = rsm;
    m_columnDefines     = null;          // null means: no column defines
    m_columnDefineNames = null;
    try
    {
      if (rsm == null)
      {
        return;
      }
      // A result with no columns yields no defines.
      boolean valid          = rsm.getColumnCount () > 0;
      int i=1, j=0;
      Vector vTypeNames = new Vector ();
      // Defines hold two ints per column, the type code and then the size. A VARCHAR column of
      // display size 20 followed by an INTEGER column gives {12, 20, 4, 0}.
      int [] defs = new int [2*rsm.getColumnCount()];
      while (valid && i <= rsm.getColumnCount ())
      {
        int type = rsm.getColumnType (i);
        int defSize = getDefaultSizeAbility (type);
        // A single column whose type is in neither code nor sizableType makes the whole result
        // null rather than partial.
        if (defSize==UNSIZABLE)
        {
          valid = false;
        }
        else
        {
          defs[j  ] = type;
          defs[j+1] = defSize==VARIABLE_SIZE? rsm.getColumnDisplaySize (i) : 0;
          if (defs[j+1] < 0)            // debugging output
          {
            System.out.println ("PROBLEM WITH Type "+type+" prec.: "
                                +rsm.getPrecision (i)+" scale.: "
                                +rsm.getScale (i)+" disp.: "+
                                rsm.getColumnDisplaySize (i));
          }
          // Names are collected only for named types, in column order. This array can be shorter
          // than the column count, and its k-th entry belongs to the k-th named column.
          if (isNamedType (type))
          {
            vTypeNames.addElement (rsm.getColumnTypeName (i));
          }
        }
        i++;
        j+=2;
      }
      // defs is published only after every column has passed. A SQLException part way through
      // therefore also leaves the result null, with a warning.
      if (valid)
      {
        m_columnDefines  = defs;
        if (vTypeNames.size()>0)
        {
          m_columnDefineNames = new String [vTypeNames.size()];
          for (int k=0; k<vTypeNames.size(); k++)
          {
            m_columnDefineNames [k] = (String) vTypeNames.elementAt (k);
          }
        }
      }
    }
    catch (java.sql.SQLException exn)
    {
      log.addEntry (new Warning
                      (OraCustomizerErrors.problem_determining_column_sizes
                        (exn.toString ())));
    }
  }

  private static EntryInfo m_entrySeen  = null;        // prevent repetition

  private static int []    m_columnDefines;            // data about column types
  private static String [] m_columnDefineNames;        // q.n. type names


  /*-------------------------------------------------------------------------
   -- OPTIMIZATION OF PARAMETERS --------------------------------------------
   -------------------------------------------------------------------------*/


  /*
   * data about the default sizing
   */
  private static final String sizeSeparator  = ",;/|" ;
  private static String m_optionDefaults     = null;
  private static int [] sizableType = { -7,     // BIT
                                        -6,     // TINYINT
                                        5,      // SMALLINT
                                        4,      // INTEGER
                                        -5,     // BIGINT
                                        6,      // FLOAT
                                        7,      // REAL
                                        8,      // DOUBLE
                                        2,      // NUMERIC
                                        3,      // DECIMAL
                                        1,      // CHAR
                                        12,     // VARCHAR
                                        -1,     // LONGVARCHAR
                                        91,     // DATE
                                        92,     // TIME
                                        93,     // TIMESTAMP
                                        -2,     // BINARY
                                        -3,     // VARBINARY
                                        -4,     // LONGVARBINARY
                                        0,      // NULL
                                        2004,   // BLOB
                                        2005,   // CLOB
                                        -13,    // BFILE (Oracle)
                                        -8,     // ROWID
                                        2006,   // REF
                                        2003,   // ARRAY
                                        2002,   // STRUCT
                                        2007,   // OPAQUE (Oracle)
                                        2008    // JAVA_STRUCT (Oracle)
  	};
  /**
   * Indices 0 to 5 of this table are the slots of defaultSize, and charToCode and rawToCode hold
   * such indices, so the three tables must stay aligned. Only these six types are sized from the
   * column display size or a configured default.
   */
  private static int [] code = new int [] { 1,    // CHAR
                                            12,   // VARCHAR
                                            -1,   // LONGVARCHAR
                                            -2,   // BINARY
                                            -3,   // VARBINARY
                                            -4    // LONGVARBINARY
                                    };
  private static int [] defaultSize = new int [code.length];
  private static String [] charType = { "CHAR"     ,
				        "VARCHAR"  ,
				        "LONGVARCHAR",
				        "VARCHAR2" ,
				        "LONG"
  	};
  /**
   * Maps each charType entry to its slot in code: VARCHAR2 shares the VARCHAR slot and LONG shares
   * the LONGVARCHAR slot.
   */
  private static int [] charToCode = { (byte) 0,
			               (byte) 1,
			               (byte) 2,
			               (byte) 1,
			               (byte) 2
  	};
  private static String [] rawType = { "BINARY",
				       "VARBINARY",
				       "LONGVARBINARY",
				       "RAW",
				       "LONGRAW"
   	};
  /**
   * Maps each rawType entry to its slot in code: RAW shares the BINARY slot and LONGRAW shares the
   * LONGVARBINARY slot.
   */
  private static int [] rawToCode = { (byte) 3,
				      (byte) 4,
				      (byte) 5,
				      (byte) 3,
				      (byte) 5
  	};

  /*
   * Detection of hints
   */
  private static String       m_sql = null;   // the SQL passed to the previous
           // call of determineDeclaredSizes
  private static Hashtable    m_declared = null; // table of numbers of parameters
           // for which a size was declared.
  private static Hashtable    m_declLength= null; // table of numbers of parameters
           // for which a length (only) was declared.

  private static void parseOption (String defaults, ErrorLog log)
  {
    StringTokenizer st;
    String tok;
    String orig_tok; // orig. token (before right paren. stripped)

    if (defaults == null)
    {
      defaults = "";
    }
    // An unchanged option string is not parsed again. A different string only updates the types it
    // names, so sizes set by earlier strings stay in effect.
    if (defaults.equals(m_optionDefaults))
    {
      return;
    }
    m_optionDefaults = defaults;
    // Any of the characters , ; / | separates entries, as in "VARCHAR(200),RAW_TYPE(1000)".
    st = new StringTokenizer (defaults.trim(), sizeSeparator);
    while (st.hasMoreElements ())
    {
      // Tokens are not trimmed before the checks below. A blank between ")" and the next separator
      // makes the token fail the ")" check.
      tok = orig_tok = st.nextToken ();
      int idx = tok.indexOf ('(');
      if (idx < 0)
      {
        // Parsing stops at the first bad entry, and the entries before it have already been
        // applied.
        log.addEntry (new JSError
          (OraCustomizerErrors.optparamdefaults_no_size(tok)));
        return;
      }
      if (tok.charAt (tok.length()-1) != ')')
      {
        log.addEntry (new JSError
          (OraCustomizerErrors.optparamdefaults_no_size(tok)));
        return;
      }
      // Only the end is cut, so idx still points at "(". For example, "VARCHAR(200)" gives the
      // type "VARCHAR" and the size text "200".
      tok = tok.substring (0, tok.length ()-1);
      String type = tok.substring (0, idx).trim ();
      int size = -1;

      if (type.equals (""))
        type = "%";           // bare "()" applies to every char and raw type
      if (tok.substring (idx+1).trim ().equals (""))
        size = 0;             // "()" is the explicit way to revert to no sizing
      else
        try { size = Integer.parseInt (tok.substring (idx+1).trim ()); }
        catch (NumberFormatException exn) { };
      // Negative or non-numeric sizes are rejected.
      if (size == -1 || size < 0)
      {
        log.addEntry (new JSError
          (OraCustomizerErrors.optparamdefaults_no_size(orig_tok)));
        return;
      }
      try { setSize (type, size); }
      catch (IllegalArgumentException exn)
      {
        log.addEntry (new JSError
          (OraCustomizerErrors.optparamdefaults_invalid_type(orig_tok)));
        return;
      }
    }
  }

  /**
   * Sets the default size for a type name. CHAR_TYPE and RAW_TYPE cover whole families, and a
   * trailing "%" makes the name a prefix: "VAR%" sets VARCHAR, VARCHAR2 and VARBINARY. An unknown
   * name throws IllegalArgumentException, which parseOption reports.
   */
  private static void setSize(String type, int size)
    throws IllegalArgumentException
  {
    if (type.equals ("CHAR_TYPE"))
    {
      for (int i = 0; i < charType.length; i++)
        defaultSize[charToCode [i]] = size;
      return;
    }
    if (type.equals ("RAW_TYPE"))
    {
      for (int i = 0; i < rawType.length; i++)
        defaultSize[rawToCode [i]] = size;
      return;
    }

    // special treatment: RAW matches BINARY and VARBINARY
    if (type.equals ("RAW"))
    {
      setSize ("BINARY", size);
      setSize ("VARBINARY", size);
      return;
    }

    boolean is_wildcard = false;
    if (type.endsWith ("%"))
    {
      type = type.substring (0, type.length()-1);
      is_wildcard = true;
      // A prefix of RAW also covers BINARY and VARBINARY, including the empty prefix left by "%",
      // so "%" alone sets every char and raw type.
      if ("RAW".startsWith (type))
      {
        setSize ("BINARY", size);
        setSize ("VARBINARY", size);
      }
    }

    boolean found = false;

    for (int i = 0; i < charType.length; i++)
    {
      if (is_wildcard ? charType [i].startsWith (type)
                      : charType [i].equals (type))
      {
        found = true;
        defaultSize[charToCode [i]] = size;
      }
    }

    for (int i = 0; i < rawType.length; i++)
    {
      if (is_wildcard ? rawType [i].startsWith(type)
                      : rawType [i].equals(type))
      {
        found = true;
        defaultSize[rawToCode [i]] = size;
      }
    }
    if (! found)
    {
      throw new IllegalArgumentException();
    }
  }

  /**
   * This method serves two purposes. With isSizable set, it classifies a type: VARIABLE_SIZE for
   * the six types in code, 0 for other types in sizableType, and UNSIZABLE for anything else.
   * Without it, it returns the configured default size for the six types and 0 for all others.
   */
  private static int getDefaultSize(int type, boolean isSizable)
  {
    for (int i = 0; i < code.length; i++)
    {
      if (type == code [i])
      {
        if (isSizable)
        {
          return VARIABLE_SIZE;
        }
        else
        {
          return defaultSize [i];
        }
      }
    }
    if (isSizable)
    {
      for (int k = 0; k < sizableType.length ; k++)
      {
        if (type == sizableType [k])
        {
          return 0;
        }
      }
      return UNSIZABLE;
    }
    else
    {
      return 0;
    }
  }

  private static int getDefaultSize(int type)
  {
    return getDefaultSize(type, false);
  }

  private static int getDefaultSizeAbility(int type)
  {
    return getDefaultSize(type, true);
  }

  private static boolean isNamedType (int type)
  {
    return (type == 2006 ||   // REF
            type == 2002 ||   // STRUCT
            type == 2003 ||   // ARRAY
            type == 2007 ||   // OPAQUE (Oracle)
            type == 2008);    // JAVA_STRUCT (Oracle)
  }

  /**
   * Determine the size attached with the pos'th parameter (counting
   * left-to-right from 1). Returns 0 if this parameter is declared
   * to have unspecified size. If no size is attached with the parameter,
   * returns the <i>default</i> size depending on the parameter type
   * by calling getDefaultSize. A declared size on a type that cannot
   * be sized is ignored with a warning, and 0 is returned.
   */
  public static int getParameterSize(int      role,
                                     String   sql,
                                     int      sqlType,
                                     String   sqlTypeName,
                                     String   hostvarName,
                                     String   javaTypeName,
                                     int      pos,       // parameter position
                                     ErrorLog log)
  {
    int size = getDeclaredParamSize (role, sql, log, pos);
    if (size==UNSIZABLE)
    {
      // With no hint, the configured default is used, which is 0 for types outside code.
      size = getDefaultSize (sqlType);
    }
    else
    {
      // Declared sizes only apply to the six char and raw types. For any other type the size is
      // dropped with a warning.
      if (size!=0 && getDefaultSizeAbility (sqlType) != VARIABLE_SIZE)
      {
        log.addEntry (new Warning (OraCustomizerErrors.size_ignored
             (sqlTypeName+"("+size+")",
              javaTypeName+" "+
              (hostvarName==null? "#"+pos: hostvarName))));
        // Recording 0 for this position makes later calls for the same SQL return 0 without
        // repeating the warning.
        m_declared.put (new Integer (pos), new Integer (0));
        size = 0;
      }
    }
    return size;
  }

  private static int getDeclaredParamSize (int role, String sql, ErrorLog log, int index)
  {
    // The parse is cached by identity of the SQL string. An equal string held in another object is
    // parsed again, which rebuilds both tables.
    if (m_sql != sql)
    {
      determineDeclaredSizes (role, sql, log);
    }
    Integer size = (Integer) m_declared.get (new Integer (index));
    return size==null? UNSIZABLE : size.intValue ();
  }

  /**
   * Get length (declared in SQL via [20]) for a parameter
   * rather than a hinted size (declared in SQL via (2000)).
   * Returns -1 if no length was declared.
   */
  public static int getDeclaredParamLength (int role, String sql, ErrorLog log, int index)
  {
    if (m_declLength == null  || m_sql != sql)
    {
      determineDeclaredSizes (role, sql, log);
    }
    Integer size = (Integer) m_declLength.get (new Integer (index));
    return size==null? UNSIZABLE : size.intValue ();
  }

  /**
   * Detect parameter size hints by parsing the SQL string.
   * <p>
   * A hint is a comment ("--" or C-style) directly following a
   * parameter marker. It may contain "(n)" for a size, "()" for an
   * unspecified size (recorded as 0), and "[n]" for a length. Spaces
   * are allowed around the hint, but not between its parts. A hint
   * that cannot be parsed is ignored.
   * </p>
   * <p>
   * For calls (role 5), a "=" following the first parameter marker,
   * optionally followed by the keyword CALL, is skipped before looking
   * for the hint of that parameter.
   * </p>
   */
  private static void determineDeclaredSizes(int role, String sql, ErrorLog log)
  {
    m_sql = sql;
    m_declared = new Hashtable ();
    m_declLength= new Hashtable ();
    int pos = 0;
    Enumeration enumeration = new SQLTokenizer(log, m_sql);
    SQLToken tok = null;
    // A token read after a marker that is not a hint is kept in tok and examined in the next
    // round. This way a marker that directly follows another marker is still counted.
    while (tok != null || enumeration.hasMoreElements())
    {
      if (tok == null)
        tok = (SQLToken) enumeration.nextElement();

      if (tok.tokenType() == 3)                    // parameter marker
      {
        // Positions count every marker from 1 in textual order, whether or not it carries a hint.
        pos++;
        tok = null;
        if (enumeration.hasMoreElements ())
        {
          tok = (SQLToken) enumeration.nextElement();
          if (role == 5 && pos==1
              && tok.tokenType() == 0
              && tok.tokenText().equals("=")
              && enumeration.hasMoreElements ()) // consider implied return ?=
          {
            tok = (SQLToken) enumeration.nextElement();
            if (tok.tokenType() == 2
                && tok.tokenText().equalsIgnoreCase("call")
                  && enumeration.hasMoreElements ())
            {
              tok = (SQLToken) enumeration.nextElement();
            }
          }
          if (tok.tokenType() == 1)                // comment
          {
            String hint = tok.tokenText().trim();
            tok = null;         // we have used this token
            if (hint.startsWith ("--"))
            {
              hint = hint.substring (2).trim ();
            }
            else if (hint.startsWith ("/*"))
            {
              hint = hint.substring (2).trim ();
              hint = hint.substring (0, hint.length ()-2).trim();
            }
            boolean valid = true;
            int sizeHint = UNSIZABLE;  // -1: no size hint
            int lengthHint= UNSIZABLE; // -1: no length hint
            while (valid && (hint.startsWith ("(") || hint.startsWith ("[")))
            {
              char ch = hint.charAt (0);
              hint = hint.substring (1);
              if (hint.startsWith (")"))
              {
                hint = hint.substring (1).trim ();
                // A second size in the same hint, as in "(10)(20)", makes the hint invalid, and
                // nothing is recorded.
                valid = sizeHint==UNSIZABLE;
                sizeHint = 0;
              }
              else
              if (ch=='(')
              {
                int pp = hint.indexOf (")");
                if (pp >= 0)
                {
                  int val = -999;  // indicates invalid size or length
                  try { val = Integer.parseInt (hint.substring (0, pp).trim ()); }
                  catch (NumberFormatException exn) { };
                  // Zero and positive numbers are accepted. Negative or non-numeric content
                  // invalidates the whole hint.
                  if (val == 0 || val > 0)
                    { valid = sizeHint==UNSIZABLE; sizeHint = val; }
                  else
                    { valid = false; }
                  hint = hint.substring (pp+1);
                }
                else
                  { valid = false; }
              }
              else
              if (ch=='[')
              {
                int pp = hint.indexOf ("]");
                if (pp >= 0)
                {
                  int val = -999;
                  try { val = Integer.parseInt (hint.substring (0, pp).trim ()); }
                  catch (NumberFormatException exn) { };
                  if (val == 0 || val > 0)
                    { valid = false; valid = lengthHint==UNSIZABLE; lengthHint = val; }
                  else
                    { valid = false; }
                  hint = hint.substring (pp+1);
                }
                else
                  { valid = false; }
              }
            }
            // Leftover text after the last part invalidates the hint, so "(20) bytes" records
            // nothing.
            if (! hint.trim ().equals (""))
              { valid = false; }
            if (valid)
            {
              // When a hint holds both parts, as in "(2000)[20]", only the size is recorded and
              // the length is dropped.
              if (sizeHint != UNSIZABLE)
                { m_declared.put (new Integer (pos), new Integer (sizeHint)); }
              else
              if (lengthHint != UNSIZABLE)
                { m_declLength.put (new Integer (pos), new Integer (lengthHint)); }
            }
          }
        }
      }
      else
      {
        tok = null;
      }
    }
  }
}
