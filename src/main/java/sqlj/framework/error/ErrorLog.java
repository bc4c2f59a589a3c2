/*
 * Declares the sink for translation messages. Entries are added bare, at a line and column, or
 * over a region. Error and warning counts are kept through their own increment calls, and the file
 * name set applies to the log as a whole.
 */
package sqlj.framework.error;

/**
 * A log of errors, warnings and informational messages. Entries may carry the line and column,
 * or the region, of the source text they are about.
 */
public interface ErrorLog {
  public void addEntry(LogEntry entry);

  public void addEntry(LogEntry entry, int line, int col);

  public void addEntryRegion(LogEntry entry, int startline, int startcol,
                             int endline, int endcol);

  public int errorCount();
  public void incErrorCount();

  public int warningCount();
  public void incWarningCount();

  public void setFileName(String filename);
  public String getFileName();

  /**
   * The region that entries added without a position are about, or null.
   */
  public Position getDefaultRegion();
}
