/*
 * Writes "[modifiers] type name [= value];" on one line; being a Statement, it can stand as a
 * local variable in a block or as a field in a class body.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * A field declaration in a class body, or a local variable declaration in a block:
 * [modifiers] type name [= initializer];
 */
public class FieldDecl
  extends Declaration
  implements Statement
{
  private Initializer m_initializer;

  public void initializer(Initializer initializer)
  {
    m_initializer = initializer;
  }

  public void stream(PrintWriter out)
  {
    streamModifiers(out);
    out.print(m_type.name() + " " + m_name);
    // Without an initializer the line is "int x;"; with Initializer.NULL it is "int x = null;".
    if (m_initializer != null)
      m_initializer.stream(out);
    out.println(";");
  }
}
