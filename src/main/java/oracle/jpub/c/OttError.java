/*
 * Holds one error with its line, column and message. Every error from addError goes into one
 * static list shared by all callers, which ErrorLine.orderErrors later groups by line for
 * printing.
 */
package oracle.jpub.c;

import java.util.Vector;

import oracle.jpub.VectorIterator;

public class OttError {

    private int m_lineno;

    private int m_colno;

    private String m_message;

    private static Vector m_userErrors = new Vector();

    public OttError(int lineno, int colno, String message) {
        m_lineno = lineno;
        m_colno = colno;
        m_message = message;
    }

    public static VectorIterator userErrors() {
        return new VectorIterator(m_userErrors);
    }
 
    public int getLine() { return m_lineno; }
    public int getColumn() { return m_colno; }
    public String getMessage() { return m_message; }

    /**
     * Errors are kept in the order added, and duplicates are not merged.
     */
    public static void addError(int line, int col, String message) {
        m_userErrors.addElement(new OttError(line, col, message));
    }
    
}
