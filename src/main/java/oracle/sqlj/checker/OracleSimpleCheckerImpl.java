package oracle.sqlj.checker;

import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sqlj.mesg.OracleErrors;

import sqlj.framework.JSClass;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.Warning;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.PropertyList;
import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.RTResultSet;
import sqlj.semantics.TypeProperties;
import sqlj.semantics.sql.SQLMisc;
import sqlj.semantics.sql.SimpleCheckerImpl;

class OracleSimpleCheckerImpl extends SimpleCheckerImpl {
  private static final boolean DEBUG = false;
  
  Oracle7TypeProperties otp;

  private OracleSQLParse osp;
  private Object parser;

  private Method parseSqlj;

  public OracleSimpleCheckerImpl() {
    super();
  }

  void setOracleTypeProperties(TypeProperties tp) {
    otp = (Oracle7TypeProperties) tp;
  }
  
  /**
   * Check if connection is for a supported database.
   * @param el error log
   * @param conn connection to the database
   * @param dbName database product name
   * @param dbVersion database product version
   * @return true if supported, false otherwise
   */  

  public boolean supportsDatabase(ErrorLog el,
                                  Connection conn,
                                  String dbName,
                                  String dbVersion)
  {
    // A missing name or version counts as unsupported. Otherwise only the version decides.
    if (dbName == null || dbVersion == null)
      // lack of dbName and/or dbVersion means trouble...
      return false;
    return otp.isSupportedDBVersion(dbVersion);
  }

  public ResultSetMetaData describeResultSet(ErrorLog el,
                                             Connection conn,
                                             SQLOperation op)
  {
    // If a host item has no usable SQL type, only parse the statement
    // and skip the select metadata.
    boolean doNotSelect = false;
    for (int i = 1; i <= op.hostItemCount(); i++) {
      // The default stands for a failed lookup, because an IllegalArgumentException leaves s
      // unchanged.
      String s = "<UNTYPABLE>";
      try {
	s = otp.getSQLTypeDeclaration(op.hostItem(i).getHostItemType());
      } catch (IllegalArgumentException e) {
	// swallow the exception
      }
      // A single such host item is enough to skip select metadata for the whole statement.
      if (s.equals("<UNTYPABLE>") || s.equals("WKRFCRS")) {
	doNotSelect = true;
	break;
      }
    }

    if (doNotSelect) {
      // just parse; don't do Select metadata
      if (osp == null)
        osp = new OracleSQLParse(otp);
      osp.parseInternal(el, conn, op, null, true);
      // null means no result set metadata was described for this operation.
      return null;
    }

    ResultSetMetaData rsm = super.describeResultSet(el, conn, op);
    if (OracleOptimizations.isOptCols()) {
      // Add in column defines from the result set metadata,
      // but not if op's result is a Named Iterator.
      if (! JSClass.NamedIterator_TYPE.isAssignableFrom(op.getResultType())) {
	int[] columnDefines = OracleOptimizations.getColumnDefines(rsm, el);
	if (columnDefines != null) {
	  String[] columnDefineNames = OracleOptimizations.getColumnDefineNames(rsm, el);
	  op.setVendorDescriptor(new OracleColumnDescriptor(columnDefines, columnDefineNames));
	}
      }
    }

    return rsm;
  }

