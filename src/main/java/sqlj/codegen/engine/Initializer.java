/*
 * Writes " = value" after a declared name; FieldDecl adds the terminating semicolon.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * The initializer of a field or variable: " = expression".
 */
public class Initializer
  implements Streamable
{
  /**
   * Shared instance writing " = null"; it holds no state that changes.
   */
  public static final Initializer NULL =
    new Initializer(new ObjectExpression("null"));

  private Expression m_value;

  public Initializer(Expression value)
  {
    m_value = value;
  }

  public void stream(PrintWriter out)
  {
    out.print(" = ");
    m_value.stream(out);
  }
}
