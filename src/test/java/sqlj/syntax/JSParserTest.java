/*
 * Parses single #sql clauses, given as the text after the #sql token, and inspects the element
 * JSParser builds. Executable clauses yield an ExecElem with SQL text, bind expressions, contexts
 * and result; declarations yield a CursorElem or ContextElem. The helper modes turns each bind
 * expression into its modality, or "into" for the INTO list. One string thus shows the order and
 * kind of all bind expressions.
 */
package sqlj.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

import org.junit.Test;

import sqlj.javac.ExpressionNode;
import sqlj.javac.ParseContextImpl;
import sqlj.util.ParseException;

/**
 * The forms of a #sql clause, read as they follow the #sql token.
 */
public class JSParserTest
{
  private Elem parse(String clause) throws Exception
  {
    // The clause is encoded as UTF-8 for the stream the parse context reads, and the parser gets
    // null for both constructor arguments.
    ParseContextImpl ctx = new ParseContextImpl(new ByteArrayInputStream(clause.getBytes("UTF-8")));
    return ((SqljParselet) new JSParser(null, null).parseSQLJ(ctx)).getElem();
  }

  private static String modes(SQLUnit sql)
  {
    StringBuffer b = new StringBuffer();
    for (Enumeration e = sql.getBindExprs(); e.hasMoreElements(); ) {
      Object o = e.nextElement();
      // Anything other than a DirectBindExpr prints as "into"; intoList shows the INTO list is
      // such an expression.
      b.append(o instanceof DirectBindExpr ? String.valueOf(((DirectBindExpr) o).getModality()) : "into");
      b.append(' ');
    }
    return b.toString().trim();
  }

  /**
   * Host expressions stand as markers, with their modes; "::" and ":=" are SQL; a bracket in a
   * host expression's comment closes nothing.
   */
  @Test
  public void hostExpressionsAndModes() throws Exception
  {
    // The "]" inside the comment in :OUT's index and the ")" inside the line comment of :INOUT's
    // expression close nothing, so each expression ends at its own delimiter.
    ExecElem e = (ExecElem) parse(
      " { CALL p(:a, :IN b.c, :OUT d[i /* ] */ + 1], :INOUT (e + f // )\n), 'x:y', x::int, v := 1) } ;");
    SQLUnit sql = e.getSQL();
    // Only the four host expressions become '?'. The quoted 'x:y', the cast x::int and v := 1 stay
    // as SQL text, so the count of actual bind expressions is 4 though the call has seven
    // arguments.
    assertEquals(" CALL p(?, ?, ?, ?, 'x:y', x::int, v := 1) ", sql.getSQL());
    // Modality 0 for the bare :a, 1 for IN, 4 for OUT and 2 for INOUT, in order of appearance.
    assertEquals("0 1 4 2", modes(sql));
    assertEquals(4, sql.getNumActualBindExprs());
    StringBuffer b = new StringBuffer();
    ((DirectBindExpr) sql.getBindExprs().nextElement()).getTextTo(b);
    assertEquals("a", b.toString());
    assertFalse(e.getContextExprList().hasMoreElements());
    assertNull(e.getResultExpr());
  }

  /** In ":t.M(" the host expression is t; .M( calls a method of its SQL object. */
  @Test
  public void methodCallOnHostExpression() throws Exception
  {
    SQLUnit sql = ((ExecElem) parse(" { BEGIN :OUT r := :t.M(:a.b); END; }")).getSQL();
    // Each of :OUT r, :t and :a.b becomes one '?', and ".M(" stays in the SQL after the second.
    assertEquals(" BEGIN ? := ?.M(?); END; ", sql.getSQL());
  }

  /** In ":INOUT (who[0])" the parentheses delimit the expression: it stays a variable. */
  @Test
  public void parenthesisedHostExpressionIsLvalue() throws Exception
  {
    SQLUnit sql = ((ExecElem) parse(" { CALL p(:INOUT (who[0]), :(a + b)) }")).getSQL();
    Enumeration e = sql.getBindExprs();
    // The parenthesised array element stays assignable, so it may take INOUT; a + b is not
    // assignable.
    assertTrue(((ExpressionNode) ((DirectBindExpr) e.nextElement()).getParselet()).isAssignable());
    assertFalse(((ExpressionNode) ((DirectBindExpr) e.nextElement()).getParselet()).isAssignable());
  }