  /**
   * Parse a SQL string.
   * @param el error log
   * @param conn connection to the database
   * @param op the SQL operation to parse and populate
   * @param sql_types SQL types of the host items
   */
  public void parse(ErrorLog el,
                    Connection conn,
                    SQLOperation op,
		    short[] sql_types)
  {
    if (osp == null)
      osp = new OracleSQLParse(otp);
    // The Oracle parse always runs; the reflective parse below is an extra pass.
    osp.parse(el, conn, op, sql_types);

    if (parser == null) {
      // need to instantiate a parser

      // we never try again
      parser = new Boolean(false);

      try {
	// load the parser classes
	Class p_class, f_class, s_class;
	p_class = Class.forName("oracle.rosetta.parser.Parser");
	f_class = Class.forName("oracle.rosetta.parser.DefaultFactory");
	s_class = Class.forName("oracle.rosetta.parser.SqlFactory");

	// get a default factory
	Constructor fc = f_class.getConstructor();
	Object df = fc.newInstance();

	// get a parser
	Constructor pc = p_class.getConstructor(s_class);
	parser = pc.newInstance(df);

	// get a method for parsing SQLJ source
	parseSqlj = p_class.getMethod("parseSqlj",
				      inputStreamClass != null ?
				      inputStreamClass :
				      (inputStreamClass = classForName("java.io.InputStream")));
      } catch (Exception e) {
      }
    }
    if (parser != null && ! (parser instanceof Boolean)) {
      // parse only if a parser could be instantiated
      try {
	InputStream is = new StringBufferInputStream(op.getSQLString());
	// Only the act of parsing matters; the return value is ignored. Failures are printed to
	// standard output and never reach the error log.
	parseSqlj.invoke(parser,is);
        is.close();
      } catch (InvocationTargetException exn) {
	System.out.println("Exception during parse: " + exn.getTargetException());
      } catch (Exception exn) {
	System.out.println("ERROR: OTHER EXCEPTION DURING PARSE: " + exn);
	exn.printStackTrace();
      }
      
    }
  }

