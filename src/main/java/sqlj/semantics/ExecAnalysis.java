package sqlj.semantics;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;

import sqlj.framework.JSClass;
import sqlj.framework.JSMethod;
import sqlj.framework.checker.SQLChecker;
import sqlj.framework.checker.SQLOperation;
import sqlj.framework.checker.SQLToken;
import sqlj.framework.checker.TypeMap;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.Warning;
import sqlj.mesg.SemanticErrors;
import sqlj.runtime.profile.ScrollableResultSetDescriptor;
import sqlj.syntax.Elem;
import sqlj.syntax.ExecElem;
import sqlj.syntax.IntoBindExpr;
import sqlj.syntax.ReturnBindExpr;
import sqlj.util.ClassDescriptor;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.LValueDescriptor;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * Analyses an executable SQL clause. It resolves the connection and execution contexts and builds
 * the SQLOperation. FETCH and CAST are handled here; other statements go to the checker or are
 * replayed from the cache. Host item modes and types are then checked, and calls may be rewritten
 * into ODBC escape syntax.
 */
class ExecAnalysis extends BaseAnalysis implements SemanticAnalyzer {

  /**
   * These equal the java.sql.ResultSet TYPE_* values. They are compared with an iterator's
   * sensitivity field and passed to ScrollableResultSetDescriptor, so they must stay identical.
   */
  private static final int CONST_TYPE_FORWARD_ONLY      = 1003;
  private static final int CONST_TYPE_SCROLL_INSENSITIVE= 1004;
  private static final int CONST_TYPE_SCROLL_SENSITIVE  = 1005;

  /**
   * These equal java.sql.ResultSet CONCUR_READ_ONLY and CONCUR_UPDATABLE.
   */
  private static final int CONST_CONCUR_READ_ONLY       = 1007;
  private static final int CONST_CONCUR_UPDATABLE       = 1008;


  private SQLOperation    m_so;
  private ErrorLog        m_el;

  private ExecElem        exec_elem = null;

  /**
   * Only an ExecElem is accepted; anything else throws IllegalArgumentException.
   */
  ExecAnalysis (Elem e, SemanticAnalyzerFactory s) {
    super (e, s);
    if  (e instanceof ExecElem) {
      exec_elem = (ExecElem) e;
      m_el   = exec_elem.getErrorLog ( );
      m_so   = null;
    }
    else throw new IllegalArgumentException ("ExecAnalysis(el): el not ExecElem");
  }

  /**
   * These leading keywords let an uncategorised statement (code 1023) become code 3. Lookups use
   * the lower-cased keyword, so entries must be lowercase.
   */
  private final static String [] dml_tokens =
                { "alter", "create", "delete", "drop", "grant", "insert", "merge",
		  "modify", "rename", "revoke", "set", "update", "upsert" };

  private static final Boolean yes = Boolean.TRUE;

  /**
   * Used as a set: only key presence matters. It is filled once in the static initializer and only
   * read afterwards.
   */
  private static final Hashtable dml = new Hashtable();

  static {
    for (int i=0; i<dml_tokens.length; i++)
      dml.put (dml_tokens[i], yes);
  }

  // Returns the next token that is not of type 1, or null at the end.
  static SQLToken nextToken (Enumeration e) {
    SQLToken tok = null;
    while (e.hasMoreElements() &&
           (tok = (SQLToken) e.nextElement()) != null &&
           tok.tokenType() == 1) ;
    return (tok != null && tok.tokenType() == 1) ? null : tok;
  }

  /**
   * INTO items are judged only on cursor-column legality, and mode is ignored. Primitive types
   * always error. Other types error or warn according to errorOnUnsupportedTypes. The portability
   * check against saf.m_tp runs only for types that are legal for tp.
   */
  private void checkHostItemType (JSClass type,   // the Java type.
                                  TypeProperties tp,
                                  int mode,       // mode for which the type is checked
                                  int pos,        // position in the SQL
                                  String name,     // variable name (if appropriate)
                                  boolean intoList// this is an INTO list rather
                                                  // than a regular hostitem.
                                ) {

    // A null or invalid type logs nothing here and only marks the analysis unpreparable.
    if (type == null || type == JSClass.invalid_TYPE) {
      unpreparable = true;
      return;
    }

    // first deal with INTO-list, then regular hostitems
    boolean in_legal, out_legal;
    if (intoList) {
      if (!tp.isCursorColumnType(type)) {
        if (type.isPrimitive())
          logError(SemanticErrors.invalidJavaTypeForINTOItem
                   (pos,tp.printJavaType(type)));
        else if (tp.errorOnUnsupportedTypes())
          logError(SemanticErrors.unsupportedJavaTypeForINTOItem
                   (pos,tp.printJavaType(type)));
        else
          logWarning(SemanticErrors.unsupportedJavaTypeForINTOItem
                     (pos, tp.printJavaType(type)));
      }
      // legal for the target, but warn if it is not a JDBC
      // cursor column type when portability is requested.
      else if (saf.getPortable() && !saf.m_tp.isCursorColumnType(type))
        logWarning(SemanticErrors.notJdbcHostItem(tp.printJavaType(type),pos,null));
    }
    else {
      in_legal  = tp.isHostItemInType(type);
      out_legal = tp.isHostItemOutType(type);
  
      // Mode 1 needs an input-legal type and mode 4 an output-legal type. Modes 2 and 0 need both.
      if ((mode == 1 && !in_legal   ) ||
          (mode == 4 && !out_legal  ) ||
          ((mode == 2 || mode == 0) && (!out_legal || !in_legal))) {
        String message;
        if (type.isPrimitive()) {
          message = SemanticErrors.invalidJavaTypeForHostItem
                      (pos,tp.printJavaType(type),name);
          logError(message);
        }
        else {
          message = SemanticErrors.unsupportedJavaTypeForHostItem
                      (pos,tp.printJavaType(type),name);
          // The suffix names the failing direction. When both directions fail, no suffix is added.
          if (in_legal && !out_legal)
            message = message+" "+SemanticErrors.notLegalAsOut();
          else if (!in_legal && out_legal)
            message = message+" "+SemanticErrors.notLegalAsIn();
          if (tp.errorOnUnsupportedTypes())
            logError(message);
          else
            logWarning(message);
        }
      }
      // we'll only get to this point if the type is legal for our target TP.
      else if (saf.getPortable()) {
        // if it's legal for the general TP, we're fine. If it isn't,
        // then issue a portability warning.
        in_legal =  saf.m_tp.isHostItemInType(type);
        out_legal = saf.m_tp.isHostItemOutType(type);
        if ((mode == 1 && !in_legal   ) ||
            (mode == 4 && !out_legal  ) ||
            ((mode == 2 || mode == 0) && (!out_legal || !in_legal))) {
              
          String message = SemanticErrors.notJdbcHostItem(tp.printJavaType(type),pos,name);
          if (in_legal  && !out_legal)
            message = message+" "+SemanticErrors.notLegalAsOut();
          else if (!in_legal && out_legal)
            message = message+" "+SemanticErrors.notLegalAsIn();
          logWarning(message);
        }
      }
    }
  }

