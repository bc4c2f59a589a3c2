/*
 * Writes an assignment as a whole line, "lhs = rhs;", streaming both sides in line so it can go
 * wherever a Statement goes.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * An assignment statement: lhs = rhs;
 */
public class AssignmentStatement
  implements Statement
{
  private Expression m_lhs;
  private Expression m_rhs;

  public AssignmentStatement(Expression lhs, Expression rhs)
  {
    m_lhs = lhs;
    m_rhs = rhs;
  }

  public void stream(PrintWriter out)
  {
    m_lhs.stream(out);
    out.print(" = ");
    m_rhs.stream(out);
    out.println(";");
  }
}
