/*
 * Writes its text as given, then ends the line; the caller supplies the semicolon.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * A statement given as its source text, written on a line of its own.
 */
public class ObjectStatement
  implements Statement
{
  private String m_text;

  public ObjectStatement(String text)
  {
    m_text = text;
  }

  public void stream(PrintWriter out)
  {
    out.println(m_text);
  }
}