  /**
   * Returns true only if nothing marked the analysis unpreparable and the error log is empty at
   * the end.
   */
  public boolean prepare( ){
    super.prepare();

    String context = "";
    String executor = "";
    String dataSource = null;

    TypeMap typeMap = null; // Keep TypeMap object for static SQLJ

    // determine the execution and connection contexts from
    // the expressions, and do some type checking.
    Enumeration ce = exec_elem.getContextExprList();
    Parselet context_parselet = null;
    Parselet executor_parselet = null;

    // The first context expression is the connection context and the second the execution context.
    // A third is an error and is ignored.
    if (ce.hasMoreElements()) {
      context_parselet = (Parselet) ce.nextElement();
      if (ce.hasMoreElements()) {
        executor_parselet = (Parselet) ce.nextElement();
        if (ce.hasMoreElements())
          logError(SemanticErrors.tooManyContexts());
      }
    }
    // With a single context expression, an ExecutionContext is moved to the executor slot.
    // Reflection failures are swallowed, so the expression then stays a connection context.
    try {
      // just for backward compatibility, we'll get around the
      // lack of separator characters by checking whether the
      // single I-V is a connection context or executor.

      if (context_parselet != null && executor_parselet == null) {
        JSClass aClass;
        aClass = ((ExpressionDescriptor)context_parselet.
                       getDescriptor()).getReflection();
        // null_TYPE is excluded because a null literal is assignable to any reference type.
        if (aClass != JSClass.null_TYPE &&
            JSClass.ExecutionContext_TYPE.isAssignableFrom(aClass))
        {
          executor_parselet = context_parselet;
          context_parselet = null;
        }
      }
    }
    catch (Exception e) { } // ignore for backward compatability

    // process the context.
    if (context_parselet != null) {
      JSClass contextClass =
              ((ExpressionDescriptor)context_parselet.
               getDescriptor()).getReflection();
      context = contextClass==JSClass.invalid_TYPE ? null : contextClass.getName();
      if (contextClass == JSClass.invalid_TYPE)
        unpreparable = true;
      else if (
        JSClass.ConnectionContext_TYPE.isAssignableFrom(contextClass)
        && !(contextClass == JSClass.null_TYPE)) {
        // The base ConnectionContext type itself is rejected; only subtypes are accepted.
        if (contextClass == JSClass.ConnectionContext_TYPE)
          logError(SemanticErrors.notContextSubtype(context));
        else {
          // dataSource is an optional static field. Any failure leaves it null.
          try {
            dataSource = (String)contextClass.
              getField("dataSource").get();
          } catch (Exception e) {
            // Ignore
          }
          // Get typeMap.
          typeMap = TypeMapImpl.getTypeMap(contextClass);
        }
      }
      else
        logError(SemanticErrors.notContextType(context));
    }

    // process the executor (if any).
    if (executor_parselet != null) {
      JSClass ctx = ((ExpressionDescriptor) executor_parselet.
                     getDescriptor()).getReflection();
      executor = ctx.getName();
      if (ctx == JSClass.invalid_TYPE)
        unpreparable = true;
      else  {
        if (
            !JSClass.ExecutionContext_TYPE.isAssignableFrom(ctx) ||
            ctx == JSClass.null_TYPE)
          logError(SemanticErrors.notExecutorType(executor));
      }
    }

    // must be a destination type (lvalue) present to save any
    // result from the statement. The result type used to
    // create the sqloperation.
    JSClass result_type = null;
    if (m_so == null && exec_elem.getResultExpr() != null) {
      ExpressionDescriptor ed =
              (ExpressionDescriptor) exec_elem.getResultExpr().getDescriptor();
      result_type = ed.getReflection();
      // An invalid result type was already reported elsewhere, so only valid non-lvalues are
      // flagged.
      if (result_type != JSClass.invalid_TYPE &&
          !(ed instanceof LValueDescriptor)) 
        logError (SemanticErrors.resultMustBeLvalue ());
    }

    if (m_so == null) {
      m_so = new SQLOperationImpl(m_el, exec_elem.getSQL(), result_type, saf, typeMap); // Pass TypeMap, if any.
    }
    if (m_so == null)
      throw new IllegalArgumentException("ExecAnalysis.prepare(): SQLOperation is null");

    boolean invalid_sql_operation = false;
    if (!((SQLOperationImpl)m_so).isValid()) {
      unpreparable = true;
      invalid_sql_operation = true;
    }

    // Host items are 1-based. A null type disables caching and the checker but not FETCH analysis.
    for (int i=1; i<=m_so.hostItemCount(); i++) {
      JSClass type = m_so.hostItem(i).getHostItemType();
      if (type == null) {
        logError(SemanticErrors.invalidJavaTypeForHostItem
                    (i,m_so.hostItem(i).getHostItemName()));
        invalid_sql_operation = true;
      }
    }

    // Does a bit of analysis of the token stream using the
    // enumeration of tokens.
    Enumeration te = m_so.tokens();
    SQLToken startToken = nextToken(te);

    AnalysisCache ac=null;
    String ckey =null;
    String orig_sql=null;
    int[] orig_modes=null;
    boolean did_prepend=false;
    // Snapshot of the warning count. An analysis is cached only if it added no warnings.
    int warning_count = m_el.warningCount();
    String url = null;
    // The cache key, the SQL text and the host item modes are captured before the checker, the
    // mode defaults or the rewrites below can change them. The key is only built for a valid
    // operation.
    if (saf.getCacheing()) {
      if (saf.cachedAnalyses == null)
        saf.readCache();

      url = saf.getURL (context);
      if (url == null) {
        url = saf.getURL();
        if (url == null) url = "";
      }
      String user = saf.getUser (context);
      if (user == null) {
        user = saf.getUser();
        if (user == null) user = "";
      }
      // The key includes "user@url". User "u" and url "db" give "u@db"; with neither known it is
      // "@".
      url = user + "@" + url;
      if (!invalid_sql_operation) {
        ckey = AnalysisCache.key(m_so,url,saf);
        orig_sql = m_so.getSQLString();
        orig_modes = new int[m_so.hostItemCount()];
        for (int i=0; i<orig_modes.length; i++)
          orig_modes[i] = m_so.hostItem(i+1).getHostItemMode();
      }
    }
    SQLChecker checker = null;
    // Is this a cursor fetch?
    if ((startToken != null) && startToken.tokenText().equalsIgnoreCase("FETCH"))
    {
      // FETCH is analysed here without the SQL checker and is never cached.
      m_so.setOperationCode(1022);
      startToken = nextToken(te);

      // Some flag that's true if we haven't found an error.
      boolean ok = true;
      // The fetch movement type, stored as the operation's descriptor.
      int fetchType = 0;
      // The position of the cursor host item.
      int iterIndex = 0;

      if (startToken == null)
      {
        logError(SemanticErrors.expectCursorHostItem());
        ok = false;
      }
      // If the first token is a host item, then this is a plain old "fetch next".
      else if (startToken.tokenType() == 3)
      {
        // A bare "FETCH :iter" is treated as NEXT, with the cursor as host item 1.
        fetchType = 1;
        iterIndex = 1;
      }
      else // Maybe one of the standard movement directives.
      {
        String tokenText;
        if ((tokenText = startToken.tokenText().toUpperCase()).equals("NEXT") ||
            tokenText.equals("PRIOR") ||
            tokenText.equals("PREVIOUS") ||
            tokenText.equals("PREV") ||
            tokenText.equals("FIRST") ||
            tokenText.equals("LAST") ||
            tokenText.equals("CURRENT"))
        {
          if (tokenText.equals("NEXT"))
          {
            fetchType = 1;
          }
          else if (tokenText.equals("PRIOR"))
          {
            fetchType = 2;
          }
          else if (tokenText.equals("PREV") || tokenText.equals("PREVIOUS"))
          {
            fetchType = 2;
            if (saf.getPortable())
              logWarning(SemanticErrors.portableMovement(tokenText,"PRIOR"));
          }
          else if (startToken.tokenText().equalsIgnoreCase("FIRST"))
          {
            fetchType = 3;
          }
          else if (startToken.tokenText().equalsIgnoreCase("LAST"))
          {
            fetchType = 4;
          }
          else if (tokenText.equals("CURRENT"))
          {
            fetchType = 7;
            if (saf.getPortable())
              logWarning(SemanticErrors.portableMovement("CURRENT","RELATIVE :(0)"));
          }

          iterIndex = 1;
          startToken = nextToken(te);
          if (startToken != null && startToken.tokenText().equalsIgnoreCase("FROM"))
          {
	    startToken = nextToken(te);
	    if (startToken == null)
            {
              logError(SemanticErrors.expectCursorHostItem());
	      ok = false;
            }
            else if (startToken.tokenType() != 3)
	    { 
              logError(SemanticErrors.expectCursorHostItem
                       (startToken.tokenText()));
              ok = false;
	    }
          }
	  else
	  {
            logError(SemanticErrors.expectFetchSyntax("FROM"));
	    ok = false;
	  }
        }
        else if (startToken.tokenText().equalsIgnoreCase("ABSOLUTE") ||
	         startToken.tokenText().equalsIgnoreCase("RELATIVE"))
        {
	  if (startToken.tokenText().equalsIgnoreCase("ABSOLUTE"))
            fetchType = 5;
	  if (startToken.tokenText().equalsIgnoreCase("RELATIVE"))
            fetchType = 6;

          // For ABSOLUTE and RELATIVE, host item 1 is the int index and host item 2 is the cursor.
          iterIndex = 2;
          startToken = nextToken(te);
	  if (startToken != null && startToken.tokenType() == 3)
	  {
            JSClass indexType = m_so.hostItem(1).getHostItemType();
            if (indexType != JSClass.int_TYPE)
	    {
	      logError(SemanticErrors.expectFetchSyntax(SemanticErrors.intExpressionInsteadOf(indexType.getName())));
	      ok = false;
	    }
            else if (m_so.hostItem(1).getHostItemMode() != 1 &&
                     m_so.hostItem(1).getHostItemMode() != 0  )
            {
	      logError(SemanticErrors.expectFetchSyntax(SemanticErrors.inModeExpression()));
	      ok = false;
	    }
	    else    // at this point, we know it's an int type IN parameter.
	    {
              // An index with unassigned mode 0 defaults to IN. Other non-IN modes were rejected
              // above.
              if (m_so.hostItem(1).getHostItemMode() == 0) {
                m_so.hostItem(1).setHostItemMode(1);
              }

	      startToken = nextToken(te);
	      if (startToken != null && startToken.tokenText().equalsIgnoreCase("FROM"))
	      {
		startToken = nextToken(te);
		if (startToken == null)
	        {
                  logError(SemanticErrors.expectCursorHostItem());
		  ok = false;
 	        }
 	        else if (startToken.tokenType() != 3)
	        {
                  logError(SemanticErrors.expectCursorHostItem
                           (startToken.tokenText()));
		  ok = false;
	        }
	      }
	      else
	      {
                logError(SemanticErrors.expectFetchSyntax("FROM"));
		ok = false;
	      }
	    }
          }
          else    // not an integer index
	  {
            logError(SemanticErrors.expectFetchSyntax(SemanticErrors.intExpression()));
	    ok = false;
	  }
        }
        else
        {
          logError(SemanticErrors.expectCursorHostItem());
	  ok = false;
        }
      }
      if (ok) //describe
      {
	m_so.setDescriptor(new Integer(fetchType));

        startToken = nextToken(te);
	// Maybe there's a terminator.
	if (startToken != null && startToken.tokenText().equals(";"))
	{
          startToken = nextToken(te);
	}
        // Nothing may follow the cursor host item.
	if (startToken != null)
	{
          logError(SemanticErrors.expectEndOfFetch(startToken.tokenText()));
	}
        else if (m_so.hostItemCount() != iterIndex)
        {
          logError(SemanticErrors.internalError("ExecAnalysis-1"));
        }
	else
	{
          JSClass curtype;
	  curtype = m_so.hostItem(iterIndex).getHostItemType();
          // The cursor host item is always treated as IN.
          m_so.hostItem(iterIndex).setHostItemMode(1);
	  if (curtype == JSClass.invalid_TYPE)
	    unpreparable = true;
	  else if (curtype == null)
 	    logError(SemanticErrors.invalidFetchCursor());
	  else
	  {
            if (JSClass.PositionedIterator_TYPE.isAssignableFrom(curtype))
	    {
              // Movements other than NEXT and CURRENT require a
              // scrollable iterator.
	      if (fetchType != 1 &&
                  fetchType != 7 &&
                  !JSClass.Scrollable_TYPE.isAssignableFrom(curtype))
	      {
                String nam = m_so.hostItem(iterIndex).getHostItemName();
		if (nam != null)
		  logError(SemanticErrors.iteratorMustImplement(nam,"sqlj.runtime.Scrollable."));
		else
		  logError(SemanticErrors.iteratorMustImplement(curtype.getName(),"sqlj.runtime.Scrollable."));
	      }

              // Collect the column types from the iterator's
              // getColN methods.
              JSClass[] columnTypes = null;
              int maxindex = 0;

              // Only the leading run of parameterless getCol methods is used. A getCol method that
              // comes after any other method is not seen.
              JSMethod [] methods = curtype.getDeclaredMethods();
	      // Sized by the method count, so any column number from 1 to methods.length has a slot.
	      columnTypes = new JSClass[methods.length];
	      for (int i = 0; i < methods.length; i++)
              {
                String name = methods[i].getName();
		int num_params = methods[i].getParameterTypes().length;
                JSClass javaType = methods[i].getReturnType();
		// Stop scanning at the first method that is not a
		// parameterless getColX method.
		if (num_params > 0 ||
		    !(name.startsWith("getCol"))
                   )
                  break;

                // Retrieve the column number and check for errors.
		Integer pos = Integer.valueOf(name.substring(6));
		int j = 0;
		if (pos != null)
                  j = pos.intValue();
		if (j < 1 || j > methods.length)
                  logError(SemanticErrors.internalError("ExecAnalysis-2"));
		if (j > maxindex)	
                  maxindex = j;

                columnTypes[j-1] = javaType;
	      }

              // Skip the index (for ABSOLUTE/RELATIVE) and the cursor
              // bind expressions; the INTO list follows them.
              Enumeration e = exec_elem.getSQL().getBindExprs();
              // Bind expressions come in this order: the index (ABSOLUTE/RELATIVE only), the
              // cursor, then the INTO list.
              try {
                if (fetchType == 5 ||
                    fetchType == 6)
                  e.nextElement(); // skip over that
                e.nextElement(); // cursor
              }
              catch (Exception e1) {
                logError(SemanticErrors.noIntoAfterFetch());
              }
              IntoBindExpr ibe=null;
              int intoCount=0;
              try {
                // If the next element is missing or is not an IntoBindExpr, the catch below logs
                // expectINTOBindExpression.
                ibe = (IntoBindExpr)e.nextElement();
		e = ibe.getParselets();
                TypeProperties tp = new TypeProperties();
                tp.setErrorLog(elem.getErrorLog());
		while (e.hasMoreElements()) {

		  intoCount++;
                  JSClass t = null;
                  // Check the INTO-list item types directly, then
                  // cross-check them with the iterator's column types.
                  try
		  {
		    TypeDescriptor td = ((Parselet)(e.nextElement())).getDescriptor();
		    if (td != null)
                    {
                      if (td instanceof ExpressionDescriptor)
 		      {
                        ExpressionDescriptor ed = (ExpressionDescriptor)td;
			t = ed.getReflection();
                      }
                    }
                  } catch (Exception t_exn) {
                      System.out
		        .println("ExecAnalysis: IntoBindExpr evaluation exception: " + t_exn);
		      t_exn.printStackTrace();
		  }
                  if (columnTypes != null && intoCount > maxindex)
                    logError(SemanticErrors.tooManyINTOItems(intoCount,maxindex));

                  if (t == JSClass.invalid_TYPE)
                    unpreparable = true;
                  else if (t == null) {
                    System.out.println("ExecAnalysis: IntoBindExpr returned NULL for type.");
                    logError(SemanticErrors.invalidJavaTypeForINTOItem(intoCount));
                  }
                  else if (!t.isReflectionConstructible())
                    logError(SemanticErrors.inaccessibleJavaTypeForINTOItem
                               (intoCount,tp.printJavaType(t)));

                  // The INTO item type must match the column type exactly.
		  if (columnTypes != null && intoCount <= maxindex && t != null && t != JSClass.invalid_TYPE)
                  {
                    // Types are compared by identity, with no widening or boxing. An int column
                    // with an Integer INTO item is reported.
                    if (columnTypes[intoCount-1] != t)
  	              logError(SemanticErrors.intoTypeMismatch(intoCount,columnTypes[intoCount-1].getName(), t.getName()));
                  }
                }
              } catch (Exception e1) // didn't find a specialized IntoBindExpr.
              {
                logError(SemanticErrors.expectINTOBindExpression());
              }
              // Report the columns that have no INTO-list item,
              // naming their types.
              if (columnTypes != null && maxindex > intoCount)
              {
                // Lists the types of the columns with no INTO item. With maxindex 3 and intoCount
                // 1, columns 2 and 3 are named and the count passed is 2.
                StringBuffer signature = new StringBuffer();
                for (int i=intoCount; i < maxindex; i++) {
                   signature.append(columnTypes[i].getName());
                   if (i < maxindex-1)  signature.append(", ");
                }
                if (maxindex - intoCount == 1)
                  logError(SemanticErrors.missingIntoElements(signature.toString()));
                else
                  logError(SemanticErrors.missingIntoElements(maxindex-intoCount,signature.toString()));
              }
	    }	    
	    else if (curtype == JSClass.ResultSetIterator_TYPE || curtype == JSClass.ScrollableResultSetIterator_TYPE)
            {
              if (saf.getPortable())
                logWarning("Fetching from iterators of type "+curtype.getName()+
                           " is an extension of the SQLJ standard.");
            }
	    else 
              logError(SemanticErrors.invalidFetchCursor(curtype.getName()));
          }

          // A connection context plays no part in a FETCH, so one that is given only draws a
          // warning.
          if (context != null && !context.equals(""))
            logWarning(SemanticErrors.contextIgnored(context));
        }
      }
    }
    // reuse a cached analysis, if there is one
    else if (ckey != null && (ac=(AnalysisCache)saf.cachedAnalyses.get(ckey)) != null) {
      // got all the sql checking information from the cache.
      // Pass it back into the SQL-operation.
      logInfo(SemanticErrors.reusingCache());
      ac.replay(m_so,exec_elem.getSQL());
    }
    else if (!invalid_sql_operation)  {
      // Handle the CAST case, which overlaps with the FETCH introduction.
      if ((startToken != null) && startToken.tokenText().equalsIgnoreCase("CAST"))
      {
        // Result type ( = resultType) is checked below.

        m_so.setOperationCode(18);
        // Remember the index of the input parameter.
        m_so.setResultParamIndex(1);

        startToken = nextToken(te);
	if (startToken == null)
	  logError(SemanticErrors.expectCastResultSet(null));
	else if (startToken.tokenType() != 3)
	  logError(SemanticErrors.expectCastResultSet(startToken.tokenText()));
	else // one host item found, make sure it's a ResultSet
        {
          m_so.hostItem(1).setHostItemMode(1);
          JSClass casttype = m_so.hostItem(1).getHostItemType();
          if (casttype == null)
	    logError(SemanticErrors.invalidCastType(null));
	  else if (!JSClass.ResultSet_TYPE.isAssignableFrom(casttype))
	    logError(SemanticErrors.invalidCastType(casttype.getName()));
          startToken = nextToken(te);
          // Nothing may follow the host item.
          if (startToken != null)
	    logError(SemanticErrors.expectEndOfCast(startToken.tokenText()));
        }

        JSClass lhs = m_so.getResultType();
        if (lhs == null)
          logError(SemanticErrors.expectCastAssignmentToIterator(null));
        else if (lhs == JSClass.invalid_TYPE)
          unpreparable = true;
        else if (!saf.m_tp.isCursorType(lhs) || JSClass.ResultSet_TYPE.isAssignableFrom(lhs))
          logError(SemanticErrors.expectCastAssignmentToIterator(lhs.getName()));
        else if (!lhs.isReflectionConstructible())
          logError(SemanticErrors.returnTypeNotVisible
                     (saf.m_tp.printJavaType(lhs)));

      }

      // Everything below reads the operation code, result type and host item modes as left by the
      // checker, the cache or the branches above.
      Connection conn = saf.m_cm.getConnection(context, dataSource, m_el);
      checker = saf.m_cm.getSQLChecker(context, dataSource, m_el);
      if (checker != null) {
        checker.describeSQLOperation(m_el,conn,m_so);
      }
    }

    // A cache hit skips everything in this block, including operation code changes, mode defaults,
    // ODBC rewrites and host item checks.
    if (ac == null) // check only if not already done for this one
    {
      // A query assigned to a ForUpdate iterator becomes a
      // query to a cursor.
      if (result_type != null && m_so.getOperationCode() == 2 &&
          JSClass.ForUpdate_TYPE.isAssignableFrom(result_type))
        m_so.setOperationCode(7);

      if (m_so.getOperationCode() == 2 &&         // 2
          result_type != null                               &&
          (m_so.getResultType() == JSClass.ResultSetIterator_TYPE ||
           m_so.getResultType() == JSClass.ScrollableResultSetIterator_TYPE))
      {
	m_so.setOperationCode(19);
	if (saf.getPortable() && m_so.getResultType() == JSClass.ScrollableResultSetIterator_TYPE)
	{
	  m_el.addEntry(new Warning("Usage of sqlj.runtime.ScrollableResultSetIterator is non-portable."));
	}
      }

      // If the target type is an INTO item list, change the
      // operation code accordingly. If the operation can't have
      // an INTO list, error right away.
      // FETCH operations can also have iterators as targets
      // but are dealt with differently.
      if (result_type == null && m_so.getResultType() != null)
      {
        int oper = m_so.getOperationCode();
        if (oper == 2)
	  m_so.setOperationCode(8);
        else if (oper < 1024 && oper != 1022 && oper != 1023)
          m_el.addEntry(new JSError(SemanticErrors.intoListRestriction()));
      }

      // Queries returning into iterators may need a result set
      // descriptor for scrollability, sensitivity, updatability
      // or returnability.
      if ((m_so.getOperationCode() == 2 ||        // 2
           m_so.getOperationCode() == 7 || // 7
           m_so.getOperationCode() == 19 )   // 19
                                                             &&
          m_so.getResultType() != null) {

        // updateColumns, sensitivity and returnability are optional static fields of the iterator
        // class. If one is missing or has the wrong type, its default stays.
        String updateColumns = null;
        try {
          updateColumns = (String) (m_so.getResultType()).
                           getField("updateColumns").get();
        }
        catch (Exception e) { } // ignore it, if it isn't there

        // Sensitivity flag from the result type.
        int sensitivity = 0 ;
        try {
          sensitivity = ((Integer) (m_so.getResultType()).
                            getField("sensitivity").get()).intValue();
        }
        catch (Exception e) { } // ignore it, if it isn't there

        // Returnability flag from the result type.
        boolean returnability = false;
        try {
          returnability = ((Boolean) (m_so.getResultType()).
                          getField("returnability").get()).booleanValue();
        }
        catch (Exception e) { } // ignore it, if it isn't there

        // A descriptor is attached only when something differs from forward-only, read-only and
        // non-returnable. A Scrollable iterator with no other fields gives (1004, 1007, false).
        // Code 7 or an updateColumns field makes concurrency 1008.
        boolean needDescriptor = returnability;

        //  default: forward-only, read-only
        int descType    = CONST_TYPE_FORWARD_ONLY;
        int descConcur  = CONST_CONCUR_READ_ONLY;

        if (JSClass.Scrollable_TYPE.isAssignableFrom(m_so.getResultType())) {
          needDescriptor = true;
          descType      = CONST_TYPE_SCROLL_INSENSITIVE;
        }

        // Any sensitivity other than 1004 or 1005 is ignored. 1005 overrides the
        // scroll-insensitive default set just above.
        if (sensitivity == CONST_TYPE_SCROLL_SENSITIVE ||
            sensitivity == CONST_TYPE_SCROLL_INSENSITIVE) {
          needDescriptor = true;
          descType = sensitivity;
        }

        if ((m_so.getOperationCode() == 7 ) ||
            updateColumns != null) {
          needDescriptor = true;
          descConcur = CONST_CONCUR_UPDATABLE;
        }

        // only assign new descriptor if necessary.
        if (needDescriptor)
          m_so.setDescriptor(new
            ScrollableResultSetDescriptor(descType, descConcur, returnability));
      }

      int statement_type = m_so.getOperationCode();
      String image = null;

      // The first keyword is taken after any leading "(" and lower-cased, so "((SELECT" gives
      // "select". An empty statement gives "<EMPTY-STATEMENT>", which matches no keyword.
      Enumeration tokens = m_so.tokens();
      // Skip any leading parentheses
      SQLToken tok =  nextToken(tokens);
      while (tok != null && tok.tokenText().equals("(")) tok = nextToken(tokens);
      if (tok != null && tok.tokenText() != null)
        image = tok.tokenText().toLowerCase();
      else
        image = "<EMPTY-STATEMENT>";
      
      // Categorising, mode defaults and ODBC rewrites happen only when no error has been logged so
      // far.
      if (!unpreparable && m_el.errorCount() == 0) {
    
        // The checker didn't categorize the statement: guess from
        // its first keyword.
        if (statement_type == 1023) {
          // Guessing from the keyword gives "select" or "with" code 2 and the dml_tokens code 3. A
          // warning is issued even when the guess succeeds.
          if (image.equalsIgnoreCase("select") || image.equalsIgnoreCase("with"))
            m_so.setOperationCode(2);
          else if (dml.get(image) != null)
            m_so.setOperationCode(3);
    
          statement_type = m_so.getOperationCode();
          // still not categorized
          if (statement_type == 1023) {
            logError (
              SemanticErrors.cannotCategorize());
          }
          else logWarning (
            SemanticErrors.checkerDidNotCategorize());
        }

        if (statement_type != 1023)   {
          for (int i=1; i<=m_so.hostItemCount() ; i++) {
            // Mode 0 is unassigned. It is an error for codes 4, 5 and 9; otherwise it becomes IN
            // with a warning.
            if (m_so.hostItem(i).getHostItemMode() == 0) {
        
              if (statement_type == 4 || statement_type == 5
                || statement_type == 9) {
                logError(SemanticErrors.unassignedMode(i, m_so.hostItem(i).getHostItemName()));
              }
              else {
                logWarning(SemanticErrors.unassignedAssumeInMode(i, m_so.hostItem(i).getHostItemName()));
                m_so.hostItem(i).setHostItemMode(1);
              }
            }
          }
  
          boolean result_present = exec_elem.getResultExpr() != null;

          // If ResultExpr is non-null, the SQL operation must 
          // be a query or a function call.
          if (statement_type == 2 ||
              statement_type == 7 ||
              statement_type == 19 ||
              statement_type == 5)
          {
            if (!result_present)
            {
              if (statement_type == 2 || statement_type == 7
                  || statement_type == 19)
                logWarning(SemanticErrors.unassignedQueryValue());
              else
                logWarning(SemanticErrors.unassignedFunctionValue());
            }
            else {
              // The return bind expression goes first for codes 2, 7 and 5, and after the last
              // host item for code 19. did_prepend is recorded for the cache entry.
              if (statement_type == 2 || statement_type == 7) {
                // insert a bind expression for the result type.
                exec_elem.getSQL().insertBindExprAt(ReturnBindExpr.QUERY_RETURN,1);
                did_prepend = true;
              }
	      else if (statement_type == 19)
	      {
                exec_elem.getSQL().insertBindExprAt(ReturnBindExpr.COLUMN_RETURN,m_so.hostItemCount()+1);
                did_prepend = true; 
	      }
              else {
                // call descriptor
                exec_elem.getSQL().insertBindExprAt(ReturnBindExpr.COLUMN_RETURN,1);
                did_prepend = true;
              }
   
              // the result of a query must go into a visible
              // iterator type.
              if (statement_type == 2 ||
                  statement_type == 19 ||
                  statement_type == 7)
              {
                JSClass inhClass = m_so.getResultType();
                if (inhClass == null)
                  logError(SemanticErrors.internalError("ExecAnalysis-4"));
                else if (inhClass == JSClass.invalid_TYPE)
                  unpreparable = true;
                else if (!saf.m_tp.isCursorType(inhClass))
                  logError(
                    SemanticErrors.returnTypeNotACursor(saf.m_tp.printJavaType(inhClass)));
                else { // types look good, does visibility fly?
                  JSClass enclosing = null;
                  try {
                    enclosing =
                      ((ClassDescriptor)exec_elem.getScope().getEnclosingClass().getDescriptor()).getReflection();
                  }
                  catch (Exception e) {}
      
                  if (enclosing != null && !enclosing.hasAccessTo (inhClass))
                    logError(SemanticErrors.returnTypeNotVisible(saf.m_tp.printJavaType(inhClass)));
                }
              }
            }
          }
          else { // not a query or function call
            // A result target is an error here except for codes 1023, 18, 4 and 1024 or higher.
            if (result_present && statement_type != 1023 &&
                statement_type != 18 && statement_type != 4 &&
                statement_type < 1024)
              logError(SemanticErrors.noReturn());
          }
  
          // Rewrite function and procedure calls into ODBC
          // escape syntax:
          //
          //  { ? = call xyz(....) }   or   { call xyz(....) }
    
          if (statement_type == 5) {
            Enumeration tokens1 = m_so.tokens();
            SQLToken tok1 = nextToken(tokens1);
            SQLToken tok2 = nextToken(tokens1);
            SQLToken tok3 = nextToken(tokens1);
            if (tok1 != null && tok1.tokenText().equals("{"))
              if (tok2 != null && tok2.tokenText().equals("?")) {
                SQLToken tok4 = nextToken(tokens1);
                if (tok3 == null || !tok3.tokenText().equals("=") ||
                    tok4 == null || !tok4.tokenText().equalsIgnoreCase("call")) {
                  logError(SemanticErrors.expectedOdbcFunction());
                }
              }
              else if (tok2 != null && tok2.tokenText().equalsIgnoreCase("call")) {
                // "{ call f(...) }" becomes "{ ? = call f(...) }". Everything from the call token
                // onwards is kept, including the closing brace.
                String odbc_sql = "{ ? = "+exec_elem.getSQL().getSQL().substring(tok2.tokenPosition());

                exec_elem.getSQL().setSQL(odbc_sql);
              }
              else {
                logError(SemanticErrors.expectedOdbcFunction());
              }
            else {
              // Bare "f(:x)" becomes "{ ? = call f(:x)\n}". The brace is on its own line so that a
              // trailing "--" comment in the SQL cannot swallow it.
              String odbc_sql = "{ ? = call " + exec_elem.getSQL().getSQL() + "\n}";
              exec_elem.getSQL().setSQL(odbc_sql);
            }
          }

          if (statement_type == 4) {
            Enumeration tokens1 = m_so.tokens();
            SQLToken tok1 = nextToken(tokens1);
            SQLToken tok2 = nextToken(tokens1);
            if (tok1 != null && tok1.tokenText().equals("{")) {
              if (tok2 == null || !tok2.tokenText().equalsIgnoreCase("call"))
                logError(SemanticErrors.expectedOdbcFunction());
            }
            else {
              // Same wrapping for procedure calls: "p(:x)" becomes "{ call p(:x)\n}". Text already
              // starting with "{" is only checked, never rewritten.
              String odbc_sql = "{ call " + exec_elem.getSQL().getSQL() + "\n}";
              exec_elem.getSQL().setSQL(odbc_sql);
            }
          }
        }
      }
      else unpreparable = true;
    
      // "WHERE CURRENT OF" in UPDATE or DELETE: find the position
      // of the cursor host item.
      int hostPos = 0;
      // Finds WHERE CURRENT OF in an UPDATE or DELETE. hostPos counts every host item token met on
      // the way, so it ends as the 1-based index of the cursor host item. For example, "update t
      // set a = :x where current of :it" gives hostPos 2.
      if (image != null && (image.equals("update") || image.equals("delete"))) {
        Enumeration e = m_so.tokens();
        SQLToken t = nextToken(e);
        while (t != null) {
          if (t.tokenText().equalsIgnoreCase("WHERE") &&
           (t=nextToken(e)) != null && t.tokenText().equalsIgnoreCase("CURRENT")) {
  
            t=nextToken(e);
            if (t != null && t.tokenText().equalsIgnoreCase("OF")) {
            
              if ((t=nextToken(e)) != null && t.tokenType() == 3) {
                hostPos++;
                exec_elem.getSQL().setDescriptor(new Integer(hostPos));
  
                // every host expr should have a descriptor set
                // which is a JSClass.
                JSClass wco = m_so.hostItem(hostPos).getHostItemType();
                if (wco == null) {
                  logError(SemanticErrors.illegalWhereCurrentOfType());  
                  break;
                }
                else if (!JSClass.ForUpdate_TYPE.isAssignableFrom(wco)
                         && !(wco == JSClass.ForUpdate_TYPE)) {
                   logError(SemanticErrors.unsupportedWhereCurrentOfType(wco.getName()));

                   break;
                }
              
                m_so.setOperationCode(6);
                // don't look for any more cursors
                break;
              }
              else {
                logError(SemanticErrors.invalidWhereCurrentOf(t==null ? "" : t.tokenText()));
              }
            }
            else {
              logError(SemanticErrors.invalidWhereCurrent(t==null ? "" : t.tokenText()));
            }
          }
          if (t != null) {
            // Host items seen before or between the keywords are counted here. This keeps hostPos
            // in step with the host item numbering.
            if (t.tokenType() == 3) hostPos++;
            t=nextToken(e);
          }
        }
        if (t == null) hostPos = 0;
      }

      // get m_tp instance for later checks
      TypeProperties m_tp = null;
      // The checker's own type properties are used when it provides them; otherwise saf.m_tp is
      // used.
      if (checker != null &&
          (checker instanceof CheckerWithTypeProperties)) {
        Connection conn = saf.m_cm.getConnection(context, dataSource, m_el);
        m_tp = ((CheckerWithTypeProperties)checker).getTypeProperties(conn);
        if (m_tp == null)
          m_tp = saf.m_tp;
      }
      else m_tp = saf.m_tp;

      // Check the host item types against the type properties
      // of the checker, if it provides any.
      if (m_so.getOperationCode() != 1022)  // already done above
      {
        for (int i=1; i<=m_so.hostItemCount(); i++) {

          checkSQLJPrefix(m_so.hostItem(i).getHostItemName());
  
          JSClass type = m_so.hostItem(i).getHostItemType();
          if (type == null || type == JSClass.invalid_TYPE) {
            // The first null or invalid type ends the loop, so later host items go unchecked.
            break;
          }
  
          int mode = m_so.hostItem(i).getHostItemMode();
          if (mode != 1 && 
            !type.isReflectionConstructible())
            logError(
              SemanticErrors.inaccessibleJavaTypeForHostItem(i,m_tp.printJavaType(type),m_so.hostItem(i).getHostItemName()));
   
          // The WHERE CURRENT OF cursor is the last item checked. Items after it are not type
          // checked. The cursor itself still gets the accessibility check above.
          if (i == hostPos) break;      // no evaluation beyond this point!
  
          // Don't check types of tables-to-array elements.
          if (m_so.getOperationCode() >=1024 || m_so.getOperationCode() == 18)
            continue;
  
          checkHostItemType(type,m_tp,mode,i,m_so.hostItem(i).getHostItemName(),false);
        }
      }

      // If we're set to portable, check for
      // writing a hostitem and then reading from
      // it in the same statement.
      if (saf.getPortable() && m_so.getOperationCode() == 9)
      {
        // Portable check for code 9. A name read after being written, or written again, draws a
        // warning. For example, :x OUT at 1 and IN at 3 warns with positions 1 and 3. Repeated IN
        // uses alone never warn.
        Hashtable namesIn =  new Hashtable();
        Hashtable namesOut = new Hashtable();
  
        for (int i=0; i<m_so.hostItemCount(); i++)
        {
          String name = m_so.hostItem(i+1).getHostItemName();
          if (name != null)
          {
            int first_pos = -1;
            int mode = m_so.hostItem(i+1).getHostItemMode();
            if (mode == 1)
            {
              // Points to the last position where it was written.
              if (namesOut.get(name) != null)
                first_pos = ((Integer)namesOut.get(name)).intValue();
              namesIn.put(name,new Integer(i+1));
            }
            else if (mode == 4 || mode == 2)
            {
              // Points to the first position where it was read.
              if (namesOut.get(name) != null)
                first_pos = ((Integer)namesOut.get(name)).intValue();
              else if (namesIn.get(name) != null)
                first_pos = ((Integer)namesIn.get(name)).intValue();
              namesOut.put(name,new Integer(i+1));
            }

            if (first_pos >= 0)
              logWarning(SemanticErrors.repeatedHostItem(name,first_pos,i+1));
          }
        }
      }

      if (m_so.getOperationCode() == 8)
      {
        JSClass intoList = m_so.getResultType();

        // INTO-list columns are checked as OUT items with mode 4. A getCol suffix that does not
        // parse leaves j at 0, and that method is skipped.
        JSMethod [] methods = intoList.getDeclaredMethods();
	for (int i = 0; i < methods.length; i++) {
          String name = methods[i].getName();
          int num_params = methods[i].getParameterTypes().length;
          if (num_params > 0 ||
              !(name.startsWith("getCol")))
            break;
          int j = 0;
          try {
            j = Integer.parseInt(name.substring(6));
          }
          catch (Exception e) { }

          JSClass javaType = methods[i].getReturnType();
          if (j > 0)
            checkHostItemType(javaType,m_tp,4,j,null,true);
        }
      }

      // Cache the analysis only if it was checked without
      // errors or new warnings, and online where a user is given
      // (not offline after a failed connection). FETCH is not cached.
      if (ckey != null  && !invalid_sql_operation &&
          !unpreparable && warning_count == m_el.warningCount() &&
          m_so.getOperationCode() != 1022 &&
          (url.startsWith("@") || saf.m_cm.getConnection(context, dataSource, m_el) != null))
      {
        ac = new AnalysisCache(m_so,url,orig_sql,orig_modes,did_prepend,saf);
        saf.cachedAnalyses.put(ckey,ac);
        logInfo(SemanticErrors.preserveCheckingInfo());
      }
    }

    // Any error in the element's log fails prepare, including errors from other stages.
    if (!unpreparable && m_el.errorCount() > 0)
      unpreparable = true;
    return !unpreparable;
  }

}
