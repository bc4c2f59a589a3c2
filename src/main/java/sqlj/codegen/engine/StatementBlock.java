/*
 * Writes a braced block whose statements are one level deeper than the braces; streamStatements is
 * shared with BaseMethodDecl for the same layout.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A block of statements: { statement ... }
 */
public class StatementBlock
  implements Statement
{
  private Vector m_statements = new Vector();

  public void addStatement(Statement statement)
  {
    m_statements.addElement(statement);
  }

  public void stream(PrintWriter out)
  {
    out.println("{");
    streamStatements(m_statements, out);
    out.println("}");
  }

  /**
   * Writes the statements one level deeper than the enclosing braces.
   */
  static void streamStatements(Vector statements, PrintWriter out)
  {
    // Indents, then outdents after the last statement; the braces stay at the outer level.
    IndentationWriter.indent(out);
    for (Enumeration e = statements.elements(); e.hasMoreElements(); )
      ((Streamable) e.nextElement()).stream(out);
    IndentationWriter.outdent(out);
  }
}
