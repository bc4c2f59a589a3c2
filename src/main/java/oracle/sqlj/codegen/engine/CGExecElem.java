package oracle.sqlj.codegen.engine;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.driver.OracleSql;
import oracle.sqlj.checker.OracleColumnDescriptor;
import oracle.sqlj.checker.OracleOptimizations;
import oracle.sqlj.checker.OracleSQLParse;
import oracle.sqlj.codegen.Generator;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.mesg.JavaVersion;
import sqlj.runtime.profile.ScrollableResultSetDescriptor;
import sqlj.semantics.sql.SQLTokenizer;
import sqlj.syntax.DirectBindExpr;
import sqlj.syntax.ExecElem;
import sqlj.syntax.IntoBindExpr;
import sqlj.syntax.ReturnBindExpr;
import sqlj.syntax.SQLUnit;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.Parselet;

/**
 * This class represents the translation of an exec element.
 */
public class CGExecElem {

  private ExecElem m_elem;
  private Parselet m_context;
  private Parselet m_executor;

  /**
   * Shared by all instances and by CGExpr.declareTemp, so temp names stay unique across elements
   * until resetTemp() starts numbering again at 0.
   */
  private static int m_tmpIndex = 0;

  // ********************* simply cached things
  private CGString m_sql;        // cached sql string
  private Boolean m_batchable;   // cached batchability info
  private Boolean  m_isQuery;    // cached 'result expected' info
  private CGExpr m_cc;           // cached conn ctx string
  private CGExpr m_conn;         // cached conn string
  private CGExpr m_ec;           // cached exec ctx string
  private static JSClass EXECUTION_CONTEXT = null;  // cached JSClass sqlj.runtime.ExecutionContext$OracleContext
  private static JSClass SQLJ_EXECUTION_CONTEXT; // cached JSClass sqlj.runtime.ExecutionContext  
  private CGExpr m_stmt;    // statement last passed to one of the parameter getters
  private Boolean m_hasOptColumns;
  private String m_optColumns;

  private Vector m_op; 
  private Vector m_ip;
  private Vector m_allp;
  private Vector m_into;

  // JSClass representations of the possible type map classes
  private static JSClass Dictionary_TYPE;
  private static JSClass Map_TYPE;
  static {
    EXECUTION_CONTEXT = null;
    try {
      // If the class cannot be loaded, EXECUTION_CONTEXT stays null and no error is raised here.
      EXECUTION_CONTEXT = JSClass.reflectSystemClass(Class.forName("sqlj.runtime.ExecutionContext$OracleContext"));
    } catch (Exception exc) {
      // catch and ignore all exceptions
    }

    // classForName turns a missing class into NoClassDefFoundError, so class initialization fails
    // rather than leaving this null.
    SQLJ_EXECUTION_CONTEXT = JSClass.reflectSystemClass(CGExecElem.executionContextClass != null ? CGExecElem.executionContextClass : (executionContextClass = classForName("sqlj.runtime.ExecutionContext")));
    Dictionary_TYPE = 
      JSClass.reflectSystemClass(CGExecElem.dictionaryClass != null ? CGExecElem.dictionaryClass : (dictionaryClass = classForName("java.util.Dictionary")));
    Map_TYPE = null;
    // Map_TYPE is only looked up on Java 2; otherwise it stays null and getTypeMap() uses
    // Dictionary_TYPE instead.
    if (JavaVersion.isJava20()) {
      try {
        Map_TYPE = JSClass.
          reflectSystemClass(Class.forName("java.util.Map"));
      } catch (Exception exc) {
        // catch and ignore - Map_TYPE stays null
      }
    }
  }

  private boolean m_haveTypeMap = false;
  private CGExpr  m_typeMap;
  private TypeMap m_theTypeMap;


  /**
   * A single context expression whose static type is an ExecutionContext becomes the executor, and
   * the connection context then falls back to the default context.
   */
  public CGExecElem(ExecElem elem) {
    m_elem = elem;
    // there can be one or two entities indicating the conn/exec ctx
    // handled like this:
    //
    // 0 null     null
    // 1 notNull  null - if of exec ctx type, it is moved to the executor,
    //            otherwise it is the conn ctx
    // 2 notNull  notNull
    m_context = null;
    m_executor = null;
    Enumeration ce = m_elem.getContextExprList();
    if (ce.hasMoreElements()) {
      m_context = (Parselet)ce.nextElement();
      if (ce.hasMoreElements()) m_executor = (Parselet)ce.nextElement();
    }
    // correct one expr context to executor
    if (m_context!=null && m_executor==null) {
      // if it is an execution context
      try {
        // Any exception here, such as a descriptor that is not an ExpressionDescriptor, is
        // swallowed and the expression stays the connection context.
        JSClass aClass = ((ExpressionDescriptor)m_context.getDescriptor()).getReflection();
        // if it comes from the language, aClass is null_TYPE
        if (aClass!=JSClass.null_TYPE 
            && JSClass.ExecutionContext_TYPE.isAssignableFrom(aClass)) {
          m_executor = m_context; // correct it
          m_context = null;
        }
      } catch (Exception exc) {
        // ignore
      }        
    }
  } // CGExecElem


