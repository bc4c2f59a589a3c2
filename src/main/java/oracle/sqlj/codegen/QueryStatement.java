/*
 * Writes, as Java source text sent to the given PrintWriter, one braced block that prepares, binds
 * and runs an SQLJ query and yields its result set. generate builds a CGExecElem from the parse
 * node and writes the stages in a fixed order: temporaries, optional StringBuffer assembly of the
 * SQL text, statement creation, output registration, IN binding, then the execute call. The
 * jdbcOnly() setting steers every stage. In that mode the statement comes from a plain connection
 * and execution-context limits are copied onto it. Otherwise the execution context prepares it,
 * and the body sits in a try whose finally calls oracleCloseQuery.
 */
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

public class QueryStatement extends Generator
{
  public static void generate(ExecElem node, PrintWriter out) throws SQLException
  {
    CGExecElem elem = new CGExecElem(node);
    CGIdentifier st = new CGIdentifier("__sJT_st", PREPARED_STATEMENT);
    CGExpr tag = new CGString(getNextTag());
    JSClass sType = PREPARED_STATEMENT;
    String mtd = jdbcOnly() ? "prepareStatement" : "prepareOracleStatement";
    boolean meta = false;
    CGExpr ec = elem.getExecutionContext();
    CGExpr cc = null;
    CGExpr conn = null;
    if (jdbcOnly()) 
      conn = elem.getConnection();
    else
      cc = elem.getConnectionContext();
    out.println("{");

    out.println("  // declare temps");
    out.println("  " + st.getType() + " " + st + " = null;");
    // Outside JDBC mode, the emitted code raises a runtime error at once if the connection context
    // evaluates to null, before any statement is prepared.
    if (jdbcOnly())
      out.println("  " + conn.declareTemp("__sJT_conn"));
    else
      out.println("  " + cc.declareTemp("__sJT_cc")
                  + " if (__sJT_cc==null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();");
    out.println("  " + ec.declareTemp("__sJT_ec"));
    Enumeration e = elem.getInParameters(st);
    while(e.hasMoreElements())
    {
      CGParam p = (CGParam)e.nextElement();
      // Only IN-mode, non-constant parameters get a temp; constants and OUT or INOUT parameters
      // get none here.
      if (p.getMode() == java.sql.ParameterMetaData.parameterModeIn &&
          !p.isConstant())
        out.println(" " + p.declareTemp());
    }

    /* Create an assembled SQL for meta binds and/or for long SQL
     * strings, emitted in CGString chunks of at most 32000 characters.
     */
    String  original = elem.getSQL().getOriginalString();
    Object[] meta_o  = elem.getMetaBinds();

    // Assembly happens when meta binds exist or the text exceeds 32000 characters. For example, a
    // 70000-character query with no meta binds skips the bind loop, and the tail loop emits
    // appends of 32000, 32000 and 6000 characters.
    boolean  assembledSQL = meta_o != null || original.length() > 32000;

    if (assembledSQL)
      {
	out.println("   java.lang.StringBuffer __sjT_sb = new java.lang.StringBuffer();");
	int indx = 0;
	for (int i=0; meta_o != null && i < meta_o.length; i++)
	  if (meta_o[i] == null || meta_o[i] instanceof String)
	    {
	      // The text before bind i+1's marker is appended, then that parameter's run-time value.
	      // indx moves one past the marker, so the marker character is not copied: with a marker
	      // at 10, characters 0 to 9 are appended and the next piece starts at 11.
	      int  pos  = elem.getMarkerPosition(i+1);
	      String cs = original.substring(indx, pos);
	      indx   = pos+1;

	      while (cs.length() > 0)                   // split into chunks small enough for one CGString
		{
		  CGString cgs = null;

		  if (cs.length() > 32000)
		  {
		    cgs = new CGString(cs.substring(0, 32000));
		    cs = cs.substring(32000);
		  }
		  else
		  {
		    cgs = new CGString(cs);
		    cs = "";
		  }

		  out.println("   __sjT_sb.append(" + cgs + ");");
		}

	      out.println("   __sjT_sb.append(" + elem.getParameter(st, i+1) + ");");
	    }

	String cs = original.substring(indx);

	while (cs.length() > 0)
	  {
	    CGString cgs = null;
	    
	    if (cs.length() > 32000)
	      {
		cgs = new CGString(cs.substring(0, 32000));
		cs = cs.substring(32000);
	      }
	    else
	      {
		cgs = new CGString(cs);
		cs = "";
	      }
	    
	    out.println("   __sjT_sb.append(" + cgs + ");");
	  }
	
	if (meta_o != null)
	  {
	    out.println("   String __sjT_sql = __sjT_sb.toString();");
	    // Outside JDBC mode, the tag becomes a run-time string made of the static tag, a colon and
	    // the assembled SQL, so different spliced values give different tags.
	    if (!jdbcOnly())
	      {
		out.println("   String __sjT_tag = " + 
			    CGExpr.stringify(((CGString)tag).getOriginalString() + ":") + " + __sjT_sql;");
		tag = new CGIdentifier("__sjT_tag", JSClass.String_TYPE);
	      }
	  }
      }

    if (!jdbcOnly())
      out.println("  try {");
    String ctx = tag.toString();
    // This is __sjT_sql when meta binds exist, the buffer contents when only the length forced
    // assembly, and otherwise the SQL expression as generated directly.
    String sql = (meta_o != null) ? "__sjT_sql" : 
                 ((assembledSQL) ? "__sjT_sb.toString()" : elem.getSQL().toString());
    
    ScrollableResultSetDescriptor sd = elem.getScrollableDescriptor();
    // Create the statement
    if (jdbcOnly())
    {
      if (sd==null)
        out.println("   " + st + " = (" + st.getType() + ")"+conn+"."
                    + mtd + "("+sql+");");
      else
        out.println("   " + st + " = (" + st.getType() + ")"+conn+"."
                    + mtd + "("+sql+","+sd.getType()+","+sd.getConcurrency()+");");
      // A zero setting in the execution context leaves the statement's default; only nonzero
      // limits are copied.
      out.println("   if("+ec+".getMaxRows() != 0) " + st +
                  ".setMaxRows("+ec+".getMaxRows());");
      out.println("   if("+ec+".getMaxFieldSize() != 0) "+st+".setMaxFieldSize("+
                  ec+".getMaxFieldSize());");
      out.println("   if("+ec+".getQueryTimeout() != 0) "+st+".setQueryTimeout("+
                  ec+".getQueryTimeout());");
      if (hasFetch())
      {
        if (!elem.isSelectInto())
          out.println("   if("+ec+".getFetchSize() != 0) "+st+".setFetchSize("+
                      ec+".getFetchSize());");
        out.println("   if("+ec+".getFetchDirection() != 0) "+st+".setFetchDirection("+
                    ec+".getFetchDirection());");
      }
    }
    else
    {
      if (sd==null)
        out.println("   " + st
                  + " = " + ec + "." +mtd + "(" + cc + "," + ctx + "," + sql
                  + ");");
      else
      {
        // For returnable scrollable iterators, force reference cursor
        // creation in JDBC while the statement is created.

        if (sd.getReturnability())
        {
          conn = elem.getConnection();
          out.println("   "+conn.declareTemp("__sJT_conn"));
          out.println("   boolean __sJ_r = "+conn+".getCreateStatementAsRefCursor();");
          out.println("   if (!__sJ_r) "+conn+".setCreateStatementAsRefCursor(true);");
        }
        
          out.println("   " + st
                  + " = " + ec + "." +mtd + "(" + cc + "," + ctx + "," + sql
                  + ","+sd.getType()+","+sd.getConcurrency()+");");
        if (sd.getReturnability())
          out.println("   if (!__sJ_r) "+conn+".setCreateStatementAsRefCursor(false);");
      }
    }

    // register output parameters
    e = elem.getParameters(st);
    // Only parameters whose registerAlways() gives a statement are kept, so the test below can
    // tell whether any exist before opening the block.
    Vector v = new Vector();
    while (e.hasMoreElements())
    {
      CGParam param = (CGParam) e.nextElement();
      if (param.registerAlways()!=null)
        v.addElement(param);
    }
    e = v.elements();
    Enumeration ee = elem.getOutParameters(st);
    if ((elem.isSelectInto() && hasFetch()) || elem.hasOptColumns()
                                            || ee.hasMoreElements()
                                            || e.hasMoreElements())
    {
      if (!jdbcOnly())
      {
        // Outside JDBC mode, registration runs only when the statement's creationState() is not
        // EXPLICIT.
        out.println("   if (" + st + ".creationState()!="+STATEMENT+".EXPLICIT)");
        out.println("   {");
      }
      if (elem.isSelectInto() && hasFetch())
        out.println("     "+st+".setFetchSize(2);");
      if (elem.hasOptColumns())
        out.println("     " + elem.optColumns());
      while (e.hasMoreElements())
      {
        CGParam param = (CGParam) e.nextElement();
        // Meta parameters are spliced into the SQL text instead of bound, so they are skipped here
        // and when IN values are set.
        if (!param.isMetaParameter())
        {
          out.println("      "+param.registerAlways());
        }
      }
      while (ee.hasMoreElements())
      {
        CGParam param = (CGParam) ee.nextElement();
        if (!param.isMetaParameter())
        {
          out.println("      "+param.registerOut());
        }
      }
      if (!jdbcOnly()) out.println("   }");
    }

    // set input parameter values
    e = elem.getInParameters(st);
    if (e.hasMoreElements())
    {
      out.println("   // set IN parameters");
      while (e.hasMoreElements())
      {
        CGParam param = (CGParam) e.nextElement();
        if (!param.isMetaParameter())
          out.println("   "+param.setValue());
      }
    }

    // execute query
    out.println("   // execute query");
    // JDBC mode emits no try/finally here. Otherwise the finally calls oracleCloseQuery even when
    // execution throws.
    if (jdbcOnly())
      out.println("   "+elem.getJDBCResultSet(st, tag));
    else {
      out.println("   "+elem.getResultSet(ec, st, tag));
      out.println("  } finally { " + ec + ".oracleCloseQuery(); }");
    }

    out.println("}");
  }
}
