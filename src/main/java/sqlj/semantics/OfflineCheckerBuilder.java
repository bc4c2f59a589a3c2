package sqlj.semantics;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSMethod;
import sqlj.framework.checker.HostItem;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.SimpleChecker;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.mesg.SemanticErrors;
import sqlj.runtime.profile.SetTransactionDescriptor;
import sqlj.semantics.sql.CheckerOptions;

/**
 * A checker implementation that checks SQL statements offline and
 * the use of map types to enhance the checking
 */
public class OfflineCheckerBuilder extends CheckerOptions
    implements CheckerWithTypeProperties
{

    // attributes


    protected SimpleChecker m_simple_checker;
    private boolean connected_checking;
    public TypeProperties m_tp;
    public TypeProperties m_jdbc_tp;

    // public constructors

    /**
     * Default constructor.
     */
    public OfflineCheckerBuilder(SimpleChecker sc)
    {
        this(false, new TypeProperties(), sc);
    }

    /**
     * Constructor indicating whether the checker has a live connection
     * to use.
     */
    public OfflineCheckerBuilder(boolean is_connected, SimpleChecker sc)
    {
        this(is_connected, new TypeProperties(), sc);
    }

    /**
     * Constructor providing the Type Properties to use in checking.
     */
    public OfflineCheckerBuilder(TypeProperties tp, SimpleChecker sc)
    {
        this(false, tp, sc);
    }

    /**
     * Master constructor called by all others.
     */
    public OfflineCheckerBuilder(boolean is_connected,
				 TypeProperties tp,
				 SimpleChecker sc)
    {
        super();
        this.connected_checking = is_connected;
        // m_jdbc_tp shares tp only when tp's class is exactly TypeProperties. A subclass gets a
        // separate plain TypeProperties, so later tests of m_jdbc_tp != m_tp detect custom type
        // mappings, and portability checks can compare against plain JDBC types.
        this.m_tp = tp;
	// create jdbc hosttype reference if necessary
	if (tp.getClass().getName().equals(
	    ((typePropertiesClass != null) ? typePropertiesClass :
	    (typePropertiesClass = classForName("sqlj.semantics.TypeProperties"))).getName()))
	{
	    this.m_jdbc_tp = tp;
	}
	else
        {
	    this.m_jdbc_tp = new TypeProperties();
	}
        this.m_simple_checker = sc;
        // initialize custom settings.
        this.m_tp.setCheckerOptions(this);
    }

    // CheckerWithTypeProperties implementation
    
    /**
     * Return a TypeProperties reference for use by the checker.
     * Not all Types will actually be used by the checker.
     * For this implementation, we ignore the Connection object and
     * just use the stored reference.
     */
    public TypeProperties getTypeProperties(Connection conn)
    {
        // The connection is ignored; every caller gets the same stored object.
        return m_tp;
    }

    /**
       Whether the database specified by the name and version numbers
       is supported by the parse checker. This checker will support 
       any database for parse checking at all.
    */

    public boolean supportsDatabase(ErrorLog el, 
                                    Connection conn, 
                                    String dbName, 
                                    String dbVersion)
    {
        // Parse checking does not depend on the database, so every database is accepted.
        return true;
    }

    /**
     * Whether the operation code is one of the internal codes used
     * during categorization.
     */
    public static boolean isInternalOperation(int opcode)
    {
        // These negative codes are used only during categorization and never collide with JDBC
        // operation codes.
        return opcode == CALL_OR_VALUES || opcode == VALUES_AS_CALL || opcode == ERRONEOUS;
    }

    // describeSQLOperation() algorithm


    /*

      The algorithm for describeSQLoperation has the following steps.

      1. Unless the operation was already categorized, use the leading
      keyword of the sql string to hash it into categories recognized
      by the checker. In particular, check for the JDBC escapes
      { call ... } and { ? = call ... } and for the keywords CALL and
      VALUES at the beginning of the string.

      2. Within each category, the following checking takes place:

      SELECT: check return type.

      BEGIN/DECLARE: set the modes of all parameters to IN.

      COMMIT/ROLLBACK: set unset modes to IN.

      INSERT/UPDATE/DELETE: set unset modes to IN.

      CALL and VALUES: 
      // check that the return type is visible and valid.
      // check that a function returns a value and a procedure does not
      // return anything but a cursor.
      // check the modes of the parameters.

      If the syntax shows a leading parentheses after the procedure/function name,
      the arguments are collected up to the matching right parentheses.
      If there is code after the parentheses, we raise an error.

      3. Unless checking with a connection, parse the statement offline.
    
    */


    // static constants and mappings.

    /**
     * Constants not defined by JDBC
     */

    protected static final int 
        CALL_OR_VALUES = -88,
        VALUES_AS_CALL = -89,
        ERRONEOUS = -90;

    /**
     * Attribute storing the name of a called function or procedure
     */
    protected Vector calledName;
    protected Vector argumentItems;


    // private constants

    private static int
        PARSE_EMPTY = 984630,
        PARSE_ERROR = -173852;

    /**
       Some blanks for overwriting SQL text
    */

    private static final String blanks = "                                      ";

    // categorizing method

    /**
     * Given the SQL string to execute, discover, if possible, what kind
     * of operation it is.
     *
     * @param op the SQLOperation. If the SQLOperation has an
     * operation code of 1023 (i.e. unknown), then categorize
     * tries to figure out what it is.
     *
     * @param tp the type properties in use.
     */
    private int categorize(ErrorLog el, SQLOperation op, TypeProperties tp)
    {
	int cat = op.getOperationCode();
        
	argumentItems = null;
	calledName = null;
        
	// Only code 1023 is categorized. Both fields are cleared first, so a pre-categorized operation
	// leaves argumentItems null and checkModeConsistencyWithDefault does nothing for it.
	if (cat != 1023) return cat;

	MiniTokenizer mt = new MiniTokenizer(op.tokens());
	final SQLToken startToken = mt.nextToken();
	SQLToken pt = null;
	// An empty token stream gets code 3, the same code as INSERT, UPDATE and DELETE.
	if (startToken == null) // will only happen if sql was blank originally.
	    return 3;

	String st = startToken.tokenText();

	// first look at the beginning of the SQL statement for
	// a match with a recognized keyword.

	// SELECT --> SELECT
        // WITH --> SELECT

	if (st.equalsIgnoreCase("SELECT") || st.equalsIgnoreCase("WITH"))
        {
	    return 2;
	}
        // BEGIN or DECLARE --> BEGIN_BLOCK
        else if (st.equalsIgnoreCase("BEGIN") || st.equalsIgnoreCase("DECLARE"))
        {
            return 9;
        }
        // COMMIT --> COMMIT
        else if (st.equalsIgnoreCase("COMMIT"))
        {
            return 11;
        }
        // ROLLBACK --> ROLLBACK; ROLLBACK [WORK] TO [SAVEPOINT] s ends no transaction and runs
        // as a statement
        else if (st.equalsIgnoreCase("ROLLBACK"))
        {
            st = mt.nextTokenText();
            if (st.equalsIgnoreCase("WORK"))
                st = mt.nextTokenText();
            return st.equalsIgnoreCase("TO") ? 3 : 12;
        }
	// check for one of three DML verbs.
	else if (st.equalsIgnoreCase("UPDATE") ||
		 st.equalsIgnoreCase("INSERT") ||
		 st.equalsIgnoreCase("DELETE"))
        {
	    return 3;
	}

	// check for JDBC-style escape for CALL

	else if (st.equals("{"))
        {
	    st = mt.nextTokenText(); // "call" or "?"


	    // :{ CALL() }

	    if (st.equalsIgnoreCase("call"))
            {
		//  get procedure call items.
		calledName = parseQualifiedName(mt);
		if (calledName == null)
                {
		    el.addEntry(new JSError(SemanticErrors.expectedProcedureName(mt.nextTokenText())));
		    return ERRONEOUS;
		}
		// Escape syntax is not blanked; the closing "}" must follow the argument list.
		parseArgumentList(el, op, mt, "}", false);
		return CALL_OR_VALUES;
	    }

	    // :{ ? = call() } as JDBC style.


	    else if (st.equals("?"))
            {
		st = mt.nextTokenText();
		if (st.equals("="))
                {
		    st = mt.nextTokenText();
		    if (st.equalsIgnoreCase("call"))
                    {
			//  get function call items.
			calledName = parseQualifiedName(mt);
			if (calledName == null)
                        {
			    el.addEntry(new JSError(SemanticErrors.expectedFunctionName(mt.nextTokenText())));
			    return ERRONEOUS;
			}
			parseArgumentList(el, op, mt, "}", false);
			return VALUES_AS_CALL;
		    }
		}
	    }

	    // otherwise it's a normal escape.

	    return 1023;
	}
        else if (st.equalsIgnoreCase("VALUE") || st.equalsIgnoreCase("VALUES"))
        {

	    boolean compatibility_warn = false;
	    if (st.equalsIgnoreCase("VALUE")) compatibility_warn = true;

	    // blank out the keyword and an opening parenthesis, then
	    // get function call items.

	    blankOut(startToken, op);
	    // For VALUES the keyword, an opening "(" and its matching ")" are blanked, leaving only
	    // the function name and arguments in the SQL text. Omitting the parenthesis, or using
	    // VALUE, draws a warning only in portable mode.
	    boolean paren = false;
	    if (mt.peekToken() != null && mt.peekToken().tokenText().equals("("))
            {
		blankOut(mt.nextToken(), op);
		paren = true                ;
	    }
	    if (!paren) compatibility_warn = true;
	    calledName = parseQualifiedName(mt);
	    if (calledName == null)
            {
		el.addEntry(new JSError(SemanticErrors.expectedFunctionName(mt.nextTokenText())));
		return ERRONEOUS;
	    }
	    if (paren) parseArgumentList(el, op, mt, ")", true);
	    else parseArgumentList(el, op, mt);

	    if (getPortable() && compatibility_warn)
		el.addEntry(new Warning(SemanticErrors.functionNotInSQLJSyntax()));
	    return 5;
	}

	// look for CALL

	else if (st.equalsIgnoreCase("CALL"))
        {

	    //  blank out the keyword.
	    blankOut(startToken, op);
	    //  get procedure call items.
	    calledName = parseQualifiedName(mt);
	    if (calledName == null)
            {
		el.addEntry(new JSError(SemanticErrors.expectedProcedureName(mt.nextTokenText())));
		return ERRONEOUS;
	    }
	    parseArgumentList(el, op, mt);
	    return 4;
	}

	// pt holds the peeked TRANSACTION token, which stays pushed back for checkSetTransactionSyntax
	// to skip.
	if (st.equalsIgnoreCase("SET") && 
            ((pt = mt.peekToken()) != null) && 
            pt.tokenText().equalsIgnoreCase("TRANSACTION"))
	    return checkSetTransactionSyntax(mt, el, op);

	if ((startToken.tokenType() == 2) && 
            m_tp.isVendorKeyword(st)) 
        {
	    return 3;
	}
	// Without vendor keyword support the statement stays at 1023.
	if (m_tp.acceptNonVendorKeyword())
        {
	    el.addEntry(new Warning(SemanticErrors.unrecognizedStatement(st)));
	    return 3;
        }

	return 1023;
    }

    /**
       Set modes of all hostitems to the given integer, unless the
       given mode is 0, and only for hostitems whose mode is unset.
    */
    
    private void setModes(int mode, SQLOperation op)
    {
        // Mode 0 means unset; host items are indexed from 1. Items that already have a mode are
        // never changed.
        if (mode == 0) return;

        for (int i = 1; i <= op.hostItemCount(); i++)
        {
            HostItem h = op.hostItem(i);
            if (h.getHostItemMode() == 0)
            {
                h.setHostItemMode(mode);
            }
        }
    }

    /**
       Set modes of all hostitems to IN, but only if the mode is unset.
    */

    private void setINModes(SQLOperation op)
    {
        setModes(1, op);
    }
    
    // SET TRANSACTION


    /**
        SET TRANSACTION syntax has the form:
        SET TRANSACTION [ READ ONLY | READ WRITE ] , 
        ISOLATION LEVEL [ READ UNCOMMITTED | READ COMMITTED | 
                          REPEATABLE READ | SERIALIZABLE ]
        The access mode may also follow the isolation level.
        The statement may be terminated by a semicolon.
    */

    private int checkSetTransactionSyntax(MiniTokenizer mt, 
                                          ErrorLog el, 
                                          SQLOperation op)
    { 
        // SET TRANSACTION takes an access mode and an isolation level in either order, separated
        // by an optional comma. Each may appear at most once. Neither may appear twice, since the
        // end check then fails.
        int res;
        int accessMode = 3;   // access mode not given
        // TRANSACTION_NONE here means that no isolation level was given.
        int isolationLevel = 
            Connection.TRANSACTION_NONE;

        mt.nextToken(); // skip TRANSACTION

        res = checkReadSyntax(mt,el);
        // Any malformed part reports a warning and gives code 3 without a descriptor.
        if(res == PARSE_ERROR)
            return 3;
        if(res != PARSE_EMPTY)
        {
            accessMode = res;
            // check for comma
            if(mt.peekTokenText().equals(",")) 
                mt.nextToken();     // skip comma
        }

        res = checkIsolationSyntax(mt,el);
        if(res == PARSE_ERROR)
            return 3;
        if(res != PARSE_EMPTY)
        {
            isolationLevel = res;
            // check for comma
            if(mt.peekTokenText().equals(","))
                mt.nextToken();     // skip comma
        }
        
        // try parsing for ReadSyntax again, since it may also follow
        // the isolation syntax
        if(accessMode == 3)
        {
            res = checkReadSyntax(mt,el);
            if(res == PARSE_ERROR)
                return 3;
            if(res != PARSE_EMPTY)
                accessMode = res;
        }

        // Check for either the end of syntax or a semicolon
        if(checkEndSyntax(mt,el) == false) 
            return 3;
        else if(accessMode == 3 &&
                isolationLevel == Connection.TRANSACTION_NONE)
        {   // only the syntax "SET TRANSACTION;" occurred
            transactionSyntaxWarning(el);
            return 3;
        }
        // The descriptor is set only after the full syntax has been accepted.
        op.setDescriptor(new SetTransactionDescriptor(accessMode,isolationLevel));

        return 17;         // SET TRANSACTION
    }

    private void transactionSyntaxWarning(ErrorLog el)
    {
        transactionSyntaxWarning(el, null);
    }
    
    private void transactionSyntaxWarning(ErrorLog el, SQLToken st)
    {
        if(st == null)
        {
            el.addEntry(new Warning(SemanticErrors.unrecognizedSetTransactionSyntax()));
        }
        else
            el.addEntry(new Warning(SemanticErrors.unrecognizedSetTransactionSyntax(st.tokenText())));
    }

    /**
       Checks for "[READ ONLY|READ WRITE]" string and returns
       the access mode code for READ ONLY (1) or READ WRITE (2).
       Returns PARSE_EMPTY if syntax is missing and PARSE_ERROR
       if it is malformed.
    */
    private int checkReadSyntax(MiniTokenizer mt, ErrorLog el)
    {
        if(mt.peekTokenText().equalsIgnoreCase("READ")) // declare trans. read-only
        {
            mt.nextToken();     // skip READ
            String operation = mt.nextTokenText();
            if(operation.equalsIgnoreCase("ONLY")) 
                return 1;
            else if(operation.equalsIgnoreCase("WRITE"))    // declare transaction read&write capable
                return 2;
            else
            {
                // At the end of input lastToken() is null, so the warning without token text is
                // used.
                transactionSyntaxWarning(el,mt.lastToken());
                return PARSE_ERROR;
            }
        }
        return PARSE_EMPTY;
    }

    // ISOLATION LEVEL [ READ UNCOMMITTED | READ COMMITTED | 
    //                   REPEATABLE READ | SERIALIZABLE

    /** Checks for "ISOLATION LEVEL [READ [UN]COMMITTED]|REPEATABLE READ|SERIALIZABLE"
        string and returns the corresponding Connection constant indicating
        the included level.  Returns PARSE_EMPTY if syntax is missing.
    */
    private int checkIsolationSyntax(MiniTokenizer mt, ErrorLog el)
    {
        if(mt.peekTokenText().equalsIgnoreCase("ISOLATION")) // declare trans. isolation level 
        {
            mt.nextToken();         // skip ISOLATION
            String operation = mt.nextTokenText();
            if(!operation.equalsIgnoreCase("LEVEL"))
            {
                transactionSyntaxWarning(el,mt.lastToken());
                return PARSE_ERROR;
            }
            operation = mt.nextTokenText();

            // TRANSACTION SERIALIZABLE
            if(operation.equalsIgnoreCase("SERIALIZABLE"))
                return Connection.TRANSACTION_SERIALIZABLE;
            // [READ[UN]COMMITTED]
            else if(operation.equalsIgnoreCase("READ")) // make sure that key phrase is "READ COMMITTED"
            {
                operation = mt.nextTokenText();
                if(operation.equalsIgnoreCase("COMMITTED")) // declare read committed as isolation level
                    return Connection.TRANSACTION_READ_COMMITTED;
                else if(operation.equalsIgnoreCase("UNCOMMITTED"))
                    return Connection.TRANSACTION_READ_UNCOMMITTED;
                else
                {
                    transactionSyntaxWarning(el,mt.lastToken());
                    return PARSE_ERROR;
                }
            }
            // TRANSACTION REPEATABLE READ
            else if(operation.equalsIgnoreCase("REPEATABLE"))
            {
                operation = mt.nextTokenText();
                if(operation.equalsIgnoreCase("READ"))
                    return Connection.TRANSACTION_REPEATABLE_READ;
            }
            // Reached for an unknown level and for REPEATABLE not followed by READ.
            transactionSyntaxWarning(el,mt.lastToken());
            return PARSE_ERROR;                
        }
        return PARSE_EMPTY;
    }
    
    /**
     * True only at the end of input or for a single trailing semicolon. Any other token is
     * reported and gives false.
     */
    private boolean checkEndSyntax(MiniTokenizer mt, ErrorLog el) 
    {
        SQLToken st = null;
        
        if((st = mt.peekToken()) == null) // check for EOF
            return true;
        else if(st.tokenText().equals(";"))   // check for semicolon if EOL not found
        {
            mt.nextToken();         // skip semicolon
            st = mt.peekToken();
            if(st == null)
                return true;
            transactionSyntaxWarning(el,st);
            return false;
        }
        else
        {
            transactionSyntaxWarning(el,st);
            return false;
        }
    }

    // check routine. 

    /** Verify that the statement held in the SQLOperation
      * has a correct type signature. The algorithm for
      * verification is as follows:
      *
      * 1. If the operation is not yet categorized, determine its
      * category from the first token: SELECT, WITH, BEGIN, DECLARE,
      * COMMIT, ROLLBACK, INSERT, UPDATE, DELETE, CALL, VALUE(S),
      * SET TRANSACTION, or one of the JDBC brace escapes.
      *
      * 2. If it is a SELECT, verify that the return type is a cursor
      * whose columns have accessible types.
      *
      * 3. If it is a CALL or VALUES, verify that the return type is
      * visible and valid, that a function returns a value and that a
      * procedure returns no value other than a cursor, and check the
      * modes of the arguments.
      *
      * 4. Set unset modes of host items to IN where appropriate.
      *
      * 5. Unless checking with a connection, parse the statement.
      *
    */

    public void describeSQLOperation(ErrorLog el, 
				     Connection conn, 
				     SQLOperation op)
    {
	// check that we get some sort of operation.

	if (op == null)
        {
	    throw new IllegalArgumentException("SQLChecker.describeSQLOperation(): SQLOperation is null");
	}

        // initialize the type properties with the error log and vendor type
        // map.

        m_tp.setErrorLog(el);
        // Both type property objects receive the log and the type map on every call. They may be
        // the same object.
        m_jdbc_tp.setErrorLog(el);
        m_tp.setTypeMap(op.getTypeMap());
        m_jdbc_tp.setTypeMap(op.getTypeMap());

	// use JDBC information in the op to find whether the SQL
	// string starts with one of the interesting key words.
        // unless the operation was already categorized.

        if (op.getOperationCode() == 1023)
            op.setOperationCode(categorize(el, op, m_tp));
        else if (op.getOperationCode() != 18)
            el.addEntry(new JSError(SemanticErrors.internalError("OfflineChecker")));

	int operation = op.getOperationCode();

	// Init boolean for custom setting of the in
	// mode of host parameters if not set by external
	// parser or SQLIN semantic item.
        
	boolean unknown_modes = checkUnknownModes(op);
        
	// Check return type provided by user, if any.

	if (operation == 2)
        {
	    JSClass resultType = op.getResultType();
	    if (resultType != null && resultType != JSClass.invalid_TYPE)
            {
		if (!m_tp.isCursorType(resultType))
                {
		    el.addEntry(new JSError(SemanticErrors.returnTypeNotACursor(m_tp.printJavaType(resultType))));
		}
		else
                {
		    checkTypeAccessibility(el, resultType);
		}
	    }
	    if (unknown_modes)
                setINModes(op);
	}
	else if (operation == 9)
        {
            setModes(1, op);            // :IN all parameters
        }        
	else if (operation == 11 || operation == 12 || 
                 operation == 3)
        {
	    if (unknown_modes)
                setINModes(op);
        }
	else if (operation == 4 || operation == VALUES_AS_CALL ||
		 operation == 5 || operation == CALL_OR_VALUES)
        {
	    // Check the return type, if there is one.

	    if (op.getResultType() != null &&
		op.getResultType() != JSClass.invalid_TYPE)
            {
		JSClass result = op.getResultType();
		if (!result.isReflectionConstructible())
                {
		    el.addEntry(new JSError(
			SemanticErrors.returnNotVisible(m_tp.printJavaType(result))));
		}
		// An OUT-capable return type passes. In portable mode it still warns if plain JDBC types
		// lack it. Any other type is an error when it is primitive or custom mappings are in use,
		// and otherwise a portability warning.
		if (m_tp.isHostItemOutType(result))
                {
		    if (getPortable() && !m_jdbc_tp.isHostItemOutType(result))
                    {
			el.addEntry(new Warning(
			    SemanticErrors.returnNotJdbc(m_tp.printJavaType(result))));
		    }
		}
		else if (result.isPrimitive() || m_jdbc_tp != m_tp)
                {
		    el.addEntry(new JSError(SemanticErrors.returnNotValid(m_tp.printJavaType(result))));
		}
		else if (getPortable())
                {
		    el.addEntry(new Warning(SemanticErrors.returnNotJdbc(m_tp.printJavaType(result))));
		}
	    }
            
	    // A brace call becomes a procedure (4) without a result type and a function (5) with one.
	    // This must happen before the function and procedure checks below.
	    if (operation == CALL_OR_VALUES)
            {
		if (op.getResultType() == null)
                    
		    op.setOperationCode(operation = 4);
		else
		    op.setOperationCode(operation = 5);
	    }

	    // Unset argument modes default to IN (1). Mode 4 or 2 on a host item inside a larger
	    // expression draws a warning.
	    checkModeConsistencyWithDefault(el, op, 1);
            
	    if (operation == 5 && op.getResultType() == null)
            {
		el.addEntry(new JSError(SemanticErrors.needValueFromFunction()));
	    }
	    if ((operation == 4 || operation == VALUES_AS_CALL) && 
		(op.getResultType() != null) &&
		(!m_tp.isCursorType(op.getResultType())))
            {
		el.addEntry(new JSError(SemanticErrors.noValueFromProcedure()));
	    }
	    // The "? = call" form is rewritten to code 3 only after all checks.
	    if (operation == VALUES_AS_CALL)
                op.setOperationCode(operation = 3);
	}

        // parse the SQL Operation unless checking with a connection.

        if (connected_checking == false)
            performParse(null, op, el);

    }
    
    protected void performParse(Connection conn, SQLOperation op, ErrorLog el)
    {
        short sql_types[] = new short[op.hostItemCount()];
	String sql_type_names[] = new String[op.hostItemCount()];

        // Host items are 1-based, and the arrays are 0-based. A type with no compatible SQL type
        // falls back to Types.OTHER instead of failing the parse.
        for (int i = 0; i < op.hostItemCount(); i++)
        {
	    JSClass javaType = op.hostItem(i+1).getHostItemType();
            try {
                sql_types[i] = m_tp.getCompatibleSQLTypeCode(javaType);
		sql_type_names[i] =
		    m_tp.getCompatibleSQLTypeName(javaType, sql_types[i]);
            } catch (Exception e) {
                sql_types[i] = java.sql.Types.OTHER;
		sql_type_names[i] = null;
            }
        }

	m_simple_checker.parse(el, conn, op, sql_types);

    }

    private boolean checkUnknownModes(SQLOperation op)
    {
	boolean unknown_modes = false;
	for (int i = 1; i <= op.hostItemCount(); i++)
        {
	    if (op.hostItem(i).getHostItemMode() == 0)
            {
		unknown_modes = true;
		break;
            }
        }
	return unknown_modes;
    }

    /**
     * Collects alternating identifier tokens (type 2) and "." separators, so a.b.c yields [a, .,
     * b, ., c]. The token that ends the name is pushed back. That is why callers can report it
     * with nextTokenText() when null is returned because no leading name token was found.
     */
    private Vector parseQualifiedName(MiniTokenizer mt)
    {
	Vector v = new Vector(5);
	SQLToken t;

	for (t = mt.nextToken(); t != null && t.tokenType() == 2; t = mt.nextToken())
        {
	    v.addElement(t);
	    t = mt.nextToken();
	    if (t == null || !t.tokenText().equals(".")) break;
	    v.addElement(t);
	}
	if (t != null) mt.pushToken(t);
	if (v.size() == 0)
	    return null;
	else return v;
    }
    
    private void parseArgumentList(ErrorLog el, SQLOperation op, MiniTokenizer mt)
    {
	parseArgumentList(el, op, mt, null, false);
    }

    /**
     * Collects top-level arguments into argumentItems, which is always replaced by a new Vector
     * first, so callers never see items from an earlier statement. Without a leading "(", the
     * single token read is checked only as the terminator. A non-null suffix must follow the list
     * and nothing may follow the suffix; with blast_suffix it is also blanked.
     */
    private void parseArgumentList(ErrorLog el, SQLOperation op, MiniTokenizer mt, String suffix, boolean blast_suffix)
    {
	int start;
	int open_parens = 0;
	int running_host_item_count = 0;

	argumentItems = new Vector();
	SQLToken t = mt.nextToken();
	if (t == null) return;
	if (t.tokenText().equals("("))
        {
	    open_parens++;
	    boolean argIsEmpty = true;
	    t = mt.nextToken();
	    if (t == null)
            {
		el.addEntry(new JSError(SemanticErrors.missingParenOnArgs()));
		return;
            }
	    String image = t.tokenText();
	    start = t.tokenPosition();
	    int host_item_count = 0;
	    boolean junk_seen = false;
	    // A top-level argument of the form name => ? reaches step 4 and still counts as solitary
	    // even though other tokens were seen. Nested parentheses or any other pattern drop to -1
	    // for the rest of that argument.
	    int bindByNameStep = 0;
	    // -1: not using bind by name
	    //  0: Starting new argument
	    //  1: Expecting '=' of bind by name syntax
	    //  2: Expecting '>' of bind by name syntax
	    //  3: Expecting '?' of bind by name syntax
	    //  4: Completed bind by name syntax.
	    while (open_parens > 0 && t != null && !image.equals(""))
            {
		if (image.equals("("))
                {
		    argIsEmpty = false;
		    open_parens++ ;
		    bindByNameStep = -1;
		}
		else if (image.equals(")"))
                {
		    open_parens-- ;
                    // A closing parenthesis keeps step 4 so the last argument of a list, such as
                    // (a => ?), stays solitary.
                    bindByNameStep = (bindByNameStep == 4) ? 4 : -1;
		}
		else if (image.equals("?"))
                {
		    argIsEmpty = false;
		    host_item_count++;
		    running_host_item_count++;
		    if (bindByNameStep == 3)
                    {
			bindByNameStep++;
		    }
		}
		else if (!image.equals(","))
                {
		    argIsEmpty = false;
		    junk_seen = true;
		    if (bindByNameStep >= 0)
                    {
			if (bindByNameStep == 0)
                        {
			    if (t.tokenType() == 2)
                            {
				bindByNameStep++;
			    }
			    else
                            {
				bindByNameStep = -1;
			    }
			}
                        else if (bindByNameStep == 1)
                        {
                            if (image != null && image.equals("="))
                            {
				bindByNameStep++;
			    }
			    else
                            {
				bindByNameStep = -1;
			    }
			}
                        else if (bindByNameStep == 2)
                        {
			    if (image != null && image.equals(">"))
                            {
				bindByNameStep++;
			    }
			    else
                            {
				bindByNameStep = -1;
			    }
			}
                        else
                        {
                            bindByNameStep = -1;
                        }
		    }
		}
		int endpos = t.tokenPosition() - 1;
		t = mt.nextToken();
		// An argument ends at a comma at depth 1 or at the final ")" at depth 0. endpos is the
		// position just before that delimiter, and start is the position of the first token of the
		// argument.
		if ((open_parens == 1 && image.equals(","))
		    || (open_parens == 0 && image.equals(")")))
                {
		    int raw_host_item_count = host_item_count;
		    // Solitary means exactly one host item and nothing else, or a completed bind-by-name.
		    // For (?, a + ?, x => ?) only the first and third arguments are solitary.
		    boolean is_solitary = host_item_count == 1 && (!junk_seen || bindByNameStep == 4);
		    if (argIsEmpty)
                    {
			// "()" with no arguments ends the loop without adding an item and without an error.
			if (image.equals(")") && argumentItems.size() == 0)
                        {
			    break;
			}
			el.addEntry(new JSError(SemanticErrors.emptyArgument(argumentItems.size() + 1)));
			// The last argument is the 1-based index of this argument's first host item across the
			// whole statement. For (?, ? + ?) the second argument has raw count 2 and running
			// count 3, giving 3 - 2 + 1 = 2.
			argumentItems.addElement(new ArgumentItem(start, endpos, raw_host_item_count, is_solitary, running_host_item_count - raw_host_item_count + 1));
		    }
		    else
                    {
			argumentItems.addElement(new ArgumentItem(start, endpos, raw_host_item_count, is_solitary, running_host_item_count - raw_host_item_count + 1));
		    }
		    if (image.equals(")"))
                        break;
		    if (t != null) start = t.tokenPosition();
		    host_item_count = 0;
		    junk_seen = false;
		    bindByNameStep = 0;
		}
		if (t != null) image = t.tokenText();
	    }
	}
	if (open_parens > 0)
        {
	    el.addEntry(new JSError(SemanticErrors.missingParenOnArgs()));
        }
	else
        {
	    // A semicolon after the list is reported and then skipped, so the suffix check still sees
	    // the following token.
	    if (t != null && t.tokenText().equals(";"))
            {
		el.addEntry(new JSError(SemanticErrors.noSemicolonAfterArgs()));
		t = mt.nextToken();
	    }
	    if (t != null)
            {
		if (suffix != null)
                {
		    if (!t.tokenText().equals(suffix))
                    {
			el.addEntry(new JSError(SemanticErrors.unexpectedTerminatingToken(suffix, t.tokenText())));
		    }
		    else
                    {
			if (blast_suffix) blankOut(t, op);
                        
			t = mt.nextToken();
			if (t != null)
                        {
			    el.addEntry(new JSError(SemanticErrors.noCodeAfterArgs(t.tokenText())));
			}
		    }
		}
		else
                {
		    el.addEntry(new JSError(SemanticErrors.noCodeAfterArgs(t.tokenText())));
		}
	    }
	    else
            {
		if (suffix != null)
                {
		    el.addEntry(new JSError(SemanticErrors.missingTerminating(suffix)));
		}
	    }
	}
    }

    private void blankOut(Vector v, SQLOperation op)
    {
	if (v.size() > 0)
        {
	    String sql = op.getSQLString();
	    for (int i = 0; i < v.size(); i++)
            {
		SQLToken t = (SQLToken)v.elementAt(i);
		int pos = t.tokenPosition();
		int len = t.tokenText().length();
		sql = sql.substring(0, pos)
		    + blanks.substring(0, len)
		    + sql.substring(pos + len);
	    }
	    op.setSQLString(sql);
	}
    }

    private void blankOut(SQLToken t, SQLOperation op)
    {
	String sql = op.getSQLString();
	int pos = t.tokenPosition();
	int len = t.tokenText().length();
	// The token is overwritten with the same number of spaces, so the SQL length and every other
	// token position stay unchanged; argument positions and later blanking rely on that. Token
	// text longer than blanks makes substring throw.
	sql = sql.substring(0, pos) + blanks.substring(0, len) + sql.substring(pos + len);
	op.setSQLString(sql);
    }

    private void checkModeConsistencyWithDefault(ErrorLog el,
						 SQLOperation op,
						 int default_mode)
    {
	int hi_idx = 0;

	// Host items are matched to arguments in order from index 1, consuming each argument's host
	// item count.
	if (argumentItems == null) return;
        
	Enumeration e = argumentItems.elements();
	int ai_count = 0;
	while (e.hasMoreElements())
        {
	    ArgumentItem ai = (ArgumentItem)e.nextElement();
	    ai_count++;
	    for (int i = 1; i <= ai.hostItemCount(); i++)
            {
		hi_idx++;
		HostItem hi = op.hostItem(hi_idx);
		final int mode = hi.getHostItemMode();
		if (mode == 0)
                {
		    hi.setHostItemMode(default_mode);
		}
		else if ((mode == 4 || mode == 2) && !ai.isSolitary())
                {
		    el.addEntry(new Warning(SemanticErrors.outModeInvalid(hi_idx, hi.getHostItemName())));
		}
	    }
	}
    }

    /**
     * Reports an error for each column accessor of the iterator type
     * whose return type is not accessible.
     */

    private void checkTypeAccessibility(ErrorLog el, JSClass cur)
    {
        boolean isNamed = JSClass.NamedIterator_TYPE.isAssignableFrom(cur);
	// Into-item iterators are recognized only by this class name.
	boolean isInto = cur.toString().equals("dummy*Iterator");
	JSMethod methods[] = cur.getDeclaredMethods();
	for (int i = 0; i < methods.length; i++)
        {
	    String name = methods[i].getName();
	    // Iterator housekeeping methods are skipped; only zero-argument accessors are treated as
	    // columns.
	    if (name != null && !name.equals("close") && !name.equals("next")
		&& !name.equals("getResultSet") && !name.equals("isClosed") && !name.equals("endFetch"))
            {
		int num_params = methods[i].getParameterTypes().length;
		JSClass javaType = methods[i].getReturnType();
		if (num_params == 0
		    && javaType != JSClass.invalid_TYPE
		    && !javaType.isReflectionConstructible())
                {
		    // Positional accessors are reported as "#" plus their name without its first six
		    // characters. Such names must have at least six characters.
		    if (!isNamed) 
			name = "#" + name.substring(6);
		    String msg;
		    if (isInto)
                    {
			msg = SemanticErrors.inaccessibleJavaTypeForIntoItem(m_tp.printJavaType(javaType), name);
		    }
		    else
                    {
			msg = SemanticErrors.inaccessibleJavaTypeForColumn(m_tp.printJavaType(javaType), name);
		    }
		    el.addEntry(new JSError(msg));
		}
	    }
	}
    }
    /**
     * Return a Class object given the name of the class.
     * Throws NoClassDefFoundError instead of ClassNotFoundException,
     * since the former is easier to deal with.
     */

    static Class classForName(String className)
    { 
	try
        {
	    // Used to fill typePropertiesClass lazily. A missing class surfaces as an Error, so
	    // callers need no checked-exception handling.
	    return Class.forName(className);
	}
	catch (java.lang.ClassNotFoundException notFound)
        {
	    throw new NoClassDefFoundError(notFound.getMessage());
	}
    }

    /**
     * Static field for storing a reference to the type properties class
     */

    static Class typePropertiesClass;

    /**
     * Helper class for inserting and discovering SQLToken objects
     * in Enumerations
     */
    protected class MiniTokenizer
    {
	private Enumeration m_enum;
	private Vector m_pushback;
	private int m_pushed;
	private SQLToken m_last;

	MiniTokenizer(Enumeration e)
	{
	    m_enum = e;
	    m_pushback = new Vector(10);
	    m_pushed = 0;
	    m_last = null;
	}

	protected SQLToken nextToken()
	{
	    // Pushed-back tokens are returned last-in first-out. Slots in m_pushback are reused rather
	    // than removed.
	    if (m_pushed > 0)
            {
		m_pushed--;
		m_last = (SQLToken)m_pushback.elementAt(m_pushed);
		return m_last;
	    }
	    SQLToken tok = null;
	    // Tokens of type 1 are skipped. A null element ends the scan as if input had run out.
	    while (m_enum.hasMoreElements() && (tok = (SQLToken)m_enum.nextElement()) != null)
            {
		if (tok.tokenType() != 1) break; // skip tokens of type 1
		tok = null;
	    }
	    m_last = tok;
	    return tok;
	}

	protected String nextTokenText()
        {
	    SQLToken t = nextToken();
	    if (t == null) return "";
	    else return t.tokenText();
	}

	protected SQLToken lastToken()
	{
	    return m_last;
        }

	protected String peekTokenText()
        {
	    SQLToken t = peekToken();
	    if (t == null) return "";
	    else return t.tokenText();
	}

	protected void pushToken(SQLToken t)
        {
	    if (m_pushed >= m_pushback.size())
            {
		m_pushback.addElement(t);
            }
	    else
            {
		m_pushback.setElementAt(t, m_pushed);
            }
	    m_pushed++;
        }

	/**
	 * Peeking reads and pushes back a token, so it also updates lastToken().
	 */
	protected SQLToken peekToken()
        {
	    if (m_pushed > 0)
            {
                SQLToken t = (SQLToken)m_pushback.elementAt(m_pushed - 1);
		return t;
            }
            SQLToken t = nextToken();
            if (t != null)
            {
		pushToken(t);
            }
            return t;
        }
    }

    /**
     * Local item used for collecting information
     * about arguments.
     */
    class ArgumentItem
    {

        private int m_start;
        private int m_end;
        private int m_host_item_count;
        private int m_first_host_item;
        private boolean m_is_solitary;

        ArgumentItem(int start, int end, int host_item_count, boolean is_solitary, int first_host_item)
        {
            m_start = start;
            m_end = end;
            m_host_item_count = host_item_count;
            m_is_solitary = is_solitary;
            // The first host item index is 0 when the argument has no host items.
            m_first_host_item = (host_item_count == 0) ? 0 : first_host_item;
        }

	int getStartPos()
        {
	    return m_start;
	}

	int getEndPos()
        {
	    return m_end;
	}

	int hostItemCount()
        {
	    return m_host_item_count;
	}

	boolean isSolitary()
        {
	    return m_is_solitary;
	}

	int getFirstHostItem()
	{
	    return m_first_host_item;
	}
    }

}
