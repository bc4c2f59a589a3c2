/*
 * Indents generated source as it is written. Characters pass one by one through write(int), which
 * puts the current indentation before the first character of a line, so callers never print
 * leading blanks. The static indent and outdent let code written for any PrintWriter be used with
 * one.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A PrintWriter that starts every line with the indentation of the block it is in. Blocks are
 * opened with indent() and closed with outdent().
 */
public class IndentationWriter
  extends PrintWriter
{
  private static final String STEP = "  ";

  // current indentation
  private String m_indentation = "";

  // true when the next character starts a line
  private boolean m_lineStart = true;

  public IndentationWriter(Writer out)
  {
    super(out);
  }

  public void indent()
  {
    // A change takes effect at the next line start, so indenting between println and the next
    // print moves that next line.
    m_indentation += STEP;
  }

  public void outdent()
  {
    // Outdenting at level zero does nothing, so an extra outdent cannot make the indentation
    // negative.
    if (m_indentation.length() >= STEP.length())
      m_indentation = m_indentation.substring(STEP.length());
  }

  /**
   * Indents the writer if it is an IndentationWriter; any other writer is left as it is.
   */
  public static void indent(PrintWriter out)
  {
    if (out instanceof IndentationWriter)
      ((IndentationWriter) out).indent();
  }

  public static void outdent(PrintWriter out)
  {
    if (out instanceof IndentationWriter)
      ((IndentationWriter) out).outdent();
  }

  public void write(int c)
  {
    // Indentation is written only before a visible character, so blank lines carry no trailing
    // blanks.
    if (c != '\n' && c != '\r' && m_lineStart) {
      m_lineStart = false;
      super.write(m_indentation, 0, m_indentation.length());
    }
    super.write(c);
    if (c == '\n')
      m_lineStart = true;
  }

  public void write(char[] buf, int off, int len)
  {
    // Every character goes through write(int), so text printed through any path is indented.
    for (int i = off; i < off + len; i++)
      write(buf[i]);
  }

  public void write(String s, int off, int len)
  {
    for (int i = off; i < off + len; i++)
      write(s.charAt(i));
  }

  public void println()
  {
    // Writes '\n' alone instead of the platform separator, since only '\n' marks a line start
    // here.
    write('\n');
  }
}
