/*
 * Turns one executable SQL clause into a braced Java block. The clause's operation type picks a
 * FETCH emitter, a CAST emitter, or the general statement emitter. For a statement,
 * generateStatement first records the SQL and its binds as an entry in the unit's profile for the
 * connection context class. It then writes code that registers that entry's index with the
 * execution context, binds IN and INOUT values, executes, reads results and OUT values, and
 * releases the statement in a finally block. m_output is set only by generate(OutputContext), so
 * the profile lookup gets null unless that overload ran first.
 */
package sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ParameterMetaData;
import java.util.Enumeration;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;
import oracle.sqlj.codegen.engine.CGParam;
import oracle.sqlj.codegen.engine.CGParselet;

import sqlj.codegen.engine.CodegenException;
import sqlj.codegen.engine.IndentationWriter;
import sqlj.framework.JSClass;
import sqlj.framework.error.Position;
import sqlj.syntax.ExecElem;
import sqlj.syntax.SQLUnit;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TranslationContext;
import sqlj.util.UnitDescriptor;

/*
 * CodeGenerator for an executable SQL clause. The SQL goes into an entry of the unit's profile
 * for the clause's connection context class; the clause becomes a block that registers the
 * entry's statement with the execution context, binds the host expressions, executes, and
 * reads the results.
 */