  /**
   * Get a list of signatures for a procedure or function.
   * @param errlog error log
   * @param conn connection to the database
   * @param qualified_enum tokens of the (possibly qualified) name of the
   *        procedure or function
   * @return an Enumeration with one RTResultSet per signature, each with
   *         one row per argument; null if no metadata can be found for the
   *         procedure or function
   */
  public Enumeration getProcedureColumns(ErrorLog errlog,
                                         Connection conn,
                                         Vector qualified_enum)
  {
    // Strip out the dots from qualified enum and build it into a new
    // Vector, w (words).
    Vector w = new Vector(3);
    // Only the dot tokens are dropped; the name parts keep their order.
    for (int i = 0; i < qualified_enum.size(); i++) {
      SQLToken t = (SQLToken) qualified_enum.elementAt(i);
      if (!t.tokenText().equals("."))
	w.addElement(t);
    }

    // orig_name is the original name, featuring the dots
    String orig_name = SQLMisc.sqlCasing(qualified_enum);
    
    // Cache key: the name, plus user name and database URL when available
    String key = orig_name;
    String url = "UNKNOWN";

    // In the key, include the user name and database URL so we can index by it.
    try {
      DatabaseMetaData dbm = conn.getMetaData();
      url = dbm.getURL();
      String unam = dbm.getUserName();

      // For the server-side user KPRB, ask the database for the actual user
      if (unam.equals("KPRB"))
      {
        PreparedStatement pstmt =
          conn.prepareStatement("SELECT USER FROM DUAL");
        ResultSet rs = pstmt.executeQuery();
        rs.next();
        unam = rs.getString(1);
        rs.close();
        pstmt.close();
      }
      // Example: P.F looked up by user U at URL X gives the key P.F:U:X. If the metadata cannot be
      // read, the key is just P.F.
      key += ":" + unam + ":" + url;
    } catch (SQLException e) {} // keep the key without user name and URL

    // Now get either the cached result or go out and get it from the DB.
    Object o = m_sigs.get(key);
    // Both markers give null; only a cached Vector is returned as a result.
    if (o == m_invalid_entry ||
	o == m_null_entry) {
      ;// Do nothing; ignore what's in the cache and return null.
    } else if (o != null) {
      return vectorToRTResultSet((Vector)o); // result was already cached
    } else { // go check the DB and build the cache
      // After the dots are removed, a valid name has one to three parts: name, X.name where X is a
      // schema or package, or schema.package.name. Anything else is cached as invalid before
      // throwing, so a repeated call returns null instead of throwing again.
      if (w.size() == 0 || w.size() > 3)
      {
        m_sigs.put(key,m_invalid_entry);
        throw new IllegalArgumentException("Not a valid Oracle SQL function or procedure name: " +
                                           orig_name);
      }
      
      // A valid Oracle name, 1 to 3 components long.
      String schema_or_package = null;
      String schema = null;
      // The last part is always the procedure. The part before it is a schema or package, and a
      // leading third part is always the schema.
      String procedure =  SQLMisc.sqlCasing(((SQLToken)w.elementAt(w.size()-1)).tokenText());
      if (w.size() > 1)
	schema_or_package =  SQLMisc.sqlCasing(((SQLToken)w.elementAt(w.size()-2)).tokenText());
      if (w.size() == 3)
	schema =  SQLMisc.sqlCasing(((SQLToken)w.elementAt(0)).tokenText());

      Vector result = new Vector();
      Vector onesig = new Vector();
      int rowcount = 0;
      try {
        ResultSet rs = null;

        rs = getTheColumns(conn, schema, schema_or_package, procedure);

        int prev_overload = 0;
	while(rs.next())
        {
          rowcount++;
          // Positions follow the select list of getTheColumns: 14 package_name, 15 sequence, 16
          // overload, 17 object_id, 18 type_owner.
          String procname = rs.getString(3);
          String pkgname = rs.getString(14);
          int seq = rs.getInt(15);
          int overload = rs.getInt(16);
          int object_id = rs.getInt(17);
          String type_name = rs.getString(7);

          // A type owner turns the type name into OWNER.TYPE form.
          if (rs.getString(18) != null)
            type_name = rs.getString(18) + "." + type_name;

          // Rows arrive ordered by overload and then sequence, so a change of overload closes the
          // current signature. It is stored first and then followed by its shorter
          // default-argument variants.
          if (overload != prev_overload)
          {    
            if (rowcount > 1)
            {
              result.addElement(onesig);        
              addDefaultArgSigs(result, onesig);
            }
            onesig = new Vector();
            prev_overload = overload;
          }
          
          boolean has_default = false;
          // Only rows with a nonzero sequence become argument entries, but every row counts toward
          // rowcount.
          if (seq != 0)
          {
            // This call is skipped for a URL once it has been marked False.
            if (recognize_defaultargs.get(url) != False)
            {
              CallableStatement cs = null;
              try {
                String stmt = "{ ? = call sys.sqljutl.has_default(?,?,?,?) }";
                cs = conn.prepareCall (stmt);
                cs.registerOutParameter (1, java.sql.Types.INTEGER);
                cs.setInt(2, object_id);
                // A packaged subprogram passes its name here; any other passes NULL.
                if (pkgname != null && ! pkgname.equals(""))
                  cs.setString(3, procname);
                else
                  cs.setNull(3, java.sql.Types.VARCHAR);
                cs.setInt(4, seq);
                cs.setInt(5, overload);
                cs.execute();
                has_default = (cs.getInt(1) == 1);
                if (recognize_defaultargs.get(url) != null)
                  recognize_defaultargs.put(url, True);
              } catch (SQLException exn) {
                // The warning is logged once per URL. After that the URL is marked False and the
                // call is no longer tried.
                if (recognize_defaultargs.get(url) != False)
                {
                  errlog.addEntry(new Warning(OracleErrors.cannotDetermineDefaultArguments()));
                  recognize_defaultargs.put(url, False);
                }
              }
              if (cs != null)
                cs.close();
            }
            
            // Row layout: indexes 0-12 follow the getProcedureColumns columns, with indexes 7-12
            // (precision, length, scale, radix, nullable, remarks) left null. Then come the
            // package name at 13, sequence at 14, overload at 15 and has_default at 16.
            onesig.addElement(new Object[] {null,
                                           rs.getString(2),
                                           procname,
                                           rs.getString(4),
                                           new Integer(rs.getInt(5)),
                                           new Integer(rs.getInt(6)),
                                           type_name,
                                           (Object) null,
                                           (Object) null,
                                           (Object) null,
                                           (Object) null,
                                           (Object) null,
                                           (Object) null,
                                           rs.getString(14),
                                           new Integer(seq),
                                           new Integer(overload),
                                           (has_default ? True : False)});
          }

        }
         
        // When there are no argument rows, the name is still accepted if ALL_OBJECTS lists exactly
        // one procedure of that name. It then gets one empty signature. With schema_or_package
        // null, the count is not limited to an owner.
        if (rowcount == 0 && schema == null &&
          getProcExistence(conn, schema_or_package, procedure) == 1)
          rowcount++;            

        result.addElement(onesig); 
        addDefaultArgSigs(result, onesig);
      } catch (SQLException e) {
        // A failed lookup is cached as invalid. Later calls with the same key return null without
        // another warning.
        m_sigs.put(key,m_invalid_entry);
        errlog.addEntry(new Warning(OracleErrors.signatureLookupError(orig_name, e.getMessage())));
        return null;
      }
      // A name that is not found is cached as m_null_entry, so the database is asked only once per
      // key.
      if (rowcount == 0) {
        m_sigs.put(key,m_null_entry);
        return null;
      }
      m_sigs.put(key,result);  
      return vectorToRTResultSet(result);
    } // end if-else if-else for searching the cache and DB
    return null;
  } // end getProcedureColumns
  
