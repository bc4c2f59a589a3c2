/*
 * Writes its text as given, in line; the caller supplies valid Java.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * An expression given as its source text.
 */
public class ObjectExpression
  implements Expression
{
  private String m_text;

  public ObjectExpression(String text)
  {
    m_text = text;
  }

  public void stream(PrintWriter out)
  {
    out.print(m_text);
  }
}