  /**
   *  Reset the temporary counter
   */
  public static void resetTemp() { m_tmpIndex = 0; }

  /**
   *  Retrieve the next temporary 'number'
   */
  public static int getNextTemp() { return m_tmpIndex++; }


  /**
   * Get SQL string 
   */ 
  public CGString getSQL() {
    // Computed once; later calls return the cached string even if the SQL unit changes.
    if (m_sql == null) {
      String s = m_elem.getSQL().getSQL();
      // parse syntax for SQLJ extensions
      String set = OracleSQLParse.getOracleSetStatement(s, new SQLTokenizer(m_elem.getErrorLog(), s));
      // When a SET statement is recognized, its text replaces the original SQL before trimming.
      if (set != null) s = set;
      s = s.trim();
      // if static, let the Oracle SQL parser process it
      if (getMetaBinds() == null) {
        try {
          // On a parse error a warning is printed and the trimmed text is kept, so translation
          // continues.
          s = (new OracleSql()).parse(s);
        } catch (SQLException exn) {
          // not expected; print a warning
          System.err.println("UNEXPECTED SQL SYNTAX ERROR in '"+s+"': "+exn); 
        }
      }
      m_sql = new CGString(s);
    }
    return m_sql;
  } // getSQL
  
  public ScrollableResultSetDescriptor getScrollableDescriptor() {
    Object o = m_elem.getSQL().getDescriptor();
    if (o != null && o instanceof ScrollableResultSetDescriptor)
      return (ScrollableResultSetDescriptor)o;
    return null;
  }

  public boolean isSelectInto() {
    return m_elem.getSQL().getOperationType() == 8;
  }
  
  public Object[] getMetaBinds() {
    return m_elem.getSQL().getMetaBinds();
  }
  public Object getDescriptor() {
    return m_elem.getSQL().getDescriptor();
  }
  public int getMarkerPosition(int i)  {
    // The unit counts positions in the SQL as written; getSQL() has its leading blanks trimmed.
    String s = m_elem.getSQL().getSQL();
    int lead = 0;
    while (lead < s.length() && s.charAt(lead) <= ' ') lead++;
    return m_elem.getSQL().getMarkerPosition(i) - lead;
  }


  
  /**
   * Is this exec element translatable into executeBatch?
   */
  public boolean isBatchable() {
    if (m_batchable == null) {
      // Skips the first character of the generated string form before taking the first keyword;
      // SQL with no token after it makes nextToken() throw.
      StringTokenizer st = new StringTokenizer(getSQL().toString().toUpperCase().substring(1));
      String t = st.nextToken();
      // Passing null as the statement resets the statement last recorded by the parameter getters.
      // Batchable means no OUT or INOUT binds and a leading INSERT, DELETE, UPDATE, UPSERT or
      // MERGE.
      m_batchable = new Boolean(!getOutParameters(null).hasMoreElements() // all INs, and no INOUTs      
                                && (t.equals("INSERT") || t.equals("DELETE") || t.equals("UPDATE") ||
                                    t.equals("UPSERT") || t.equals("MERGE")));
    }
    return m_batchable;
  } // isBatchable

  /**
   * Is this exec element a query?
   */
  public boolean isQuery() {
    if (m_isQuery == null) {
      int code = m_elem.getSQL().getOperationType();
      // Operation type 8 is also what isSelectInto() tests, so a select-into always counts as a
      // query.
      m_isQuery = new Boolean(code == 2  || 
                              code == 7 || 
                              code == 8 || 
                              code == 19);
    }
    return m_isQuery;
  } // isQuery
  
  /**
   * Return the connection context.
   * If the original exec clause has no connection context given,
   * we use sqlj.runtime.ref.DefaultContext
   */
  public CGExpr getConnectionContext() {
    if (m_cc == null) {
     // Without an explicit connection context the generated code calls getDefaultContext() on each
     // use of this expression.
     m_cc = (m_context == null)
        ? (CGExpr)new CGIdentifier("sqlj.runtime.ref.DefaultContext.getDefaultContext()", 
          JSClass.reflectSystemClass(defaultContextClass != null ? defaultContextClass : (defaultContextClass = classForName("sqlj.runtime.ref.DefaultContext"))))
        : (CGExpr)new CGParselet(m_context);
    }
    return m_cc;
  } // getConnectionContext