  // Adds one shorter signature for each trailing argument that has a default.
  private void addDefaultArgSigs(Vector result, Vector onesig) 
  {
    // Each level of recursion drops one trailing argument and stops at the first trailing argument
    // without a default. Example: for (a, b default, c default) it adds (a, b) and then (a). If
    // only c has a default, only (a, b) is added.
    if (onesig != null && onesig.size() > 0 &&
        ((Object[])onesig.elementAt(onesig.size()-1))[16] == True)
    {
      int newsize = onesig.size()-1;
      Vector newsig = new Vector(newsize);
      for (int i = 0; i < newsize; i++)
        newsig.addElement(onesig.elementAt(i));
      result.addElement(newsig);    
      if (newsize > 0)
        addDefaultArgSigs(result, newsig);
    }
  }

  /**
   * Set checker options.
   * @param pl option settings
   * @param el error log
   * @exception InvalidOptionException if the options are invalid
   **/
  
  public void setOptions(PropertyList pl, ErrorLog el) 
    throws InvalidOptionException
  {
    super.setOptions(pl, el);
  }

  /**
   * Get information about allowed options
   */
  public String[][] getOptionInfo()
  {
    return super.getOptionInfo();
  }

  /** Convert from a Vector-of-Vectors to an Enumeration over RTResultSets. */
  private Enumeration vectorToRTResultSet(Vector v_of_v)
  {
    // Produces one result set per signature, in the order the signatures were added.
    Vector result = new Vector(v_of_v.size());
    for (int i = 0; i < v_of_v.size(); i++)
      result.addElement(new VectorRTResultSet(((Vector)v_of_v.elementAt(i)).elements()));
    return result.elements();
  }

