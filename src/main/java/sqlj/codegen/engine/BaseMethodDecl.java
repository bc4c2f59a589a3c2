/*
 * Writes a method or constructor from parts gathered beforehand: parameters as "type name"
 * strings, exception names and Statements. The layout puts the signature on one line, an indented
 * throws line when there are exceptions, then the braces around the prologue and the statements. A
 * constructor omits the return type, so m_type may stay unset for it.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * A method or constructor declaration:
 * [modifiers] [type] name(parameters) [throws exceptions] { statements }
 */
public class BaseMethodDecl
  extends Declaration
{
  // true for a constructor, which has no return type
  private boolean m_isConstructor;

  private Vector m_parameters = new Vector();
  private Vector m_exceptions = new Vector();
  private Vector m_statements = new Vector();

  public BaseMethodDecl(boolean isConstructor)
  {
    m_isConstructor = isConstructor;
  }

  public void addParameter(Type type, String name)
  {
    m_parameters.addElement(type.name() + " " + name);
  }

  public void addException(String exception)
  {
    m_exceptions.addElement(exception);
  }

  public void addStatement(Statement statement)
  {
    m_statements.addElement(statement);
  }

  /**
   * The statements that open the body, before the ones added; none here.
   */
  protected void streamPrologue(PrintWriter out)
  {
  }

  public void stream(PrintWriter out)
  {
    streamModifiers(out);
    // Only methods print m_type, so a method must have its type set before streaming.
    if (!m_isConstructor)
      out.print(m_type.name() + " ");
    out.print(m_name + "(");
    streamList(m_parameters, out);
    out.println(")");
    if (m_exceptions.size() > 0) {
      IndentationWriter.indent(out);
      out.print("throws ");
      streamList(m_exceptions, out);
      out.println();
      IndentationWriter.outdent(out);
    }
    out.println("{");
    // The prologue gets its own indent here because streamStatements indents and outdents by
    // itself; without the outdent the added statements would sit two levels deep.
    IndentationWriter.indent(out);
    streamPrologue(out);
    IndentationWriter.outdent(out);
    StatementBlock.streamStatements(m_statements, out);
    out.println("}");
  }
}
