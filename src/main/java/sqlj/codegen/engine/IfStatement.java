/*
 * Writes an if statement without else. The condition goes in line on the header, and the branch
 * follows on the next lines at a depth that depends on whether it is a block.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * An if statement without else: if (condition) statement
 */
public class IfStatement
  implements Statement
{
  private Expression m_condition;
  private Statement m_then;

  public IfStatement(Expression condition, Statement then)
  {
    m_condition = condition;
    m_then = then;
  }

  public void stream(PrintWriter out)
  {
    out.print("if (");
    m_condition.stream(out);
    // The header ends its line, so the branch always starts on a fresh, indented line.
    out.println(")");
    // a block brings its own braces; a single statement is indented under the if
    if (m_then instanceof StatementBlock)
      m_then.stream(out);
    else {
      IndentationWriter.indent(out);
      m_then.stream(out);
      IndentationWriter.outdent(out);
    }
  }
}