  /** Query ALL_ARGUMENTS for the arguments of a procedure or function, in the
      column layout of DatabaseMetaData.getProcedureColumns followed by
      package_name, sequence, overload, object_id and type_owner.
      schema_or_package may be null.
      */
  private ResultSet getTheColumns(
    Connection conn,
    String schema, String schema_or_package, 
    String procedure) throws SQLException
  {
    // Close any previous ResultSet and PreparedStatement
    try { if (pstmt != null) pstmt.close(); } catch(SQLException e) { }
    // pstmt and rset are shared with getProcExistence. The returned ResultSet stays open until the
    // next call to either method closes it.
    try { if (rset != null) rset.close(); } catch(SQLException e) { }

    // Column order matters because the rows are read by position. Position 0 is the function
    // result and maps to procedureColumnReturn. Data types not listed map to Types.OTHER.
    String sql_select =
      "SELECT NULL AS procedure_cat,\n" +
      "       owner AS procedure_schem,\n" +
      "       object_name AS procedure_name,\n" +
      "       argument_name AS column_name,\n" +
      "DECODE (position, 0, "+DatabaseMetaData.procedureColumnReturn+",\n"+
      "DECODE (in_out,"+ 
      "'IN', "+        DatabaseMetaData.procedureColumnIn+ ", "+
      "'OUT', "+       DatabaseMetaData.procedureColumnOut+", "+
      "'IN/OUT', "+    DatabaseMetaData.procedureColumnInOut+", "+
      "null))\n"+
      "              AS column_type,\n"+
      "       DECODE (data_type, "+
                   "'BFILE', "+      -13+","+      
                   "'BINARY_INTEGER', "+java.sql.Types.INTEGER+","+
                   "'BLOB',"+        otp.getBLOBCode()+","+
                   "'CLOB',"+        otp.getCLOBCode()+","+
                   "'CHAR',"+        java.sql.Types.CHAR+","+
                   "'DATE',"+        java.sql.Types.TIMESTAMP+","+
                   "'FLOAT',"+       java.sql.Types.FLOAT+","+
                   "'LONG',"+        java.sql.Types.LONGVARCHAR+","+
                   "'LONG RAW',"+    java.sql.Types.LONGVARBINARY+","+
                   "'NUMBER',"+      java.sql.Types.DECIMAL+","+
                   "'OBJECT',"+      otp.getOBJECTCode()+","+
                   "'PL/SQL TABLE',"+otp.getPLSQLTABLECode()+","+
                   "'RAW',"+         java.sql.Types.VARBINARY+","+
                   "'REF',"+         otp.getREFCode()+","+
                   "'REF CURSOR',"+  -10 + "," +
                   "'ROWID',"+       java.sql.Types.ROWID+","+
                   "'TABLE',"+       otp.getTABLECode()+","+
                   "'VARCHAR2',"+    java.sql.Types.VARCHAR+","+
                   "'VARRAY',"+      otp.getVARRAYCode()+","+
                   java.sql.Types.OTHER+")\n"+
      "              AS data_type,\n" +
      (otp.supportsTypeNames() ? "           type_name,\n" : " NULL AS type_name,\n") +
      "NULL AS pecision,\n" +
      "NULL AS length,\n" +
      "NULL AS scale,\n" +
      "NULL AS radix,\n" +
      "NULL AS nullable,\n" +
      "       null AS remarks,\n" +
      "       package_name,\n" +
      "       sequence,\n" +
      "       overload,\n" +
      "       object_id,\n" +
      (otp.supportsTypeNames() ? "       type_owner\n" : " NULL AS type_owner\n") +
      " FROM all_arguments\n"
      ;

    // data_level = 0 keeps only top-level arguments. The ORDER BY on overload and sequence is what
    // lets getProcedureColumns split rows into signatures.
    String sql_order =
      "AND data_level = 0\n"+
      "ORDER BY procedure_schem, procedure_name, overload, sequence\n"
      ;

    // There are three forms. schema.package.name is matched exactly. For X.name, X may be either
    // the owner or the package. A bare name matches a standalone subprogram or one in a package of
    // the same name.
    if (schema != null)
    {
      pstmt = conn.prepareStatement(
        sql_select +
	"WHERE owner = ? AND package_name = ? AND object_name = ?\n" + 
	sql_order 
      );
      pstmt.setString(1, schema);
      pstmt.setString(2, schema_or_package);
      pstmt.setString(3, procedure);
      rset = pstmt.executeQuery();
    }
    else if (schema_or_package != null)
    {
      pstmt = conn.prepareStatement(
        sql_select + 
	"WHERE ( owner = ?"+ 
	" OR package_name = ? )"+
	" AND object_name = ?\n"+
	sql_order 
      );
      pstmt.setString(1, schema_or_package);
      pstmt.setString(2, schema_or_package);
      pstmt.setString(3, procedure);
      rset = pstmt.executeQuery();
    }
    else
    {
      pstmt = conn.prepareStatement(
        sql_select + 
	"WHERE object_name = ? AND ((package_name IS NULL) OR (package_name = ?))\n" + 
	sql_order 
      );
      pstmt.setString(1, procedure);
      pstmt.setString(2, procedure);
      rset = pstmt.executeQuery();
    }
    return rset;
  }

  /**
   * Count the procedures with the given name in ALL_OBJECTS, restricted to
   * the given owner if schema is not null.
   */
  
