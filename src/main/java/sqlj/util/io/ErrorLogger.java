/*
 * Collects translator messages in a tree of logs. Each node keeps one ordered list that mixes its
 * own entries with its child logs in creation order, and printing walks that list, so messages and
 * sub-logs come out in the order they appeared. Error and warning counts climb from a node to the
 * root as entries are added, so the root's counts cover the whole tree. A region set by
 * setStartPos and setEndPos is the default place of entries added without one.
 */
package sqlj.util.io;

import java.io.PrintWriter;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.error.LogEntry;
import sqlj.framework.error.Position;
import sqlj.framework.error.Warning;

/**
 * A tree of logs. A child log takes the messages of one file or one part of it; its entries and
 * counts belong to its parent too, and printing a log prints its children in the order they were
 * made. Each entry is printed once, as "file:line.col: message".
 */
public class ErrorLogger implements ErrorLog {

    public ErrorLogger() {
        this(null, null);
    }

    /**
     * A null parent marks the root, where count increments stop.
     */
    private ErrorLogger(ErrorLogger parent, String fileName) {
        m_parent = parent;
        m_fileName = fileName;
    }

    /**
     * A child log for the same file as this one.
     */
    public ErrorLogger createChild() {
        return createChild(m_fileName);
    }

    /**
     * The child is stored in the parent's own entry list, which fixes where its messages print
     * relative to the parent's entries; a null file name makes its entries print without a place.
     */
    public ErrorLogger createChild(String fileName) {
        ErrorLogger child = new ErrorLogger(this, fileName);
        m_entries.addElement(child);
        return child;
    }

    public void setFileName(String filename) {
        m_fileName = filename;
    }

    public String getFileName() {
        return m_fileName;
    }

    /**
     * The region this log is about, such as one #sql clause. Entries added without a position
     * are placed at its start.
     */
    public void setStartPos(int line, int col) {
        m_startLine = line;
        m_startCol = col;
    }

    public void setEndPos(int line, int col) {
        m_endLine = line;
        m_endCol = col;
    }

    /**
     * Null until setStartPos gives a non-negative line; the end fields stay -1 if setEndPos was
     * never called.
     */
    public Position getDefaultRegion() {
        if (m_startLine < 0)
            return null;
        return new Position(m_startLine, m_startCol, m_endLine, m_endCol);
    }

    public void addEntry(LogEntry entry) {
        // Uses the region's start; with no region set the line is -1, and format then prints the
        // file name without a line.
        addEntryRegion(entry, m_startLine, m_startCol, m_endLine, m_endCol);
    }

    public void addEntry(LogEntry entry, int line, int col) {
        // No end position is known here, so -1 is passed for it.
        addEntryRegion(entry, line, col, -1, -1);
    }

    public void addEntryRegion(LogEntry entry, int startline, int startcol,
                               int endline, int endcol) {
        // Only the start line and column are kept. The entry counts as an error or a warning by
        // its class, and any other kind adds to neither count.
        m_entries.addElement(new Entry(entry, startline, startcol));
        if (entry instanceof JSError)
            incErrorCount();
        else if (entry instanceof Warning)
            incWarningCount();
    }

    /**
     * Errors of this log and all its children.
     */
    public int errorCount() {
        return m_errorCount;
    }

    /**
     * Climbs one parent per step, so one error in a grandchild adds one to that log, to its parent
     * and to the root.
     */
    public void incErrorCount() {
        m_errorCount++;
        if (m_parent != null)
            m_parent.incErrorCount();
    }

    public int warningCount() {
        return m_warningCount;
    }

    public void incWarningCount() {
        m_warningCount++;
        if (m_parent != null)
            m_parent.incWarningCount();
    }

    /**
     * Prints the entries, children's included, that were not printed before.
     */
    public void printLog(PrintWriter out) {
        // Depth first: a child log is printed whole at the point where it was created, before this
        // log's later entries.
        for (int i = 0; i < m_entries.size(); i++) {
            Object o = m_entries.elementAt(i);
            if (o instanceof ErrorLogger) {
                ((ErrorLogger)o).printLog(out);
            } else {
                Entry e = (Entry)o;
                // The printed flag makes repeated calls print only what arrived since the last
                // one.
                if (!e.printed) {
                    out.println(e.format(m_fileName));
                    e.printed = true;
                }
            }
        }
        out.flush();
    }

    private static class Entry {
        Entry(LogEntry entry, int line, int col) {
            this.entry = entry;
            this.line = line;
            this.col = col;
        }

        String format(String fileName) {
            StringBuffer sb = new StringBuffer();
            if (fileName != null) {
                sb.append(fileName);
                if (line > 0) {
                    sb.append(':').append(line);
                    if (col > 0)
                        sb.append('.').append(col);
                }
                sb.append(": ");
            }
            sb.append(entry.toString());
            return sb.toString();
        }

        LogEntry entry;
        int line;
        int col;
        boolean printed;
    }

    private ErrorLogger m_parent;
    private String m_fileName;
    private Vector m_entries = new Vector();
    private int m_errorCount;
    private int m_warningCount;
    /**
     * -1 means no region is set; getDefaultRegion tests only the start line.
     */
    private int m_startLine = -1;
    private int m_startCol = -1;
    private int m_endLine = -1;
    private int m_endCol = -1;
}
