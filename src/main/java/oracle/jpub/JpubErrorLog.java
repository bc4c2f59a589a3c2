/*
 * Error log handed to the parsers that prints each entry to standard error and counts it as an
 * error. The position and region variants drop their coordinates and delegate to the plain form.
 * Warnings are counted only through incWarningCount, and no default region is given.
 */
package oracle.jpub;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.LogEntry;
import sqlj.framework.error.Position;

public class JpubErrorLog implements ErrorLog {
  public void addEntry(LogEntry entry) {
    incErrorCount();
    System.err.println(entry.toString());
  }

  public void addEntry(LogEntry entry, int line, int col) {
    addEntry(entry);
  }

  public void addEntryRegion(LogEntry entry, int startline, int startcol,
                             int endline, int endcol) {
    addEntry(entry);
  }

  public int errorCount() { return m_errorCount; }
  public void incErrorCount() { m_errorCount++; }

  public int warningCount() { return m_warningCount; }
  public void incWarningCount() { m_warningCount++; }

  public void setFileName(String filename) {
    m_fileName = filename;
  }

  public String getFileName() {
    return m_fileName;
  }

  public Position getDefaultRegion() {
    return null;
  }

  int m_errorCount;
  int m_warningCount;
  String m_fileName;
}