  private int getProcExistence(Connection conn,
                               String schema,
                               String procedure) throws SQLException
  {
    // Close any previous ResultSet and PreparedStatement
    try { if (pstmt != null) pstmt.close(); } catch(SQLException e) { }
    try { if (rset != null) rset.close(); } catch(SQLException e) { }

    // Only objects of type PROCEDURE are counted.
    String commonWhere = " AND object_type='PROCEDURE' ";
    
    if (schema == null)
    {
      pstmt = conn.prepareStatement(
	"SELECT count(*) FROM ALL_OBJECTS WHERE object_name = ? " + commonWhere);
      pstmt.setString(1, procedure);
      rset = pstmt.executeQuery();
    }
    else
    {
      pstmt = conn.prepareStatement(
	"SELECT count(*) FROM ALL_OBJECTS WHERE owner = ? AND object_name = ? " +
	commonWhere);
      pstmt.setString(1, schema);
      pstmt.setString(2, procedure);
      rset = pstmt.executeQuery();
    }
    // Stays 0 when the query returns no row.
    int i = 0;
    if (rset.next()) i = rset.getInt(1);

    if (rset != null)
      rset.close();
    if (pstmt != null)
      pstmt.close();
    
    return i;
  }

  /**
   * Signature cache for getProcedureColumns, keyed by the string built there.
   */
  private Hashtable m_sigs = new Hashtable();
  // Signature cache: a Vector of signatures, m_null_entry when the procedure
  // was not found, or m_invalid_entry for an invalid name or a failed lookup.
  private static final Boolean m_invalid_entry = new Boolean(false);
  /**
   * The two markers are compared with ==, so each must stay a distinct instance. Boolean.TRUE or
   * Boolean.FALSE would not match either of them.
   */
  private static final Boolean m_null_entry = new Boolean(true);

  /**
   * Holds an entry per database URL. False means the has_default call failed there.
   */
  private Hashtable recognize_defaultargs = new Hashtable();
  /**
   * True and False are compared by identity throughout this class, so values stored in rows and in
   * recognize_defaultargs must be these instances.
   */
  private static final Boolean False = new Boolean(false);
  private static final Boolean True = new Boolean(true);

  // This is a hack to simulate RTResultSets from Vectors.
  class VectorRTResultSet implements RTResultSet
  {
    private Enumeration m_table; // rows, each a Vector or an Object[]
    private Vector m_rowvec;
    private Object[] m_rowarr;
    private boolean m_was_null;

    VectorRTResultSet(Enumeration e)
    {
      if (e == null)
	throw new IllegalArgumentException("VectorResultSet(e): e is null");
      m_table = e;
      m_rowvec = null;
      m_rowarr = null;
      m_was_null = false;
    }

    /**
     * Columns are 1-based. Each fetch records in m_was_null whether the value was null.
     */
    private Object fetchObject(int col) throws SQLException
    {
      if (m_rowvec != null)
	if (col > 0 && col <= m_rowvec.size())
	{
	  Object o = m_rowvec.elementAt(col-1);
	  if (o == null) m_was_null = true;
	  else m_was_null = false;
	  return o;
	}
	else
	  throw new SQLException("VectorResultSet: column " + col + " - out of range");
      else if (m_rowarr != null)
	if (col > 0 && col <= m_rowarr.length)
	{
	  Object o = m_rowarr[col-1];
	  if (o == null) m_was_null = true;
	  else m_was_null = false;
	  return o;
	}
	else
	  throw new SQLException("VectorResultSet: column " + col + " - out of range");
      else
	throw new SQLException("VectorResultSet: no row available");
    }