  /**
   * Return the connection
   */
  public CGExpr getConnection() {
    if (m_conn == null) {
      m_conn = new CGDottedAccess(getConnectionContext(),
                                   "getConnection()", Generator.JDBC_CONNECTION);
      // A cast is added only when the configured connection class is not java.sql.Connection
      // itself.
      if ( ! Generator.JDBC_CONNECTION.getName()
            .equals("java.sql.Connection"))
        m_conn = new CGCast(m_conn, Generator.JDBC_CONNECTION);
    }
    return m_conn;
  } // getConnection

  /**
   * Return the execution context
   * If the original exec clause has no execution context given,
   * we use the execution context of the connection context.
   */
  public CGExpr getExecutionContext() {
    if (m_ec == null) {
      if (Generator.jdbcOnly()) {
        // JDBC only: use the plain SQLJ execution context
        m_ec = (m_executor == null)
          ? (CGExpr)new CGDottedAccess(getConnectionContext(), "getExecutionContext()", SQLJ_EXECUTION_CONTEXT)
          : (CGExpr)new CGParselet(m_executor);
      } else { // !Generator.jdbcOnly()
        // the Oracle context is obtained through a conditional expression
        // that calls raiseNullExecCtx() when the execution context is null
        String throwExpr = "sqlj.runtime.ExecutionContext.raiseNullExecCtx()";
        CGExpr checkExpr, resultExpr;
        // Without an explicit executor, the connection context expression appears in both the null
        // check and the result.
        if (m_executor == null) {
          checkExpr = new CGDottedAccess(getConnectionContext(), "getExecutionContext()", SQLJ_EXECUTION_CONTEXT);
          resultExpr = new CGDottedAccess(getConnectionContext(), "getExecutionContext().getOracleContext()", EXECUTION_CONTEXT);
        } else {
          checkExpr = new CGParselet(m_executor);
          resultExpr = new CGDottedAccess(checkExpr, "getOracleContext()", EXECUTION_CONTEXT);
        }
        m_ec = new CGCondExpr(checkExpr, throwExpr, resultExpr, EXECUTION_CONTEXT);                              
      }
    }
    return m_ec;
  } // getExecutionContext

  public CGExpr getStatement() {
    return m_stmt;
  } // getStatement

  public Enumeration getParameters(CGExpr stmt) {
    // Every parameter getter records the statement it was given; getStatement() returns it and
    // hasOptColumns() builds its calls on it.
    m_stmt = stmt;
    // initBindExpressions() fills all four lists at once, so checking any one of them is enough.
    if (m_allp == null) initBindExpressions();
    return m_allp.elements();
  } // getParameters
  public CGParam getParameter(CGExpr stmt, int i) {
    m_stmt = stmt;
    if (m_allp == null) initBindExpressions();
    // The index is 1-based; a value outside 1..size throws ArrayIndexOutOfBoundsException.
    return (CGParam)m_allp.elementAt(i-1);
  } // getParameter

  public Enumeration getOutParameters(CGExpr stmt) {
    m_stmt = stmt;
    if (m_op == null) initBindExpressions();
    return m_op.elements();
  } // getOutParameters

  public Enumeration getInParameters(CGExpr stmt) {
    m_stmt = stmt;
    if (m_ip == null) initBindExpressions();
    return m_ip.elements();
  } // getInParameters

  public Enumeration getIntoParameters(CGExpr stmt) {
    m_stmt = stmt;
    if (m_into == null) initBindExpressions();
    return m_into.elements();
  } // getIntoParameters
  /**
   * Unlike the getters above, this does not change the recorded statement.
   */
  public int getIntoSize() {
    if (m_into == null) initBindExpressions();
    return m_into.size();
  } // getIntoSize


  public String getResultSet(CGExpr execCtx, CGExpr stmt, CGExpr tag) {
    String map = null;
    // The type map argument is passed only when the connection context class declares one;
    // otherwise the generated code passes null.
    if (TypeMapImpl.hasTypeMap(getConnectionContext().getTypeClass())) {
      map = getConnectionContext().toString()+".getTypeMap()";
    }
    return getResultSet(execCtx, stmt, tag, "oracleExecuteQuery", map);
  }
  public String getJDBCResultSet(CGExpr stmt, CGExpr tag) {
    // With no execution context argument, the query runs directly on the statement and no type map
    // is passed.
    return getResultSet(null, stmt, tag, "executeQuery", null);
  }