  /** An INTO list leaves the SQL text and becomes one bind expression in its place. */
  @Test
  public void intoList() throws Exception
  {
    SQLUnit sql = ((ExecElem) parse("{ FETCH :it INTO :a, :b.c }")).getSQL();
    // FETCH keeps its iterator as a '?', and " INTO :a, :b.c" is dropped, leaving two spaces. The
    // whole INTO list is one bind expression holding two parselets.
    assertEquals(" FETCH ?  ", sql.getSQL());
    assertEquals("0 into", modes(sql));
    int n = 0;
    for (Enumeration e = sql.getIntoBindExpr().getParselets(); e.hasMoreElements(); e.nextElement())
      n++;
    assertEquals(2, n);
    // The INTO of INSERT INTO is plain SQL, not an INTO list.
    assertEquals(" INSERT INTO t VALUES (?) ", ((ExecElem) parse("{ INSERT INTO t VALUES (:x) }")).getSQL().getSQL());
    // a target named like a mode is a variable
    assertEquals(" SELECT 1  FROM t ", ((ExecElem) parse("{ SELECT 1 INTO :out FROM t }")).getSQL().getSQL());
  }

  @Test
  public void contextsResultAndDynamicSQL() throws Exception
  {
    // "[ctx, exec]" gives two context expressions and "it =" the result expression. ":{ table ::
    // emp }" makes the SQL dynamic, with "emp" in its place in the dynamic text.
    ExecElem e = (ExecElem) parse("[ctx, exec] it = { SELECT * FROM :{ table :: emp } }");
    Enumeration c = e.getContextExprList();
    c.nextElement();
    c.nextElement();
    assertFalse(c.hasMoreElements());
    assertTrue(e.getResultExpr() != null);
    assertTrue(e.getSQL().isDynamic());
    assertEquals(" SELECT * FROM emp ", e.getSQL().getDynamicSQL());
  }

  @Test
  public void declarations() throws Exception
  {
    // Modifiers, implemented interface, column names and column types are all recorded; the array
    // column's type name is "[java.lang.String".
    CursorElem named = (CursorElem) parse(" public static iterator Emps implements Foo (int id, java.lang.String[] names);");
    assertTrue(named.isByName());
    assertEquals("Emps", named.getClassName());
    assertEquals(java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.STATIC, named.getModifiers());
    assertEquals("Foo", named.getInterfaces().nextElement());
    Enumeration names = named.getColumnNames();
    assertEquals("id", names.nextElement());
    assertEquals("names", names.nextElement());
    assertEquals("[java.lang.String", named.getColumnType("names").getName());

    CursorElem pos = (CursorElem) parse(" iterator Pos (int, String)");
    assertFalse(pos.isByName());

    ContextElem ctx = (ContextElem) parse(" context Ctx with (dataSource = \"jdbc/db\", timeout = 3)");
    assertEquals("jdbc/db", ctx.getDataSource());
    Enumeration keys = ctx.getWithKeywords();
    assertEquals("dataSource", keys.nextElement());
    assertEquals("timeout", keys.nextElement());
  }

  @Test
  public void errors() throws Exception
  {
    // Each clause must throw ParseException; if one parses, fail names it, and the empty catch
    // accepts the expected exception.
    String[] bad = {
      " iterator Mixed (int a, String)",    // named and positional columns
      " { SELECT :(a + ) FROM t }",         // Java error in a host expression
      " [ctx { COMMIT }",                   // unclosed context list
      " { SELECT a FROM t",                 // no closing brace
    };
    for (int i = 0; i < bad.length; i++) {
      try {
        parse(bad[i]);
        fail(bad[i]);
      }
      catch (ParseException e) {
      }
    }
  }
}