    /**
     * Position to next row and return true if there is one.
     * @return true if next row exists
     * @exception SQLException will be thrown when something fails.
     */
    public boolean next() throws SQLException
    {
      if (m_table == null)
	throw new SQLException("VectorResultSet: result set has been closed");
      if (m_table.hasMoreElements())
      {
	// Each row must be a Vector or an Object[]; any other element throws.
	Object row = m_table.nextElement();
	if (row instanceof Vector)
	{
	  m_rowvec = (Vector) row;
	  m_rowarr = null;
	}
	else if (row instanceof Object[])
	{
	  m_rowarr = (Object[]) row;
	  m_rowvec = null;
	}
	else
	  throw new SQLException("VectorResultSet: row must be Vector or Object[]");
	return true;
      }
      else
	return false;
    }
    /**
     * Close the result set.
     */
    public void close() throws SQLException {
      // Clearing m_table makes any later next() throw.
      m_rowvec = null;
      m_rowarr = null;
      m_table = null;
    }
    /**
     * Returns the value of the given column in the row.
     * Returns null if the value is SQL NULL.
     * @param columnIndex the column index (the first column is 1).
     * @exception SQLException will be thrown if columnIndex is not a valid column number.
     */
    public String getString(int columnIndex) throws SQLException
    {
      Object o = fetchObject(columnIndex);
      if (o == null)
	return null;
      else
	return o.toString();
    }
    /**
     * Returns the value of the given column as a boolean.
     * If the value is SQL NULL, returns false.
     * @param columnIndex the column index (the first column is 1)
     * @return The column value
     * @exception SQLException will be thrown if columnIndex is not a valid column number,
     * or if the field value cannot be converted to <TT>boolean</TT>.
     */
    public boolean getBooleanNoNull(int columnIndex) throws SQLException
    {
      Object o = fetchObject(columnIndex);
      if (o == null)
	return false;
      else
      {
	try
	{
	  return ((Boolean) o).booleanValue();
	}
	catch (Exception e)
	{
	  throw new SQLException("VectorResultSet: column " + columnIndex + " not Boolean");
	}
      }
    }

    public byte getByteNoNull(int columnIndex) throws SQLException
    {
      Object o = fetchObject(columnIndex);
      if (o == null)
	return 0;
      else
      {
	try
	{
	  return ((Byte) o).byteValue();
	}
	catch (Exception e)
	{
	  throw new SQLException("VectorResultSet: column " + columnIndex + " not Byte");
	}
      }
    }

    public short getShortNoNull(int columnIndex) throws SQLException
    {
      Object o = fetchObject(columnIndex);
      if (o == null)
	return 0;
      else
      {
	try
	{
	  return ((Short) o).shortValue();
	}
	catch (Exception e)
	{
	  throw new SQLException("VectorResultSet: column " + columnIndex + " not Short");
	}
      }
    }

    public int getIntNoNull(int columnIndex) throws SQLException
    {
      Object o = fetchObject(columnIndex);
      // SQL NULL reads as 0 here, as in the other NoNull getters.
      if (o == null)
	return 0;
      else
      {
	try
	{
	  return ((Integer) o).intValue();
	}
	catch (Exception e)
	{
	  throw new SQLException("VectorResultSet: column " + columnIndex + " not Integer");
	}
      }
    }

    public Object getObject(int columnIndex) throws SQLException
    {
      return fetchObject(columnIndex);
    }

    public Object getObject(int columnIndex, Class c) throws SQLException
    {
      // The requested class is ignored and the stored object is returned as is.
      return getObject(columnIndex);
    }

    public Byte getByteWrapper(int columnIndex) throws SQLException
    {
      // A value of another type fails with ClassCastException rather than SQLException.
      return (Byte) getObject(columnIndex);
    }

    public Boolean getBooleanWrapper(int columnIndex) throws SQLException
    {
      return (Boolean) getObject(columnIndex);
    }

    public Short getShortWrapper(int columnIndex) throws SQLException
    {
      return (Short) getObject(columnIndex);
    }

    public Integer getIntWrapper(int columnIndex) throws SQLException
    {
      return (Integer) getObject(columnIndex);
    }

    public Float getFloatWrapper(int columnIndex) throws SQLException
    {
      return (Float) getObject(columnIndex);
    }

    public Double getDoubleWrapper(int columnIndex) throws SQLException
    {
      return (Double) getObject(columnIndex);
    }

    public Long getLongWrapper(int columnIndex) throws SQLException
    {
      return (Long) getObject(columnIndex);
    }

    public Date getDate(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getDate(): unimplemented");
    }

    public Time getTime(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getTime(): unimplemented");
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getTimestamp(): unimplemented");
    }

    public long getLongNoNull(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getLong(): unimplemented");
    }
    public float getFloatNoNull(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getFloat(): unimplemented");
    }
    public double getDoubleNoNull(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getDouble(): unimplemented");
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getBigDecimal(): unimplemented");
    }

