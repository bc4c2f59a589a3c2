/*
 * Writes a call as "name(arg, arg)" in line; arguments are Expressions added in order and streamed
 * in that order.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * A call expression: name(arg, ...).
 */
public class MethodCall
  implements Expression
{
  private String m_name;
  private Vector m_parameters = new Vector();

  public MethodCall(String name)
  {
    m_name = name;
  }

  public void addParameter(Expression parameter)
  {
    m_parameters.addElement(parameter);
  }

  public void stream(PrintWriter out)
  {
    out.print(m_name + "(");
    // Arguments are Expressions, so streamList streams each of them.
    Declaration.streamList(m_parameters, out);
    out.print(")");
  }
}
