package oracle.sqlj.checker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sqlj.codegen.CodeGenFactory;
import oracle.sqlj.mesg.OracleErrors;

import sqlj.framework.JSClass;
import sqlj.framework.JSMethod;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.mesg.SemanticErrors;

public class OracleSQLParse 
{

  // Type properties object must be Oracle7TypeProperties
  Oracle7TypeProperties otp;
  /**
   * Type name that getSQLTypeDeclaration may return for a weakly typed cursor. When any result or
   * host item maps to it, parseInternal puts "TYPE WKRFCRS IS REF CURSOR;" in front of the
   * declarations so the name resolves.
   */
  public final static String WEAK_REF_CURSOR = "WKRFCRS";

  OracleSQLParse(Oracle7TypeProperties tp) 
  {
    otp = tp ;
  }

  private final static boolean DEBUG = false;

  private Enumeration te;

  private SQLToken firstToken(SQLOperation op) 
  {
    te = op.tokens();
    return nextToken();
  }

  private SQLToken nextToken() 
  {
    SQLToken t = null ;
    do
      t = (te.hasMoreElements() ? (SQLToken)te.nextElement() : null ) ; 
      // Ignore comment tokens (type 1) when getting next non-comment token
    while( t != null && t.tokenType() == 1 ) ;
    return t ;
  }

  /**
   * Size of the toChar/fromChar alphabet: '_', '$', '@', ten digits, 26 lowercase and 26 uppercase
   * letters, 65 symbols in all. Two symbols therefore encode host positions 0 to 65*65-1 = 4224.
   */
  private static final int factor = 65;

  /**
   * Per parseIt call: maps each 1-based position where SQLStringify put a host variable or NULL to
   * a marker. unquote blanks those spots out, and parseIt drops server errors reported at those
   * columns. The field is reset at the start of each parseIt.
   */
  private Hashtable insertedNullAt;

  private static final String closeCursor = "dbms_sql.close_cursor(c); exception when others then dbms_sql.close_cursor(c); raise; end;";