public class ExecCodegen
  extends BaseCodegen
{
  /**
   * Names of the locals the generated block declares; generate wraps every clause in its own
   * braces, so two clauses in one method can declare them again.
   */
  private final static String CONN_CTX = "__sJT_connCtx";
  private final static String EXEC_CTX = "__sJT_execCtx";
  private final static String STMT = "__sJT_stmt";
  private final static String RESULT = "__sJT_rtRs";
  private final static String ITER = "__sJT_iter";

  private ExecElem m_eelem;
  private TranslationContext m_translationContext;
  private OutputContext m_output;

  public ExecCodegen(ExecElem execElem)
  {
    // The public constructor leaves the translation context null, and that null is passed on to
    // ProfileSet.forUnit as is.
    this(execElem, null);
  }

  ExecCodegen(ExecElem execElem, TranslationContext ctx)
  {
    super(execElem);
    m_eelem = execElem;
    m_translationContext = ctx;
  }

  public boolean generate(OutputContext out)
    throws IOException
  {
    // kept for writing the profiles
    m_output = out;
    return super.generate(out);
  }

  public void generate(PrintWriter out)
    throws IOException, CodegenException
  {
    CGExecElem e = new CGExecElem(m_eelem);
    // The operation type selects the emitter: 1022 goes to generateFetch, 18 to generateCast, and
    // every other code to generateStatement, which tests further codes itself.
    int code = m_eelem.getSQL().getOperationType();
    out.println("{");
    IndentationWriter.indent(out);
    if (code == 1022)
      generateFetch(e, out);
    else if (code == 18)
      generateCast(e, out);
    else
      generateStatement(e, code, out);
    IndentationWriter.outdent(out);
    out.println("}");
  }

  /*
   * FETCH :iter INTO ... : moves the positional iterator and, on a row, assigns its columns.
   */
  private void generateFetch(CGExecElem e, PrintWriter out)
  {
    // The descriptor holds the kind of move as an Integer from 1 to 7; kinds 1 to 6 index moves at
    // fetchType - 1, and kind 7 emits no move, so its assignments run unconditionally.
    int fetchType = ((Integer) e.getDescriptor()).intValue();
    Enumeration binds = e.getInParameters(null);
    CGParam position = null;
    // Binds come in a fixed order: the position first (kinds 5 and 6 only), then the iterator; a
    // missing one becomes a CodegenException instead of a bad cast.
    if (fetchType == 5 || fetchType == 6) {
      if (!binds.hasMoreElements())
        throw new CodegenException("no position expression");
      position = (CGParam) binds.nextElement();
    }
    if (!binds.hasMoreElements())
      throw new CodegenException("no cursor to fetch from");
    CGParam cursor = (CGParam) binds.nextElement();
    // The iterator expression is evaluated once into a local, so the move and every getColN call
    // act on the same object.
    out.println(cursor.getType() + " " + ITER + " = " + cursor + ";");
    // Kind 1 emits if (__sJT_iter.next()), and kind 5 with position p emits if
    // (__sJT_iter.absolute(p)); the position entries are only selected for kinds 5 and 6.
    String[] moves = { "next()", "previous()", "first()", "last()",
                       "absolute(" + position + ")", "relative(" + position + ")" };
    if (fetchType != 7)
      out.println("if (" + ITER + "." + moves[fetchType - 1] + ")");
    out.println("{");
    IndentationWriter.indent(out);
    // INTO items are assigned in list order from getCol1, getCol2, and so on, so with three items
    // the third reads getCol3().
    int column = 1;
    for (Enumeration into = e.getIntoParameters(null); into.hasMoreElements(); column++)
      out.println(into.nextElement() + " = " + ITER + ".getCol" + column + "();");
    IndentationWriter.outdent(out);
    out.println("}");
  }

  /*
   * CAST :resultSet : wraps the JDBC result set into the iterator assigned to.
   */
  private void generateCast(CGExecElem e, PrintWriter out)
  {
    // Only the first IN bind is read: the result set expression being wrapped.
    CGParam resultSet = (CGParam) e.getInParameters(null).nextElement();
    // No profile entry is made here; the JDBC result set is wrapped in JdbcRTResultSet and passed
    // to the constructor of the class that iteratorClass picks.
    out.println(resultExpr() + " = new " + iteratorClass() +
                "(new sqlj.runtime.ref.JdbcRTResultSet(" + resultSet + "));");
  }

  private void generateStatement(CGExecElem e, int code, PrintWriter out)
  {
    SQLUnit sql = m_eelem.getSQL();
    CGExpr connCtx = e.getConnectionContext();
    Parselet executor = getExecutor();

    // the statement's entry in the profile of the connection context class; the OUT bind of a
    // query is its result, which is no parameter of the statement
    boolean query = (code == 2 || code == 7 || code == 19);
    // The start line of the clause's default error region goes into the entry, or -1 when there is
    // none.
    Position region = m_eelem.getErrorLog().getDefaultRegion();
    ProfileSet.Entry entry =
      ProfileSet.newEntry(sql, code, region == null ? -1 : region.getStartLine());
    // Parameters are added in the same order in which the bind loops below count positions, so
    // entry parameter k is statement position k.
    Enumeration params = e.getParameters(null);
    while (params.hasMoreElements()) {
      CGParam p = (CGParam) params.nextElement();
      if (!(query && p.getMode() == ParameterMetaData.parameterModeOut))
        entry.addParameter(p.getTypeClass(), p.toString(), p.getMode());
    }
    // For code 8 the INTO items become the entry's result columns, in the same order in which
    // generateSelectInto reads them.
    if (code == 8) {
      for (Enumeration into = e.getIntoParameters(null); into.hasMoreElements(); ) {
        CGParam p = (CGParam) into.nextElement();
        entry.addResult(p.getTypeClass(), p.toString());
      }
    }
    else if (query && m_eelem.getResultExpr() != null)
      entry.setResultSet(resultType());
    // Profiles are kept per defining unit and per connection context class name; addEntry returns
    // the index that the generated registerStatement call passes, so the entry must be added
    // before that line is written.
    UnitDescriptor unit =
      (UnitDescriptor) m_eelem.getScope().getDefiningUnit().getDescriptor();
    ProfileSet.Profile profile =
      ProfileSet.forUnit(unit, m_output, m_translationContext)
                .getProfile(connCtx.getTypeClass().getName());
    int index = profile.addEntry(entry);

    out.println(connCtx.getType() + " " + CONN_CTX + " = " + connCtx + ";");
    // Both null checks are emitted before either context is used, so a null context raises the
    // runtime's named error.
    out.println("if (" + CONN_CTX + " == null) " +
                "sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();");
    // An execution context given in the clause, as found by getExecutor, takes precedence over the
    // connection context's own.
    out.println("sqlj.runtime.ExecutionContext " + EXEC_CTX + " = " +
                (executor == null ? CONN_CTX + ".getExecutionContext()"
                                  : new CGParselet(executor).toString()) + ";");
    out.println("if (" + EXEC_CTX + " == null) " +
                "sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();");
    // The execution context stays locked across register, bind, execute and release, so threads
    // sharing one context cannot interleave statements on it.
    out.println("synchronized (" + EXEC_CTX + ")");
    out.println("{");
    IndentationWriter.indent(out);
    // The profile key is found through the loader of the top-level enclosing class, using the
    // profile's name; the entry index returned by addEntry selects the statement.
    out.println("sqlj.runtime.profile.RTStatement " + STMT + " = " + EXEC_CTX +
                ".registerStatement(" + CONN_CTX + ", " + connCtx.getType() +
                ".getProfileKey(sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(" +
                enclosingClass() + ".class), \"" + profile.getName() + "\"), " + index + ");");
    out.println("try");
    out.println("{");
    IndentationWriter.indent(out);

    // IN and INOUT values
    int pos = 1;
    // pos counts statement positions from 1, and a query's OUT bind is no position, so pos--
    // cancels the loop's increment; for a query with binds OUT r, IN a, IN b, a is set at 1 and b
    // at 2.
    for (params = e.getParameters(null); params.hasMoreElements(); pos++) {
      CGParam p = (CGParam) params.nextElement();
      if (query && p.getMode() == ParameterMetaData.parameterModeOut)
        pos--;   // the result of a query is no parameter of the statement
      else if (p.getMode() == ParameterMetaData.parameterModeIn
               || p.getMode() == ParameterMetaData.parameterModeInOut)
        out.println(JavaToSQLMap.setter(p.getTypeClass(), STMT, pos, p.toString()) + ";");
    }

    // Code 8 reads one row into the INTO items. An unassigned query result is executed and closed,
    // a ResultSet target receives the cast JDBC result set, and any other target receives a new
    // iterator. Codes 4, 5 and 9 call execute(); the rest call executeUpdate().
    if (code == 8)
      generateSelectInto(e, out);
    else if (query && m_eelem.getResultExpr() == null)
      out.println(EXEC_CTX + ".executeQuery().close();");   // a result not assigned is closed
    else if (query && JSClass.ResultSet_TYPE.isAssignableFrom(resultType()))
      out.println(resultExpr() + " = (" + CGExpr.printClass(resultType()) + ") " +
                  EXEC_CTX + ".executeQuery().getJDBCResultSet();");
    else if (query)
      out.println(resultExpr() + " = new " + iteratorClass() +
                  "(" + EXEC_CTX + ".executeQuery());");
    else if (code == 4 || code == 5 || code == 9)
      out.println(EXEC_CTX + ".execute();");
    else
      out.println(EXEC_CTX + ".executeUpdate();");

    // OUT and INOUT values, the function result among them
    pos = 1;
    // This loop uses the same position counting as the bind loop, so each INOUT getter reads the
    // position its setter bound; OUT binds of non-queries are read here too.
    for (params = e.getParameters(null); params.hasMoreElements(); pos++) {
      CGParam p = (CGParam) params.nextElement();
      if (query && p.getMode() == ParameterMetaData.parameterModeOut)
        pos--;
      else if ((p.getMode() == ParameterMetaData.parameterModeOut && !query)
               || p.getMode() == ParameterMetaData.parameterModeInOut)
        out.println(p + " = " + JavaToSQLMap.getter(p.getTypeClass(), STMT, String.valueOf(pos)) + ";");
    }

    IndentationWriter.outdent(out);
    out.println("}");
    out.println("finally");
    out.println("{");
    // releaseStatement sits in finally, so it runs even when execute or a getter throws, and still
    // inside the synchronized block.
    out.println("  " + EXEC_CTX + ".releaseStatement();");
    out.println("}");
    IndentationWriter.outdent(out);
    out.println("}");
  }

  /*
   * SELECT ... INTO: exactly one row, with as many columns as there are INTO items.
   */
  private void generateSelectInto(CGExecElem e, PrintWriter out)
  {
    String errors = "sqlj.runtime.error.RuntimeRefErrors.";
    // The emitted checks run in order: the column count must equal the INTO count, a first row
    // must exist, and after the assignments a second row must not.
    int count = e.getIntoSize();
    out.println("sqlj.runtime.profile.RTResultSet " + RESULT + " = " + EXEC_CTX + ".executeQuery();");
    out.println("try");
    out.println("{");
    IndentationWriter.indent(out);
    out.println("if (" + RESULT + ".getColumnCount() != " + count + ") " + errors +
                "raise_WRONG_NUM_COLS(" + count + ", " + RESULT + ".getColumnCount());");
    out.println("if (!" + RESULT + ".next()) " + errors + "raise_NO_ROW_SELECT_INTO();");
    int column = 1;
    for (Enumeration into = e.getIntoParameters(null); into.hasMoreElements(); column++) {
      CGParam p = (CGParam) into.nextElement();
      out.println(p + " = " +
                  JavaToSQLMap.getter(p.getTypeClass(), RESULT, String.valueOf(column)) + ";");
    }
    out.println("if (" + RESULT + ".next()) " + errors + "raise_MULTI_ROW_SELECT_INTO();");
    IndentationWriter.outdent(out);
    out.println("}");
    out.println("finally");
    out.println("{");
    // Closing in finally releases the result set on every path, including the raised row and
    // column errors.
    out.println("  " + RESULT + ".close();");
    out.println("}");
  }

  /*
   * The execution context expression of the clause, or null for the connection context's own.
   */
  private Parselet getExecutor()
  {
    // With two context expressions the second is taken as the execution context; with one, it
    // counts only if its static type is not the null type and is assignable to ExecutionContext.
    Enumeration ce = m_eelem.getContextExprList();
    if (!ce.hasMoreElements())
      return null;
    Parselet first = (Parselet) ce.nextElement();
    if (ce.hasMoreElements())
      return (Parselet) ce.nextElement();
    JSClass type = ((ExpressionDescriptor) first.getDescriptor()).getReflection();
    if (type != JSClass.null_TYPE && JSClass.ExecutionContext_TYPE.isAssignableFrom(type))
      return first;
    return null;
  }

  private JSClass resultType()
  {
    // The static type of the clause's result expression; it reads getResultExpr() without a null
    // test of its own.
    return ((ExpressionDescriptor) m_eelem.getResultExpr().getDescriptor()).getReflection();
  }

  private String resultExpr()
  {
    return new CGParselet(m_eelem.getResultExpr()).toString();
  }

  /*
   * The class to construct for the result: the iterator class itself, or the runtime's iterator
   * for an untyped (scrollable) result set iterator.
   */
  private String iteratorClass()
  {
    // These are identity comparisons, so only the exact untyped iterator types map to runtime
    // implementations; any other class is constructed by its printed name.
    JSClass type = resultType();
    if (type == JSClass.ScrollableResultSetIterator_TYPE)
      return "sqlj.runtime.ref.ScrollableResultSetIterImpl";
    if (type == JSClass.ResultSetIterator_TYPE)
      return "sqlj.runtime.ref.ResultSetIterImpl";
    return CGExpr.printClass(type);
  }

  /*
   * The top-level class around the clause, whose loader finds the unit's profiles: a local or
   * anonymous class has no name to write in a class literal.
   */
  private String enclosingClass()
  {
    // Walks outward until the class has no enclosing class; for a clause inside Outer.Inner this
    // yields Outer.
    Parselet c = m_eelem.getScope().getEnclosingClass();
    while (c.getScope().getEnclosingClass() != null)
      c = c.getScope().getEnclosingClass();
    return CGExpr.printClass(
      ((sqlj.util.ClassDescriptor) c.getDescriptor()).getReflection());
  }
}