  /**
   * Returns code that runs the query with the given method and assigns
   * the result to the result expression, if there is one.
   * Depending on the type of the result expression, the result set is
   * used directly, cast, or wrapped into an iterator.
   * Without a result expression the result set is closed right away.
   */
  private String getResultSet(CGExpr node, CGExpr stmt, CGExpr tag,
                              String method, String typeMap) {
    String theTag;
    // In JDBC-only mode the tag is left out; otherwise it must be non-null and is followed by a
    // comma so it comes before the map argument.
    if (Generator.jdbcOnly()) theTag = "";
    else theTag = tag.toString()+",";

    String theMap;
    if (typeMap == null) theMap = "null";
    else theMap = typeMap;

    if (node == null)
      node = stmt;

    String res;
    CGParselet rs =
        ((m_elem.getResultExpr()==null)
            ? null
            : new CGParselet(m_elem.getResultExpr()));
    JSClass rsType = (rs==null) ? null : rs.getTypeClass();
    res=(rs==null)?"":(rs.toString()+" = ");
    // With no result expression, or one without a type, the query is run and closed at once, e.g.
    // "s.executeQuery(); s.close();".
    if (rsType==null) {
      String close = (Generator.jdbcOnly()) ? "close" : "oracleClose";
      res += node.toString()+"."+method+"(); "+node.toString()+"."+close+"();";
    }
    else if (JSClass.ResultSet_TYPE.isAssignableFrom(rsType))
      res += (rsType == JSClass.ResultSet_TYPE)
               ? node.toString()+"."+method+"();"
               : "("+rs.getType()+")"+node.toString()+"."+method+"();";
    else if ((JSClass.NamedIterator_TYPE.isAssignableFrom(rsType))
          || (JSClass.PositionedIterator_TYPE.isAssignableFrom(rsType)))
      res += "new "+rs.getType()+ 
             "("+
             "new "+Generator.RT_RESULT_SET.getName()+"("+
             node.toString()+"."+method+"()"+","+
             stmt.toString()+","+theTag+theMap+
             "));";
    else if (rsType==JSClass.ResultSetIterator_TYPE)
      res += "new sqlj.runtime.ref.ResultSetIterImpl("+
             "new "+Generator.RT_RESULT_SET.getName()+"("+
             node.toString()+"."+method+"()"+","+
             stmt.toString()+","+theTag+theMap+
             "));";
    else
      if (rsType==JSClass.ScrollableResultSetIterator_TYPE)
        res += "new sqlj.runtime.ref.ScrollableResultSetIterImpl("+
               "new "+Generator.RT_RESULT_SET.getName()+"("+
               node.toString()+"."+method+"()"+","+
               stmt.toString()+","+theTag+theMap+
               "));";
      else 
        throw new IllegalArgumentException("Not an iterator type: "+rsType);

    return res;
  } // getResultSet


  //-------------- optimization for defineColumnType stuff

  public boolean hasOptColumns() {
    if (m_hasOptColumns == null) {
      if (OracleOptimizations.isOptCols()) {
        Object o = m_elem.getSQL().getVendorDescriptor();
        if (o != null && o instanceof OracleColumnDescriptor) {
          m_hasOptColumns = new Boolean(true);
          StringBuffer sb = new StringBuffer();
          // defines holds pairs of (type code, size), e.g. {5,40} yields
          // "s.defineColumnType(1,5,40);". Names are taken in order only for the three codes below
          // when size is 0.
          int[] defines = ((OracleColumnDescriptor)o).getColumnDefines();
          String[] name = ((OracleColumnDescriptor)o).getColumnDefineNames();
          int pos = 1;
          int i = 0, j = 0;
          while (i < defines.length) {
            int code = defines[i++];
            int size = defines[i++];
            // Uses the statement last passed to a parameter getter, so one of them must be called
            // before this method.
            sb.append(getStatement()+".defineColumnType("+pos+++","+code);
            if (size==0) {
              // STRUCT, ARRAY and REF columns also need the type name
              if (code==2002 ||
                  code==2003 || 
                  code==2006) {
                sb.append(","+CGExpr.stringify(name[j++]));
              }
            } else {
              sb.append(","+size);
            }
            sb.append(");\n     ");
          }
          // Cached with the statement current at this first call; later statements are not
          // reflected.
          m_optColumns = sb.toString();
        } else m_hasOptColumns = new Boolean(false);
      } else m_hasOptColumns = new Boolean(false);
    }
    return m_hasOptColumns.booleanValue();
  } // hasOptColumns
  public String optColumns() {
    return m_optColumns;
  }


