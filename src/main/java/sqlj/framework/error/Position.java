/*
 * Holds a source region as four ints set once by the constructor, with getters only; ErrorLog
 * hands one out as its default region.
 */
package sqlj.framework.error;

/**
 * A region of source text, from a start line and column to an end line and column.
 */
public class Position {
  public Position(int startLine, int startCol, int endLine, int endCol) {
    m_startLine = startLine;
    m_startCol = startCol;
    m_endLine = endLine;
    m_endCol = endCol;
  }

  public int getStartLine() { return m_startLine; }
  public int getStartColumn() { return m_startCol; }
  public int getEndLine() { return m_endLine; }
  public int getEndColumn() { return m_endCol; }

  private int m_startLine;
  private int m_startCol;
  private int m_endLine;
  private int m_endCol;
}
