/*
 * Emits a single assignment that wraps a result set expression in an iterator, choosing the
 * wrapper from the declared type of the output variable. The runtime result set class of the mode
 * chosen by Generator sits between the two.
 */
package oracle.sqlj.codegen;

import java.io.PrintWriter;
import java.sql.SQLException;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGIdentifier;
import oracle.sqlj.codegen.engine.CGParam;

import sqlj.framework.JSClass;
import sqlj.framework.checker.TypeMapImpl;
import sqlj.syntax.ExecElem;

/**
 * SubStatement generator for converting a result set to an iterator.
 */
public class IterConvStatement extends Generator
{
  public static void generate(ExecElem elem, PrintWriter out)
    throws SQLException
  {
    CGExecElem   e     = new CGExecElem(elem);
    CGIdentifier dummy = new CGIdentifier("*DUMMY*", PREPARED_STATEMENT);

    // Only the first out and in parameters are read; the dummy statement identifier is what the
    // parameter enumerators need.
    CGParam      outparam = (CGParam) e.getOutParameters(dummy).nextElement();
    CGParam      inparam  = (CGParam) e.getInParameters(dummy).nextElement();

    JSClass outtype = outparam.getTypeClass();
    if (outtype == JSClass.ResultSetIterator_TYPE)
    {
      out.println(" " + outparam + " = " + "new sqlj.runtime.ref.ResultSetIterImpl(new " + RT_RESULT_SET + "(" + inparam + "));");
    }
    else if (outtype == JSClass.ScrollableResultSetIterator_TYPE)
    {
      out.println(" " + outparam + " = " + "new sqlj.runtime.ref.ScrollableResultSetIterImpl(new " + RT_RESULT_SET + "(" + inparam + "));");
    }
    else if (TypeMapImpl.hasTypeMap(outtype))
    {
      // Outside JDBC-only modes an extra null argument precedes the type map, e.g.
      // (rs,null,null,ctx.getTypeMap()) instead of (rs,null,ctx.getTypeMap()).
      String tagArg = jdbcOnly() ? "" : "null,";
      out.println(" " + outparam + " = " + "new " + outparam.getType());
      out.println("                  (new " + RT_RESULT_SET);
      out.println("                       (" + inparam + ",null," + tagArg +
                  e.getConnectionContext() + ".getTypeMap()));");
    }
    else
    {
      // Any other iterator type is built straight from the wrapped result set, matching the
      // RTResultSet constructor that IterCodegen emits.
      out.println(" " + outparam + " = " + "new " + outparam.getType() + "(new " + RT_RESULT_SET + "(" + inparam + "));");
    }
  }
}
