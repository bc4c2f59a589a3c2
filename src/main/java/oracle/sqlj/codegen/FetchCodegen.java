package oracle.sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;
import oracle.sqlj.codegen.engine.CGIdentifier;
import oracle.sqlj.codegen.engine.CGParam;

import sqlj.codegen.engine.CodegenException;
import sqlj.framework.codegen.CodeGenerator;
import sqlj.syntax.ExecElem;
import sqlj.util.OutputContext;

/**
 * Emits the Java block that moves a cursor and copies the current row into the into-list variables
 * of a FETCH statement.
 */
public class FetchCodegen extends Generator implements CodeGenerator
{
  private ExecElem    m_elem;
  private PrintWriter m_out;

  // construct with SQLJCall parse tree element
  FetchCodegen(ExecElem e)
  {
    m_elem = e;
  }

  // the generate method
  // it serves as the initial entry point for code generation
  public static boolean generate(ExecElem e, OutputContext octx)
    throws IOException, CodegenException
  {
    return(new FetchCodegen(e).generate(octx));
  }

  // the generate method
  // it serves as the initial entry point for code generation
  public boolean generate(OutputContext octx)
    throws IOException, CodegenException 
  {
    m_out = new PrintWriter(octx.getWriter());
    return(doGenerate(m_elem, m_out));
  }

  /** 
   * Generate code for fetching from a cursor. 
   */
  public static boolean doGenerate(ExecElem elem, PrintWriter out)
    throws CodegenException
  {
    try
    {
      // autoSetup fills PREPARED_STATEMENT and RESULT_SET, which are used below and stay null
      // until it has run once.
      autoSetup();
    }
    catch (ClassNotFoundException ex)
    {
      throw new CodegenException(ex.toString());
    }

    CGExecElem   e = new CGExecElem(elem);
    CGExpr       dummy = new CGIdentifier("*dummy*",PREPARED_STATEMENT);
    CGParam      posExpr = null;

    // The descriptor must be an Integer fetch type. Types 1 to 6 select next, previous, first,
    // last, absolute and relative.
    int fetchType = ((Integer) e.getDescriptor()).intValue();

    // get fetch bind variables
    // ========================
    // sanity checks first
    // fetch types 5 (absolute) and 6 (relative) take a position expression
    java.util.Enumeration binds = e.getInParameters(dummy);
    // Bind order is fixed: the position expression comes first (types 5 and 6 only), then the
    // cursor, and nothing may follow it.
    if (fetchType == 5 || fetchType == 6)
    {
      if (!binds.hasMoreElements())
        throw new CodegenException("no position expression");
      posExpr = (CGParam) binds.nextElement();
    }
    if (!binds.hasMoreElements())
      throw new CodegenException("no cursor to fetch from");
    CGParam cursorExpr = (CGParam) binds.nextElement();
    if (binds.hasMoreElements())
      throw new CodegenException("extra fetch bind vars found");

    // start code generation
    out.println("{");
    CGIdentifier  rs = new CGIdentifier("__sJT_rs", RESULT_SET);
    out.println(rs.getType() + " " + rs + " = (" + 
                rs.getType() + ") " + cursorExpr + ".getResultSet();");
    // The movement call becomes the condition, so the assignments run only when it reports a row.
    if (fetchType == 1)
      out.println("if (" + cursorExpr + ".next())");
    else if (fetchType == 2)
      out.println("if (" + cursorExpr + ".previous())");
    else if (fetchType == 3)
      out.println("if (" + cursorExpr + ".first())");
    else if (fetchType == 4)
      out.println("if (" + cursorExpr + ".last())");
    else if (fetchType == 5)
      out.println("if (" + cursorExpr + ".absolute(" + posExpr + "))");
    else if (fetchType == 6)
      out.println("if (" + cursorExpr + ".relative(" + posExpr + "))");
    // fetch type 7 gets no explicit scope block
    if (fetchType != 7)
      out.println("{");
    // generate assigment statement for into-list
    String bb = "";
    int count = 1;
    // Each into-parameter gets one assignment that reads from the local result set, in into-list
    // order.
    java.util.Enumeration intoList = e.getIntoParameters(cursorExpr);
    while (intoList.hasMoreElements())
    {
      CGParam p = (CGParam) intoList.nextElement();
      out.println(bb + p.getValueFrom(rs));
    }
    // Closing braces mirror the opening ones. The inner block exists only for types other than 7.
    if (fetchType != 7)
      out.println("}");
    out.println("}");

    return(true);
  }
}
