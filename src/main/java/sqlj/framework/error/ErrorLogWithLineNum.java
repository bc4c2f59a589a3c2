/*
 * Wraps another ErrorLog so that entries added without a position get the current line. Every
 * other call, counts and file name included, goes straight to the wrapped log. Callers update the
 * line with setLineNum as they move through the source.
 */
package sqlj.framework.error;

/**
 * Hands every entry on to another log. Entries given without a position are stamped with the
 * current line, set by setLineNum.
 */
public class ErrorLogWithLineNum implements ErrorLog {
  public ErrorLogWithLineNum(ErrorLog base) {
    m_base = base;
  }

  public void setLineNum(int line) {
    m_line = line;
  }

  public void addEntry(LogEntry entry) {
    // The column is always 0 here, and before the first setLineNum the line is also 0.
    m_base.addEntry(entry, m_line, 0);
  }

  public void addEntry(LogEntry entry, int line, int col) {
    m_base.addEntry(entry, line, col);
  }

  public void addEntryRegion(LogEntry entry, int startline, int startcol,
                             int endline, int endcol) {
    m_base.addEntryRegion(entry, startline, startcol, endline, endcol);
  }

  public int errorCount() { return m_base.errorCount(); }
  public void incErrorCount() { m_base.incErrorCount(); }
  public int warningCount() { return m_base.warningCount(); }
  public void incWarningCount() { m_base.incWarningCount(); }

  public void setFileName(String filename) { m_base.setFileName(filename); }
  public String getFileName() { return m_base.getFileName(); }

  public Position getDefaultRegion() { return m_base.getDefaultRegion(); }

  private ErrorLog m_base;
  private int m_line;
}