  // helper function that
  // - removes single quote characters at odd positions
  // - replaces all tabulator character with a space, to allow easy unquoting
  private static String unstringify(String sql)
  {
    char[] cary = sql.toCharArray();
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<cary.length; i++)
    {
      if (cary[i] == '\t') cary[i] = ' ';
      if (cary[i] != '\'' || (i % 2 == 0)) 
        sb.append(cary[i]);
    }
    return sb.toString();
  }

  //
  // Undo the quoting done by SQLStringify (see below). On top of that,
  // create a pointer string (like "^^^^^") that points to the column 
  // referred to by startColumn, and adapt the sql statement so that it
  // no longer contains the implicitly introduced host variables.
  //

  private String unquote(String sql, int startLine, int startColumn, int offset, 
    boolean isSet)
  {
    // Server columns are 1-based and theColumn counts from 0.
    startColumn--; 
    // On the first line, the reported column includes the statement prefix
    if (startLine <= 1) startColumn -= offset;

    // Reverses getOracleSetStatement and keeps every length: "BEGIN" becomes "  SET" and ":="
    // becomes " =", so server columns still line up. The appended END; is cut off.
    if (isSet) 
    {
      int p = sql.indexOf("BEGIN");
      sql = sql.substring(0, p)+"  SET"+sql.substring(p+5);
      p = sql.indexOf(":=",p);
      sql = sql.substring(0, p)+" ="+sql.substring(p+2);
      p = sql.lastIndexOf("END;");
      sql = sql.substring(0, p);
    }
    sql = unstringify(sql);
    char[] cary = sql.toCharArray();
    StringBuffer sb = new StringBuffer();
    StringBuffer ptr = new StringBuffer();

    boolean inColumn = false;
    boolean isIdentifier = false;
    boolean isQuote = false;
    boolean isString = false;
    boolean isStringEscape = false;
    int countDown = -1;
    int theColumn = 0;
    int theLine = 1;

    // sb and ptr get exactly one character per input character, so the '^' marks sit under the
    // reported column.
    for (int i=0; i<cary.length; i++)
    {
      //
      // Maintain following boolean flags:
      // inColumn:     if we are in startColumn
      // isQuote:      if in quoted identifier
      // isString:     if in quoted string
      // isIdentifier: if in simple identifier
      // isStringEscape: if next character inside string is escape
      //
      if (theColumn == startColumn) 
      {
        inColumn = true;
        if (cary[i] == '"') isQuote = true;
        else if (cary[i] == '\'') isString = true;
        else isIdentifier = isIdentifierChar(cary[i]);
      }
      else if (inColumn)
      {
        if (isQuote) 
        {
          if (cary[i] == '"') isQuote = false;
        } else if (isString) 
        {
          if (cary[i] == '\'') 
          {
            isString = false;
            if (i+1 < cary.length)
            {
              if (cary[i+1] == '\'') isStringEscape = true;
            }
          }
        } else if (isStringEscape) 
        {
          isStringEscape = false;
          isString = true;
        } else if (isIdentifier) 
        {
          if (!isIdentifierChar(cary[i])) inColumn = false;
        } 
        else inColumn = false;
      }

      // Check if we need to get rid of an implicitly
      // introduced host variable
      if (insertedNullAt != null)
      {
        // Keys are 1-based and i is 0-based. The 4-character replacement that starts here prints
        // as "... " and ends the '^' run.
        if (insertedNullAt.get(new Integer(i+1)) != null) countDown = 3;
      }

      if (countDown > 0)
      {
        sb.append('.');
      } else if (countDown == 0)
      {
        inColumn = false;
        sb.append(' ');
      } else sb.append(cary[i]);
      countDown --;
      // create pointer line at the same time
      if (inColumn && theLine == startLine)
        ptr.append("^");
      else ptr.append(" ");
      // treat newlines with extra care
      if (cary[i] == '\n') 
      {
        theColumn = 0;
        theLine++;
      } else theColumn++;
      
    }
    // terminate the last line so that combine_ptr picks it up
    sb.append('\n');
    // combine_ptr needs both strings to end in '\n'. Without it, indexOf returns -1, nothing is
    // consumed and the loop never ends.
    ptr.append('\n');

    return combine_ptr(sb.toString(), ptr.toString());
  }

  // Helper method: characters that may appear in a simple identifier
  private static boolean isIdentifierChar(char ch)
  {
    return ch == '_' || ch == '$' ||
           Character.isLowerCase(ch) ||
           Character.isUpperCase(ch) ||
           Character.isDigit(ch);
  }

  // Merge sql and pointer string line by line. Every line of sql is
  // followed by the corresponding line of ptr if that line contains
  // a '^'.
  private static String combine_ptr(String sql, String ptr)
  {
    // sql and ptr must be the same length, so that each newline in sql cuts ptr at the same place.
    StringBuffer res = new StringBuffer();
    int nl;
    while (sql.length() > 0)
    {
      nl = sql.indexOf("\n");
      String sql_prefix = sql.substring(0, nl+1);
      String ptr_prefix = ptr.substring(0, nl+1);
      sql = sql.substring(nl+1);
      ptr = ptr.substring(nl+1);
      res.append(sql_prefix);
      if (ptr_prefix.indexOf("^") >= 0)
      {
        res.append(ptr_prefix);
        res.append("\n");
      }
    }
    String r = res.toString();
    if (r.endsWith("\n")) r = r.substring(0, r.length()-1);
    return r;
  }

  // Translate pos into a two-character quoted identifier
  // so that PL/SQL treats it as one identifier
  private static void addHostVariable(StringBuffer sb, int pos)
  {
    // Example: pos 70 gives hb 1 and lb 5, written as "$2" in quotes. Quoting lets a name that
    // starts with a digit or '@' pass as one identifier. fromChar/getHostVariableNumber turn it
    // back into 70.
    sb.append("\"");
    int lb = pos % factor;
    int hb = pos / factor;
    sb.append(toChar(hb));
    sb.append(toChar(lb));
    sb.append("\"");
  }

  private static char toChar(int b)
  {  // b is from 0 to 64
    if (b == 0) return '_';
    else if (b == 1) return '$';
    else if (b == 2) return '@';
    else if (b >= 3 && b < 13) return (char)('0' + b - 3);
    else if (b < 39) return (char)('a' + b - 13);
    else return (char)('A' + b - 39);
  }

  /**
   * Returns -1 when either character is outside the 65-symbol alphabet, so callers treat the text
   * as an ordinary identifier.
   */
  private static  int getHostVariableNumber(char hi, char lo)
  {
    try 
    {
      return factor*fromChar(hi)+fromChar(lo);
    } catch (IllegalArgumentException e) { return -1; }
  }

  private static int fromChar(char c)
  {
    if (c == '_') return 0;
    else if (c == '$') return 1;
    else if (c == '@') return 2;
    else if (c >= '0' && c <= '9') return (c - '0' + 3); 
    else if (c >= 'a' && c <= 'z') return (c - 'a' + 13);
    else if (c >= 'A' && c <= 'Z') return (c - 'A' + 39);
    else throw new IllegalArgumentException(
           "not a host variable identifier");
  }

  //
  // SQLStringify
  //
  // Transmogrify raw SQL into something that can be sent to DBMS_SQL:
  // quotes are doubled and "?" placeholders become host variables
  private String SQLStringify(ErrorLog e, String s, int[] exclusions)
  {
    // Counts every '?' outside quotes from 0. exclusions holds values in this same numbering.
    int hostItemCount = 0;
    Integer nullMarker = new Integer(0);
    char[] cary = s.toCharArray();
    StringBuffer sb = new StringBuffer();
    boolean insideQuote = false;
    // Position in the text that dbms_sql parses. A doubled quote reaches the server as a single
    // quote, so it counts once. Each '?' grows to 4 characters ("NULL" or a quoted 2-char name),
    // hence the += 3 plus the ++ below.
    int colCount = 1;
    for (int i=0; i<cary.length; i++)
    {
      if (cary[i] == '\'')
      {
        // double every quote so the statement fits in a string literal
        sb.append("''");
        insideQuote = !insideQuote;
      } else if (cary[i] == '?' && !insideQuote)
      {
        // Check if "?" is actually excluded because the
        // corresponding host item is weak typed
        boolean appendNull = false;
        for (int j = 0; j<exclusions.length; j++)
        {
          if (hostItemCount == exclusions[j])
          {
            appendNull = true;
            break;
          }
        }
        if (appendNull)
          sb.append("NULL");
        else addHostVariable(sb, hostItemCount);
        hostItemCount++;

        //  remember the positions where host variables were
        //  inserted, so that unquote can blank them out again
        if (insertedNullAt == null)
          insertedNullAt = new Hashtable();
        insertedNullAt.put(new Integer(colCount), nullMarker);

        colCount += 3;
      } 
      else if (cary[i] == '\r') 
      {
        // Turn [:cr:], [:cr:][:lf:] into [:lf:]
        if (i >= cary.length-1) sb.append('\n');
        else if (cary[i+1] != '\n') sb.append('\n');
      }
      else 
        sb.append(cary[i]);
      colCount ++;
    }
    // An odd number of single quotes would end the string literal around the statement early, so
    // no parse is attempted.
    if (insideQuote) 
    {
      e.addEntry(new JSError(SemanticErrors.unterminatedQuote()));
      return null;
    } 
    else 
    {
      return sb.toString();
    }
  }

  //
  // errorsToIgnore
  //
  // No errors are ignored.
  //
  private static boolean errorsToIgnore(String s)
  {
    return false;
  }

  // Replace encoded host variable names in the message by a
  // readable host variable reference.
  private static String postprocess_error(String err, int numHostvars)
  {
    // Only these two messages are rewritten. Decoding is bounded by numHostvars so that a real
    // two-letter quoted identifier is not mistaken for a host variable.
    if (err.startsWith("PLS-00103:") || err.startsWith("PLS-00385:"))
    {
      // If single and double quotes are placed around an identifier,
      // determine if it is a host variable

      int idx = 0;
      int single_quote = err.indexOf("\'");
      int double_quote = err.indexOf("\"");
      if (single_quote < 0)
        idx = double_quote;
      else if (double_quote < 0 || single_quote < double_quote)
        idx = single_quote;
      else
        idx = double_quote;

      while (idx >= 0)
      {
        char quote = err.charAt(idx);
        int num;
        // A host variable shows up as quote, two symbols, same quote. The +1 turns the 0-based
        // encoding into the 1-based host item number.
        if (idx + 3 < err.length() && err.charAt(idx+3) == quote &&
            (num = getHostVariableNumber(err.charAt(idx+1), err.charAt(idx+2))+1) > 0 && 
             num <= numHostvars)
        {
          err = ((idx > 0)?err.substring(0,idx) : "") +
            OracleErrors.hostVariable(num) +
            err.substring(idx+4);
          idx += 3;
        }

        ++idx;
        single_quote = err.indexOf("\'",idx);
        double_quote = err.indexOf("\"",idx);
        if (single_quote < 0)
          idx = double_quote;
        else if (double_quote < 0 || single_quote < double_quote)
          idx = single_quote;
        else
          idx = double_quote;
        
      }
      
    } 
    return err;
  }  

  //    
  // parseIt
  // executes:
  //   stmt_prefix + sql_string + stmt_postfix
  // which lets dbms_sql parse the statement on the server.
  // Any errors reported by the server are added as warnings.
  //
  private void parseIt(Connection conn, ErrorLog e, String sql_string, String stmt_prefix, String stmt_postfix, int start_offset, int[] exclusions, int numHostvars, boolean isSet) 
  {
    PreparedStatement stmt = null;

    insertedNullAt = null ;
    String sql = SQLStringify(e, sql_string, exclusions);

    if( sql == null ) 
      return;

    try {
      stmt = conn.prepareStatement( stmt_prefix+sql+stmt_postfix );
      stmt.execute();
    } catch (SQLException exn ) {
      // There were errors returned from the server
      String error = exn.getMessage();
      // The first line of the message has the form "ORA-06550: line 2, column 46:". The character
      // just before the newline (the trailing colon) is dropped. The last word then gives column
      // 46, and the digits before the last comma give line 2.
      int startingFluff = error.indexOf('\n');
      int columnNumber = 0;
      int lineNumber = 1;

      // Get line and column number from something like 
      //   ORA-06550: line 2, column 46: PLS-00103: ...
      try {
               String firstLine =
                 startingFluff > 0 ? error.substring(0,startingFluff-1) : " 0";
               int columnStart = firstLine.lastIndexOf(' ');
               String columnString =
                 columnStart > -1 ? firstLine.substring(columnStart+1) : "0";
               columnNumber = Integer.parseInt(columnString);
               int lineEnd = firstLine.lastIndexOf(',');
               int lineStart = lineEnd-1;
               int theLine = 0;
               char digit;
               while ((lineStart > 0) && (digit = firstLine.charAt(lineStart)) >= '0' && digit <= '9')
                 lineStart--;
               if (++lineStart < lineEnd) 
               {
                 lineNumber = Integer.parseInt(firstLine.substring(lineStart, lineEnd));
               } 
      } catch (Exception e2) 
      { } // any of that may fail, this is best effort stuff

      // Next, we have to separate the multiple errors
      // For this, settle with searching for "ORA-06550:"
      int endingFluff = error.lastIndexOf("ORA-06550:");
      // A last "ORA-06550:" that lies before the first newline is the header itself, not a further
      // error.
      if (endingFluff < startingFluff)
        endingFluff = -1;

      if (endingFluff == -1) 
        endingFluff = error.indexOf("ORA-06512:");
      if (endingFluff == -1) 
        endingFluff = error.length();
      String dbms_error = error.substring(startingFluff+1, endingFluff);
      // Each piece up to the next "ORA-06550:" is reported as its own warning. pos > 0 keeps the
      // piece that starts with it.
      while (dbms_error != null && !dbms_error.equals(""))
      {
        String rest = null;
        int pos = dbms_error.indexOf("ORA-06550:");
        if (pos > 0)
        {
          rest = dbms_error.substring(pos) ;
          dbms_error = dbms_error.substring(0,pos) ;
        }
        error = postprocess_error(dbms_error, numHostvars);
        dbms_error = rest ;
        // An error at a column where a host variable or NULL was inserted refers to text the user
        // never wrote, so it is suppressed.
        if (!errorsToIgnore(error) &&
          (insertedNullAt == null || insertedNullAt.get(new Integer(columnNumber)) == null)) 
        {
          if (columnNumber == 0)
            e.addEntry(new Warning( SemanticErrors.dbmsParseMessage(error)));
          else
            e.addEntry(new Warning( SemanticErrors.dbmsParseMessage(error, unquote(sql, lineNumber, columnNumber, start_offset, isSet))));
        }

        // Get line and column number from something like 
        //   ORA-06550: line 2, column 46: PLS-00103: ...
        if (dbms_error == null || dbms_error.equals(""))
          continue;
        startingFluff = dbms_error.indexOf('\n');
        columnNumber = 0;
        try {
                 String firstLine =
                   startingFluff > 0 ? dbms_error.substring(0,startingFluff-1) : " 0";
                 int columnStart = firstLine.lastIndexOf(' ');
                 String columnString =
                   columnStart > -1 ? firstLine.substring(columnStart+1) : "0";
                 columnNumber = Integer.parseInt(columnString);
                 int lineEnd = firstLine.lastIndexOf(',');
                 int lineStart = lineEnd-1;
                 int theLine = 0;
                 char digit;
                 while ((lineStart > 0) && (digit = firstLine.charAt(lineStart)) >= '0' && digit <= '9')
                   lineStart--;
                 if (++lineStart < lineEnd) 
                 {
                   lineNumber = Integer.parseInt(firstLine.substring(lineStart, lineEnd));
                 } 
                 else 
                   lineNumber = 0;
        } catch (Exception e2) 
        { } // any of that may fail, this is best effort stuff

        // loop if there were multiple errors
        dbms_error = dbms_error.substring(startingFluff+1);
      }
    } 
    try 
    {
      if (stmt != null) stmt.close();
    } catch (SQLException e2) { }
  } 

  //    
  // parseStatement 
  // parses a statement or block as the body of a PL/SQL block
  //
  private void parseStatement(Connection conn, ErrorLog e, String declares, String sql_string, int[] exclusions, int numHostvars, boolean isSet) 
  {
    // The eight spaces are as long as "declare ", so prefix_len is the same whether or not
    // declares is empty. The exception handler closes the cursor and re-raises, so the
    // SQLException still reaches parseIt.
    String stmt_prefix = 
        "declare "+
        "c integer; "+
        "begin "+
        "c := dbms_sql.open_cursor; "+
        "dbms_sql.parse(c, '"+
        (declares.length()==0?"        ":"declare ")+declares+
	" begin ";

    // column offset of the statement inside the parsed string
    int prefix_len = ("declare "+declares+" begin ").length();
    String stmt_postfix = 
        " end;', dbms_sql.native ); "+
        "dbms_sql.close_cursor(c); "+ 
        "exception when others then dbms_sql.close_cursor(c); raise; "+
        "end;";
    parseIt(conn, e, sql_string, stmt_prefix, stmt_postfix, prefix_len, exclusions, numHostvars, isSet);
  }

  //
  // parseSelect
  //
  private void parseSelect(Connection conn, ErrorLog e, String declares, String sql_string, int[] exclusions, int numHostvars) 
  {
    // The query becomes the body of cursor d. "begin null;" completes the block so that only the
    // query is checked.
    String stmt_prefix = "declare "+
        "c integer; "+
        "begin "+
        "c := dbms_sql.open_cursor; "+
        "dbms_sql.parse(c, 'declare  "+declares+" cursor d is ";

    // column offset of the statement inside the parsed string
    int prefix_len = ("declare  "+declares+" cursor d is ").length();
    String stmt_postfix = " begin null; "+
        "end;', dbms_sql.native ); "+
        "dbms_sql.close_cursor(c); "+ 
        "exception when others then dbms_sql.close_cursor(c); raise; "+
        "end;";
    parseIt(conn, e, sql_string, stmt_prefix, stmt_postfix, prefix_len, exclusions, numHostvars, false);
  }

  //
  // parseFunction
  //
  private void parseFunction(Connection conn, ErrorLog e, String declares, String sql_string, int[] exclusions, int numHostvars) 
  {
    // The call text is assigned to r, which parseInternal declares with the result type for
    // operation code 5.
    String stmt_prefix = 
      "declare "+
      "c integer; "+
      "begin "+
      "c := dbms_sql.open_cursor; "+
      "dbms_sql.parse(c, 'declare "+declares+" begin r:= ";

    // column offset of the statement inside the parsed string
    int prefix_len = ("declare "+declares+" begin r:= ").length();
    String stmt_postfix = " end;', dbms_sql.native ); "+
        "dbms_sql.close_cursor(c); "+
        "exception when others then dbms_sql.close_cursor(c); raise; "+
        "end;";
    parseIt(conn, e, sql_string, stmt_prefix, stmt_postfix, prefix_len, exclusions, numHostvars, false);
  }

  /**
   * Entry point of SQLJ checker: parse dynamic SQL string 
   * in "op" for syntax errors via Oracle JDBC. 
   * Errors are reported as warnings. If a SET statement was
   * rewritten, the original SQL text is restored afterwards.
   **/
  void parse(ErrorLog el,
             Connection conn,
             SQLOperation op,
	     short[] sql_types) 
  {
    // Reset on every call, so that only a SET rewritten in this call is undone.
    m_origSql = null;
    parseInternal(el, conn, op, sql_types, false);
    // The rewritten PL/SQL block is only for the server parse. op gets its SET text back before
    // later stages see it.
    if (m_origSql != null)
      op.setSQLString(m_origSql);
  }

    private String m_origSql = null;

  /**
   * Checks the operation and, given a connection, parses it online
   **/
  void parseInternal(ErrorLog el,
                     Connection conn,
                     SQLOperation op,
                     short[] sql_types,
                     boolean doParseSelect) 
  {
    SQLToken t = firstToken(op);
    boolean isSet = false;

    if (t == null) return;

    // First, see if we have an SQLJ-style "SET", in which case
    // we need to mogrify this into Oracle-style
    
    if (op.getOperationCode() == 3 && 
      t.tokenText().equalsIgnoreCase("SET")) 
    {
      // Only "SET <identifier> = ..." is rewritten. Other SET forms fall through unchanged.
      t = nextToken();
      // token type 3: identifier
      if (t != null && t.tokenType() == 3)
      {
        t = nextToken();
        if (t != null && t.tokenText().equals("="))
        {
          if (conn == null) return;
          String sql = getOracleSetStatement(op.getSQLString(), op.tokens());
          if (sql != null) 
          {
            isSet = true;
            m_origSql = op.getSQLString();
            op.setSQLString(sql);
          }
        }
      }
      // The check above consumed tokens from the shared enumeration, and t must again be the first
      // token for the category tests below.
      t = firstToken(op);
    }

    // Operation code 1023 is reassigned from its first keyword: 9 for a block, 3 for a statement.
    if (op.getOperationCode() == 1023 &&
        OracleSQLCateg.isBlock(t.tokenText())) 
    {
      op.setOperationCode(9);
    } 
    else if (op.getOperationCode() == 1023 &&
             OracleSQLCateg.isStatement(t.tokenText())) 
    {
      op.setOperationCode(3);
    }

    // test for streams in select into and iterators mixes on oracle:
    if(op.getResultType() != null && op.getResultType() != JSClass.invalid_TYPE &&
        ((op.getOperationCode() == 2)||
       (op.getOperationCode() == 7)||
       (op.getOperationCode() == 18)) &&
        JSClass.PositionedIterator_TYPE.isAssignableFrom(op.getResultType()))
    {
      JSClass rtype = op.getResultType();
      // For a select-into target, any stream column is an error. For other iterators, the column
      // that follows a stream column is reported, and substring(6) strips "getCol" to leave the
      // column label.
      boolean isSelectInto = rtype.getName().equals("dummy*Iterator");
      JSMethod[] methods = rtype.getDeclaredMethods();
      String prevName = null;
      JSClass prevReturn = null;
      for(int i = 0; i< methods.length; i++)
      {
        if(methods[i].getName().startsWith("getCol") &&
           methods[i].getParameterTypes().length == 0)
        {
          String curName = methods[i].getName();
          JSClass curReturn = methods[i].getReturnType();
          if(isSelectInto)
          {
            if(oracle.sqlj.checker.Oracle7TypeProperties.isStream(curReturn))
              el.addEntry(new JSError(OracleErrors.streamInSelectInto(curReturn.getName(),curName.substring(6))));
          }
          else
          {
            if(prevReturn != null && oracle.sqlj.checker.Oracle7TypeProperties.isStream(prevReturn))
              el.addEntry(new JSError(OracleErrors.streamDataLost(curReturn.getName(),curName.substring(6),
                                                                  prevReturn.getName(),prevName.substring(6))));
          }
          prevName = curName;
          prevReturn = curReturn;
        }
      }
    }

    if (CodeGenFactory.usesOracleCodegen())
    {
      String statementMap = op.getTypeMap() == null ? null
                                                    : op.getTypeMap().getMapName();
      String statementContext = op.getTypeMap() == null ? null
                                                        : op.getTypeMap().getContextName();

      // a SELECT INTO's result is its INTO list, which declares no type map
      if (op.getResultType() != null
          && !op.getResultType().getName().equals("dummy*Iterator"))
      {
        // Position 0 is the result type. Host items are 1..hostItemCount.
        checkTypeMap(0, statementMap, statementContext, op.getResultType(), el);
      }

      for (int i=1; i<=op.hostItemCount(); i++)
      {
        checkTypeMap(i, statementMap, statementContext, op.hostItem(i).getHostItemType(), el);
      }
    }

    // Finally, done with the easier stuff from this entry 
    // point, return here if we don't have a reasonable connection
    if( conn == null ) return ;

    // Nothing to parse without a dynamic SQL string
    if (op.getDynamicSQLString() == null)
      return;

    // SELECT statements are only parsed on request
    if (!doParseSelect && (op.getOperationCode() == 2 || 
         op.getOperationCode() == 7 || 
	 op.getOperationCode() == 19))
    {     
      return;
    }

    // No cursors
    if (op.getOperationCode() == 18) 
    {
      return;
    }

    // No DDL
    if (OracleSQLCateg.isDDL(t.tokenText())) 
    {
      return;
    }

    // No online checking for this operation code
    if (op.getOperationCode() == 17)
    {
      return;
    }

    // No JDBC calls
    if (t.tokenText().equals("{"))
    {
      return;
    }

    String stype = null;
    JSClass resty;

    int opcode = op.getOperationCode();
    StringBuffer declares = new StringBuffer();

    boolean needWeakRefCursorDecl = false;
    int bindingError = 0;

    // stored function call: declare the result variable r
    if (opcode == 5)
    {
      resty = op.getResultType();
      if (resty == JSClass.invalid_TYPE)
      {
        return;
      }

      declares.append("r");
      declares.append(" ");
      if (resty != null) 
      {
	try 
	{
          stype = otp.getSQLTypeDeclaration(resty);
	} catch (Exception e) 
	{
	  stype = null;
	}

	if (stype == null || stype.equals("<UNTYPABLE>")) 
	{
	  el.addEntry(new JSError(OracleErrors.unsupportedReturnType(resty.toString())));
	  bindingError ++;
	} 
	else if (stype.equals(WEAK_REF_CURSOR))
	{
	  needWeakRefCursorDecl = true;
	}
      }
      if (stype == null) 
      {
        stype = "CHAR";
      }
      declares.append(quoteIfNotUppercase(stype));
      declares.append("; ");
    }

    int declCount = 0;
    Vector untypables = new Vector();

    for (int i = 1; i <= op.hostItemCount(); i++) 
    {
      // skip host items that carry dynamic SQL
      if (op.hostItem(i).getHostItemDynamicSQL() == null) 
      {
        try 
        {
          JSClass jtype = op.hostItem(i).getHostItemType();
	  try 
          {
	    stype = otp.getSQLTypeDeclaration(
              op.hostItem(i).getHostItemType());
	    if (stype.equals(WEAK_REF_CURSOR))
	    {
	      needWeakRefCursorDecl = true;
	    }
	    if (stype.equals("<UNTYPABLE>")) 
	    {
	      // modes 4 and 2 cannot be replaced by NULL
	      if (op.hostItem(i).getHostItemMode() != 4 &&
		    op.hostItem(i).getHostItemMode() != 2)
	      {
	        // Stored 0-based, to compare with SQLStringify's count of '?'. The item is not
	        // declared, and its '?' becomes NULL.
	        untypables.addElement(new Integer(i - 1));
              } 
	      else 
	      {
                bindingError++;
	      }
	    } 
	    else 
	    {
	      addHostVariable(declares, declCount);
	      declares.append(" ");
              declares.append(quoteIfNotUppercase(stype));
              declares.append("; ");
	    }
	  } 
	  catch (Exception e) 
	  {
	    // no SQL type declaration for this Java type
	    bindingError++;
            // Only out-type items get an explicit error here. Every failure still counts toward
            // the unableToAnalyzeOnline warning.
            if (otp.isHostItemOutType(jtype))
	    {
              el.addEntry(new JSError(OracleErrors.typeNotSupported(i, jtype.toString())));
            }
	  }
        } catch (Exception e) 
        {
          bindingError++;
        }

	declCount++;
      }
    }


    // If any host or result type cannot be declared, the generated block would not compile, so no
    // server parse is tried.
    if (bindingError > 0) 
    {
      el.addEntry(new Warning(OracleErrors.unableToAnalyzeOnline(bindingError)));
      return;
    }

    String decls = (needWeakRefCursorDecl ? "TYPE "+WEAK_REF_CURSOR+" IS REF CURSOR; " : "") + declares.toString();

    // try to determine if there is a ";" at the end
    String lastToken = getLastToken(op);
    String sqlString = op.getDynamicSQLString();
    if (lastToken == null) 
    {
      sqlString += ";";
    } 
    else if (!lastToken.equals(";")) 
    {
      // A trailing "--" comment would swallow a ';' on the same line.
      if (lastToken.startsWith("--"))
      {
        sqlString += "\n;";
      } 
      else 
      {
        sqlString += ";";
      }
    }

    int[] exclusions = new int[untypables.size()];
    String theUntypables = "";
    for (int i = 0; i < untypables.size(); i++)
    {
      exclusions[i] = ((Integer)untypables.elementAt(i)).intValue();
      // turn into position in original statement number
      int hostPos = exclusions[i]+1;
      theUntypables += " "+op.hostItem(hostPos).getHostItemType()+" #"+hostPos+(i < untypables.size()-1 ? "," : ".");
    }

    if (exclusions.length > 0) 
    {
      el.addEntry(new Warning(OracleErrors.weakTypeNotCheckedOnline(theUntypables)));
    }

    // Keep number of host variables constant, 
    // because error message post processor references this
    int numHostvars = op.hostItemCount();

    if( opcode == 2 || opcode == 7 || 
      opcode == 19) 
    {
        parseSelect(conn, el, decls, sqlString, exclusions, numHostvars);


    } 
    else if (opcode == 5) 
    {
        parseFunction(conn,el,decls,sqlString,exclusions,numHostvars);


    } 
    else
    {
        parseStatement(conn,el,decls,sqlString,exclusions,numHostvars, isSet);
    }
  }


  // Report a type map mismatch between an iterator and the
  // connection context of the statement.
  private void checkTypeMap(int pos, String stmtMap, String stmtContext,
                            JSClass iter, ErrorLog el)
  {
    if (!JSClass.NamedIterator_TYPE.isAssignableFrom(iter) &&
        !JSClass.PositionedIterator_TYPE.isAssignableFrom(iter))
    {
      return;
    }

    String iterMap = TypeMapImpl.getTypeMapName(iter);

    if (stmtMap == null)
    {
      if (iterMap != null)
      {
        el.addEntry(new JSError("This code generation setting requires that the connection context " +
                                "for this statement declare the same type map WITH (typeMap=\"" +
                                iterMap + "\") that was specified on the iterator " +
                                iter + " at position " + pos + "."));
      }
    }
    else if (iterMap == null)
    {
      el.addEntry(new JSError("This code generation setting requires that the iterator " +
                              iter + " at position " + pos + " declare the same " +
                              "type map WITH (typeMap=\"" + stmtMap + "\") that was specified " +
                              "on the connection context " + stmtContext + "."));
    }
    else if (!stmtMap.equals(iterMap))
    {
      el.addEntry(new JSError("This code generation setting requires that the type map " +
                             stmtMap + " that was specified on the connection context " + stmtContext +
                             " and the type map " + iterMap + " that was specified on the " +
                             "iterator " + iter + " at position " + pos + " are identical." ));
    }
  }

  /*
  ** Convert an SQLJ SET statement into a PL/SQL block
  ** BEGIN x := expr; END;
  */
  public static String getOracleSetStatement(String origSetStmt, Enumeration setTokens)
  {
    // Expected tokens: SET with type 2, an identifier with type 3, "=" with type 0. Any other
    // shape returns null. Positions are used as 0-based offsets into origSetStmt.
    SQLToken token = checkNextToken(setTokens, 2, "SET");
    if (token == null) return null;
    int setPos = token.tokenPosition();
    
    token = checkNextToken(setTokens, 3);
    if (token == null) return null;

    token = checkNextToken(setTokens, 0, "=");
    if (token == null) return null;
    int equalPos = token.tokenPosition();
    
    StringBuffer sqlBuf = new StringBuffer(origSetStmt);

    // Edits go from the end backwards, so that earlier positions stay valid. Example: "SET x = 1"
    // becomes "SET x = 1; END;", then "SET x := 1; END;", then "BEGIN x := 1; END;".
    sqlBuf.append(terminateBlock(setTokens));
          
    sqlBuf.insert(equalPos, ":");
    sqlBuf.setCharAt(setPos++, 'B');
    sqlBuf.setCharAt(setPos++, 'E');
    sqlBuf.setCharAt(setPos++, 'G');
    sqlBuf.insert(setPos, "IN");
          
    return sqlBuf.toString();
  }

  // if we have a semicolon at the end, just add END;
  // otherwise add "; END;". If the last token is a "--" comment
  // without a line break, insert a line break first so that the
  // END; is not swallowed by the comment.
  private static String terminateBlock(Enumeration tokens)
  {
    SQLToken last = null;
    SQLToken lastNonComment = null;
    while (tokens.hasMoreElements())
    {
      last = (SQLToken)tokens.nextElement();
      if (last.tokenType() != 1)
         lastNonComment = last;
    }

    // add semicolons if necessary
    String result;
    // Only a final non-comment ';' of type 0 counts as an existing terminator.
    if ((lastNonComment != null) && 
         (lastNonComment.tokenType() == 0) && 
         lastNonComment.tokenText().equals(";"))
    {
      result = " END;";
    }
    else
    {
      result = "; END;";
    }

    // if last token of statement is a comment, add a line break
    // before the END;
    if ((last != null) && (last.tokenType() == 1))
    {
      String comment = last.tokenText();
      if(comment.startsWith("--")&& !comment.endsWith("\n")) 
      {
        result = "\n" + result;
      }
    }
    return result;
  }


  /**
   ** Skip comment tokens in the lexer input,
   ** returns the next non-comment token, or null if there is none
   **/
  private static SQLToken skipComments(Enumeration lexer)
  {
    SQLToken token;
    do
    {
      if(!lexer.hasMoreElements())
        return null;
      token = (SQLToken) lexer.nextElement();
    } while (token.tokenType() == 1);
    return token;
  }
    
  /**
   ** Check if the specified lexer input is the right
   ** (non comment) token, with specified type and image
   **/
  private static SQLToken checkNextToken(Enumeration lexer, int type, String image)
  {
    SQLToken token = skipComments(lexer);
    if (token == null || 
        token.tokenType() != type || 
        !(token.tokenText().equalsIgnoreCase(image)))
      return null;
    return token;
  }
  
  /**
   ** Check if first token has specified type, skip comments
   **/
  private static SQLToken checkNextToken(Enumeration lexer, int type)
  {
    SQLToken token = skipComments(lexer);
    if (token == null || token.tokenType() != type)
      return null;
    return token;
  }
    
  private String getLastToken(SQLOperation op) 
  {
    Enumeration e = op.tokens();
    String lastToken = null;
    while (e.hasMoreElements()) 
    {
      SQLToken st = (SQLToken)e.nextElement();
      if (st.tokenType() != 1)
      {
        lastToken = st.tokenText();
      }
    }
    return lastToken;
  }

  // Make sure that REF xyz is treated correctly
  private static String quoteIfNotUppercase(String s)
  {
    // Multi-word built-in types must stay unquoted, because quoting would turn them into one
    // identifier. For REF, only the target type name is quoted.
    if (s.startsWith("REF "))
      return "REF "+quoteIfNotUppercase2(s.substring(4));
    else if (s.equals("DOUBLE PRECISION") ||
             s.equals("LONG RAW") ||
             s.equals("BINARY INTEGER"))
      return s;
    else return quoteIfNotUppercase2(s);
  }

  // now look for dots in a type name, too
  private static String quoteIfNotUppercase2(String s)
  {
    boolean quote = false;
    for (int i=0; i<s.length(); i++)
    {
      char ch = s.charAt(i);
      // Unquoted names are taken as uppercase by the server, so any other character, such as a
      // lowercase letter, needs quoting to keep the exact name. A '"' ends the scan with no
      // quoting, so names that already carry quotes are left as they are.
      if ((ch >= 'A' && ch <= 'Z') ||
           ch >= '0' && ch <= '9' ||
           ch == '(' || ch == ')' ||
           ch == '_' || ch == '$' ||
           ch == '.' || ch == '@') continue;
      else if (ch == '"') break;
      else 
      {
        quote = true;
        break;
      }
    }
    return quote ? quoted(s) : s;
  }

  // for fully qualified type names, need to qualify one by one
  // example: hr.employees -> "hr"."employees"
  //          maps_viewer.gtexture_mapview@texturedb -> 
  //                      "maps_viewer"."gtexture_mapview"@"texturedb"
  private static String quoted(String s)
  {
    StringBuffer res = new StringBuffer();
    int idx;
    // Each part before a '.' or '@' is quoted on its own, and the separator stays outside the
    // quotes.
    while ((idx = strictMax(s.indexOf("."),s.indexOf("@"))) >= 0)
    {
      res.append("\"");
      res.append(s.substring(0, idx));
      res.append("\"");
      res.append(s.substring(idx, idx+1));
      s = s.substring(idx+1);
    }
    res.append("\"");
    res.append(s);
    res.append("\"");
    return res.toString();
  }

  // smaller of two indexes, ignoring negative ones
  private static int strictMax(int n, int m)
  {
    if (n < 0) return m;
    if (m < 0) return n;
    else
      return n < m ? n : m;
  }

}