  // methods

  private void initBindExpressions() {
    m_op = new Vector();
    m_ip = new Vector();
    m_allp = new Vector();
    m_into = new Vector();
    // cycle over the bind expressions, recording modes and sizes
    SQLUnit su;
    // Counts only direct binds and non-query return binds, giving each CGParam its parameter
    // position; into binds and QUERY_RETURN do not advance it.
    int i = 0;
    for (Enumeration e = m_elem.getSQL().getBindExprs(); e.hasMoreElements();) {
      int mode = 0;
      Parselet p = null;
      Object o = e.nextElement();
      // Into binds are collected separately after this loop.
      if (o instanceof IntoBindExpr) continue;
      else if (o instanceof ReturnBindExpr) {
        // skip the query return bind
        if (o != ReturnBindExpr.QUERY_RETURN) {
          i++;
          mode = 4;
          p = m_elem.getResultExpr();
        }
      } else if (o instanceof DirectBindExpr) {
        i++;
        DirectBindExpr dbe = (DirectBindExpr)o;
        mode = dbe.getModality();
        p = dbe.getParselet();
      }
      // Skipped return binds and unrecognized bind objects leave p null and get no CGParam.
      if (p != null) {
        // size hints for OUT and INOUT parameters
        int size = 0;
        // Size hints are computed only for modes 4 and 2 with parameter optimization on; otherwise
        // the size stays 0.
        if (OracleOptimizations.isOptParams() &&
            (mode==4 || 
             mode==2)) {
          su = m_elem.getSQL();
          JSClass type = null;
          try {
            type = ((ExpressionDescriptor)p.getDescriptor()).getReflection();
          } catch (Exception exc) { };
          if (type != null) {
            int code = OracleOptimizations.getOracleTypeProperties().getCompatibleSQLTypeCode(type);
            String name = OracleOptimizations.getOracleTypeProperties().getCompatibleSQLTypeName(type, code);
            size = OracleOptimizations.getParameterSize(su.getOperationType(),
                                                        su.getSQL(),
                                                        code,
                                                        name,
                                                        null,
                                                        CGExpr.printClass(type),
                                                        i,
                                                        m_elem.getErrorLog()
                                            ); 
          }
        }
        CGParam para = new CGParam(p, i, this, mode, size);
        // Mode 2 goes into both the in and the out list.
        if (mode == 1 || mode == 2) m_ip.addElement(para);
        if (mode == 4 || mode == 2) {
          // Out binds of a query are kept only in the full list, so they never block
          // isBatchable().
          if (! isQuery()) m_op.addElement(para);
        }
        m_allp.addElement(para);
      }
    }
    // handle select-into variables
    IntoBindExpr ibe = m_elem.getSQL().getIntoBindExpr();
    if (ibe != null) {
      // Into positions start at 1 on their own, independent of the bind position counter above.
      int pos = 1;
      for (Enumeration ps = ibe.getParselets(); ps.hasMoreElements();) {
        m_into.addElement
          (new CGParam((Parselet)ps.nextElement(), pos++, this, 
                      4, 0, true)); 
      }
    }
  } // initBindExpressions

  /**
   * Return the type map expression of the connection context,
   * or null if the connection context has no type map.
   */
  public CGExpr getTypeMap() {
    // The flag is only set once a map is found, so a context without a type map repeats the lookup
    // on every call and returns null.
    if (!m_haveTypeMap) {
      m_theTypeMap = TypeMapImpl.getTypeMap(getConnectionContext().getTypeClass());
      if (m_theTypeMap != null) {
        m_typeMap = new CGDottedAccess(getConnectionContext(),
                                       "getTypeMap()",
                                       JavaVersion.isJava20() ? Map_TYPE : Dictionary_TYPE);
        m_haveTypeMap = true;
      }
    }
    return m_typeMap;
  } // getTypeMap

  public TypeMap getTheTypeMap() {
    // When there is no type map this calls the lookup again each time and still returns null.
    if (m_theTypeMap == null) getTypeMap();
    return m_theTypeMap;
  }
  public String getSqlMapOf(JSClass klasse) {
    if (!m_haveTypeMap) getTypeMap();
    return (m_theTypeMap == null)
              ? null
              : m_theTypeMap.getSQLType(klasse);
  }

  static Class executionContextClass;
  static Class dictionaryClass;
  static Class defaultContextClass;
  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so it can be used in static
   * initializers and expressions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  } // classForName

} // class CGExecElem