    public byte[] getBytes(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getBytes(): unimplemented");
    }

    public AsciiStream getAsciiStreamWrapper(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getUnicodeStream(): unimplemented");
    }
    public UnicodeStream getUnicodeStreamWrapper(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getUnicodeStream(): unimplemented");
    }
    public BinaryStream getBinaryStreamWrapper(int columnIndex) throws SQLException
    {
      throw new SQLException("VectorResultSet.getBinaryStream(): unimplemented");
    }

    public int findColumn(String columnName) throws SQLException
    {
      throw new SQLException("VectorResultSet.findColumn(): unimplemented");
    }

    public ResultSet getJDBCResultSet() throws SQLException
    {
      throw new SQLException("VectorResultSet.getJDBCResultSet(): unimplemented");
    }

    public String getCursorName() throws SQLException
    {
      throw new SQLException("VectorResultSet.getCursorName(): unimplemented");
    }

    /** See description in RTResultSet. */
    public boolean isValidRow() throws SQLException {
      throw new SQLException("VectorResultSet.getCursorName(): unimplemented");
    }
    /** See description in RTResultSet. */
    public boolean isClosed() throws SQLException {
      throw new SQLException("VectorResultSet.getCursorName(): unimplemented");
    }
    /**
     * See javadoc for ResultSet.
     */
    public int getColumnCount() throws SQLException {
      throw new SQLException("VectorResultSet.getCursorName(): unimplemented");
    }
    public SQLWarning getWarnings() throws SQLException {
      throw new SQLException("VectorResultSet.getWarnings(): unimplemented");
    }
    public void clearWarnings() throws SQLException {
      throw new SQLException("VectorResultSet.clearWarnings(): unimplemented");
    }
    public int getFetchSize() throws SQLException {
      throw new SQLException("VectorResultSet.getFetchSize(): unimplemented");
    }
    public void setFetchSize(int i) throws SQLException {
      throw new SQLException("VectorResultSet.setFetchSize(): unimplemented");
    }
    public int getFetchDirection() throws SQLException {
      throw new SQLException("VectorResultSet.getFetchDirection(): unimplemented");
    }
    public void setFetchDirection(int i) throws SQLException {
      throw new SQLException("VectorResultSet.setFetchDirection(): unimplemented");
    }
    public int getSensitivity() throws SQLException {
      throw new SQLException("VectorResultSet.getSensitivity(): unimplemented");
    }
    public boolean previous() throws SQLException {
      throw new SQLException("VectorResultSet.previous(): unimplemented");
    }
    public boolean absolute(int i) throws SQLException {
      throw new SQLException("VectorResultSet.absolute(): unimplemented");
    }
    public boolean relative(int i) throws SQLException {
      throw new SQLException("VectorResultSet.relative(): unimplemented");
    }
    public boolean first() throws SQLException {
      throw new SQLException("VectorResultSet.first(): unimplemented");
    }
    public boolean last() throws SQLException {
      throw new SQLException("VectorResultSet.last(): unimplemented");
    }
    public void afterLast() throws SQLException {
      throw new SQLException("VectorResultSet.afterLast(): unimplemented");
    }
    public void beforeFirst() throws SQLException {
      throw new SQLException("VectorResultSet.beforeFirst(): unimplemented");
    }
    public boolean isBeforeFirst() throws SQLException {
      throw new SQLException("VectorResultSet.isBeforeFirst(): unimplemented");
    }
    public boolean isFirst() throws SQLException {
      throw new SQLException("VectorResultSet.isFirst(): unimplemented");
    }
    public boolean isLast() throws SQLException {
      throw new SQLException("VectorResultSet.isLast(): unimplemented");
    }
    public boolean isAfterLast() throws SQLException {
      throw new SQLException("VectorResultSet.isAfterLast(): unimplemented");
    }
  }
  
  /** Helper method. */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // This turns ClassNotFoundException into NoClassDefFoundError, which is an Error rather than
      // an Exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static Class inputStreamClass;

}
