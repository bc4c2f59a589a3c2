package oracle.sqlj.codegen;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;
import oracle.sqlj.codegen.engine.CGIdentifier;
import oracle.sqlj.codegen.engine.CGParam;
import oracle.sqlj.codegen.engine.CGString;

import sqlj.framework.JSClass;
import sqlj.runtime.profile.ScrollableResultSetDescriptor;
import sqlj.syntax.ExecElem;

/**
 * Translator to generate code for executing a statement. It has access to the element declaring
 * the SQL operation, which it will operate on. Using this element's information, it generates
 * code used to configure  the CallableStatement. 
 */
public class ExecStatement extends Generator
{
    
  private static long last = 0;

  /**
   * Generate the instantiation of the executable object.
   */
  public static void generate( ExecElem elem, PrintWriter out )
    throws SQLException
  {
    CGExecElem  e         = new CGExecElem (elem);
    CGExpr      tag       = new CGString(getNextTag());
    CGExpr      ec        = e.getExecutionContext(); 
    CGExpr      conn      = null;
    CGExpr      cc        = null;

    if (jdbcOnly())
      conn   = e.getConnection();
    else
      cc     = e.getConnectionContext();

    // jdbcOnly selects plain JDBC calls on a Connection. Otherwise statements are prepared and run
    // through the execution context with the connection context.
    String kindMethod = jdbcOnly() ? "prepareStatement" : "prepareOracleStatement";
    String kindUpdate = jdbcOnly() ? "executeUpdate" : "oracleExecuteUpdate";
    JSClass kindClass =  PREPARED_STATEMENT;

    // Do we have OUT parameters? If yes, things get more complicated..
    if (e.getOutParameters(null).hasMoreElements()) {
      // OUT parameters require a CallableStatement.
      kindMethod = jdbcOnly() ? "prepareCall" : "prepareOracleCall";
      kindClass = CALLABLE_STATEMENT;
    }
    
    CGIdentifier
      st = new CGIdentifier ( "__sJT_st", kindClass );
     
    // Batching exists only in Oracle mode. It replaces the prepare and execute methods even when
    // OUT parameters were found.
    boolean batchable = e.isBatchable() && !jdbcOnly();
    if (batchable)
    {
      kindMethod = "prepareOracleBatchableStatement";
      kindUpdate = "oracleExecuteBatchableUpdate";
    }
    
    out.println( "{" );
    out.println( "  // declare temps" );
    out.println( "  "+st.getType()+" "+st+" = null;" );
    if (jdbcOnly())
      out.println( "  "+conn.declareTemp("__sJT_conn") );
    else
      out.println( "  "+cc.declareTemp("__sJT_cc") +
        " if (__sJT_cc==null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();");
    out.println( "  "+ec.declareTemp("__sJT_ec") );

    // declare temporary for IN op-ed parameters
    Enumeration inparam = e.getInParameters(st);
    for (; inparam.hasMoreElements(); )
    {
      CGParam param = (CGParam) inparam.nextElement();
      // Mode 1 is IN. Constants are inlined, so they get no temp.
      if (param.getMode() == 1 &&    // IN mode
          ! param.isConstant()){   // constant is in-lined
        out.println (" " + param.declareTemp());
      }
    }
    
    
    // In some cases, it is required to use a StringBuffer when generating
    // the code. It is even better to keep this object for meta binds.
    // When do we use it? If either there are meta binds, or the string
    // is longer than 32k. 
    String sqlString = e.getSQL().getOriginalString();
    Object[] metaBinds = e.getMetaBinds();
    // Example: a 40000-character SQL string with no meta binds is appended to the buffer in pieces
    // of 32000 and 8000.
    boolean useStringBuffer = (metaBinds != null) || (sqlString.length() >  32000);
    
    if (useStringBuffer) {
      out.println ( "   java.lang.StringBuffer __sjT_sb = new java.lang.StringBuffer();");
      int midx = 0;
      
      // Now, we start from the original SQL string and take pieces of it,
      // interleaved with the expressions for the bind parameters.
      // Must not add anything else to the buffer !!!
      for ( int jj = 0; (metaBinds != null) && (jj < metaBinds.length); jj++)
      {
        // Only null or String meta binds are spliced in here. For other entries the marker is left
        // in the SQL text.
        if (metaBinds[jj] == null || (metaBinds[jj] instanceof String))
        {
          // Markers are numbered from 1. If marker 1 is at position 7 and midx is 0, text [0,7) is
          // appended, then the parameter, and copying resumes at 8, past the one-character marker.
          int pos = e.getMarkerPosition(jj+1);
          String remaining = sqlString.substring(midx,pos);
          midx = pos + 1;
          while (remaining.length() > 0)
          {
            CGString cs = null;
            // Splitting keeps every generated string literal at 32000 characters or fewer.
            if (remaining.length() > 32000)
            {
              cs = new CGString(remaining.substring(0,32000));
              remaining = remaining.substring(32000);
            } else
            {
              cs = new CGString(remaining);
              remaining = "";
            }
            out.println ( "   __sjT_sb.append(" + cs +");");
          }
          out.println ( "   __sjT_sb.append("+e.getParameter(st,jj+1)+");");
        }
      }
      String remaining = sqlString.substring(midx);
      while (remaining.length() > 0)
      {
        CGString cs = null;
        if (remaining.length() > 32000)
        {
          cs = new CGString(remaining.substring(0,32000));
          remaining = remaining.substring(32000);
        } else
        {
          cs = new CGString(remaining);
          remaining = "";
        }
        out.println ( "   __sjT_sb.append(" + cs +");");
      }
      
      if (metaBinds != null)
      {
        // If we have meta binds, we need to do a bit more complex processing.
        out.println ( "   String __sjT_sql = __sjT_sb.toString();");
        // Adjust the tag so it reflects also the meta binds
        if (!jdbcOnly()) {
          // The tag becomes the original tag, ":" and the expanded SQL, so it changes with the
          // meta bind values.
          out.println ( "   String __sjT_tag = " + CGExpr.stringify(((CGString)tag).getOriginalString()+":")+
            " + __sjT_sql;" );
          tag = new CGIdentifier( "__sjT_tag", JSClass.String_TYPE );
        }
      }
    }
    
    // Batchable statements get no try/finally, so nothing generated here closes them.
    if (!batchable)
      out.println( "  try {" );
    String theTag =  tag.toString();
    // With meta binds the expanded string is used; a long plain string uses the buffer; otherwise
    // the SQL literal is used directly.
    String theSql = 
      ((metaBinds != null) ? "__sjT_sql" :
      (useStringBuffer ?  "__sjT_sb.toString()" : e.getSQL().toString()));
    
    ScrollableResultSetDescriptor  sd = e.getScrollableDescriptor();

    if (jdbcOnly())
    {
      if (sd == null) {
        out.println ( "   "+st+" = ("+st.getType()+")"+conn+"."+kindMethod+"("+
          theSql+");");
      }
      else
        out.println( "   "+st+" = ("+st.getType()+")"+conn+"."+kindMethod+"("+theSql + "," + sd.getType() +
          "," + sd.getConcurrency() + ");");

      // Each limit is copied only when non-zero; otherwise the statement keeps its own default.
      out.println( "   if("+ec+".getMaxRows() != 0) "+ st + ".setMaxRows(" +
        ec+".getMaxRows());" );
      out.println( "   if("+ec+".getMaxFieldSize() != 0) "+ st + ".setMaxFieldSize(" +
        ec+".getMaxFieldSize());" );
      out.println( "   if("+ec+".getQueryTimeout() != 0) "+ st + ".setQueryTimeout(" +
        ec+".getQueryTimeout());" );
      if (hasFetch())
      {
        if (!e.isSelectInto())    // fetch size is set to 2 for selInto - do not override. 
          out.println( "   if("+ec+".getFetchSize() != 0) "+ st + ".setFetchSize(" +
          ec+".getFetchSize());" );
        out.println( "   if("+ec+".getFetchDirection() != 0) "+ st + ".setFetchDirection(" +
          ec+".getFetchDirection());" );
      }
    }
    else
    {
      if (sd == null)
        out.println( "   "+  st+" = "+ec+"."+kindMethod+"("+cc+","+theTag+","+theSql+");" );
      else
      {
        // Check if we are using the CreateStatementAsRefCursor mode.
        // If yes, and a return cursor is allowed, need to bracket the call
        // to prepareStatement with:
        // boolean r = <connection>.getCreateStatementAsRefCursor();
        // if (!r) <connection>.setCreateStatementAsRefCursor(true);
        // <statement> = <exec_ctx>.prepareOracleStatement(<cc>,<tag>,<string>,<ttype>,<concur>);
        // if (!r) <connection>.setCreateStatementAsRefCursor(false);
        if (sd.getReturnability())
        {
          conn = e.getConnection(); 
          out.println ("   " + conn.declareTemp("__sJT_conn"));
          out.println ( "   boolean __sJ_r = "+conn+".getCreateStatementAsRefCursor();");
          out.println ( "   if (!__sJ_r) "+conn+".setCreateStatementAsRefCursor(true);");
        }
        out.println ( "   "+  st+" = "+ec+"."+kindMethod+"("+cc+","+theTag+","+theSql+","+
          sd.getType()+","+sd.getConcurrency()+");" );
        if (sd.getReturnability())
        {
          out.println ( "   if (!__sJ_r) "+conn+".setCreateStatementAsRefCursor(false);");
        }
      }       
    }

  	  // determine all params that need to be registered
	  Enumeration allparam = e.getParameters (st);
	  // The filter loop consumes the enumeration, so the kept parameters are enumerated again from
	  // the Vector.
	  Vector allReg = new Vector();
	 	  
	  for (; allparam.hasMoreElements(); )
	    {
	      CGParam param = (CGParam) allparam.nextElement();
	      if (param.registerAlways() != null)
	        allReg.addElement(param);
	    }
	  allparam = allReg.elements(); 
	  Enumeration outparam = e.getOutParameters(st);
	  
	  // Set up the statement before its first execution: fetch size,
	  // optimized columns and parameter registration.
	  if (((e.isSelectInto() && hasFetch()) || e.hasOptColumns()) 
			  || outparam.hasMoreElements() || allparam.hasMoreElements())
	  {
	      if (!jdbcOnly())
	      {
		    // In Oracle mode this setup is skipped when creationState() is EXPLICIT.
		    out.println( "   if (" + st + ".creationState()!="+STATEMENT+".EXPLICIT)" ); 
			out.println( "   {" );
		  }
		  // Set fetch size to 2 always for SelectInto.
		  if (e.isSelectInto() && hasFetch())
		  {
			  out.println ( "     "+st+".setFetchSize(2);");
		  }
		  if (e.hasOptColumns())
			out.println( "     " + e.optColumns() ); //applicable to opt_cols or SELECT_INTO
		  for (; allparam.hasMoreElements(); )
		  {
	  		CGParam param = (CGParam) allparam.nextElement();
			// Meta parameters are skipped in registration, IN binding and OUT retrieval alike.
			if (param.isMetaParameter()) continue;
	        out.println ( "      " + param.registerAlways() );
		  }
		  for (; outparam.hasMoreElements(); )
		  {
			CGParam param = (CGParam) outparam.nextElement();
			if (param.isMetaParameter()) continue;
			out.println ( "      " + param.registerOut() );
		  }
		  if (!jdbcOnly())
		  	out.println( "   }" );
	  }
		
	  // set the value of the IN op-ed parameters
	  inparam = e.getInParameters(st);
	  if (inparam.hasMoreElements()) {
		  out.println ( "   // set IN parameters" );
		  for (; inparam.hasMoreElements(); )
		  {
			CGParam param = (CGParam) inparam.nextElement();
			if (param.isMetaParameter()) continue;
			out.println( "   " + param.setValue() );
		  }
	  }
	  
	  out.println( "   // execute statement" );
	  if (jdbcOnly()) 
	  {
	    // The JDBC path discards the update count.
	    out.println ( "   /*updateCount=*/ "+ st + "." + kindUpdate+ "();" );
	  }
	  else 
	  {
	    out.println ( "   "+ ec+"." + kindUpdate+ "();" );
	  }

	  // retrieve the value of the OUT op-ed parameters
	  outparam = e.getOutParameters(st);
	  if (outparam.hasMoreElements()) {
		  out.println ( "   // retrieve OUT parameters" );
          for (; outparam.hasMoreElements(); )
          {
              CGParam param = (CGParam) outparam.nextElement();
              if (param.isMetaParameter()) continue;
              out.println( "   " + param.getValue() );
          }
	  }

    if (!batchable)
    {
      // In JDBC mode the statement is closed; in Oracle mode oracleClose is called on the
      // execution context instead.
      if (jdbcOnly())
        out.println( "  "+"} finally { if (" + st + "!=null) " + st + ".close(); }" );
      else
        out.println( "  "+"} finally { " + ec + ".oracleClose(); }" );
    }
    out.println( "}" );
  }
  
}
