/*
 * Holds a clause's SQL text and its ordered bind expressions, plus the statement kind and
 * descriptors that later analysis attaches. Counting, scope setting and the dynamic test all walk
 * the bind expression vector in order. getDynamicSQL builds on getMetaBinds, which numbers the
 * parameters that remain. It also relies on getMarkerPosition, which finds the n-th marker while
 * skipping quoted text and comments.
 */
package sqlj.syntax;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.util.Parselet;

/**
 * The SQL of an executable clause. Each host expression stands in the text as a "?" marker and
 * has a bind expression, in the order of the markers; INTO lists and results have bind
 * expressions without markers. A host expression written as :{ expr :: text } is dynamic: its
 * marker is replaced by SQL text at run time, and text is what the clause is checked with.
 */
public class SQLUnit
{
    private String m_sql;
    private Vector m_bindExprs;
    /** 1023 until the semantic analysis knows the kind of statement. */
    private int m_operationType = 1023;
    private Object m_descriptor;
    private Object m_vendorDescriptor;

    SQLUnit(String sql, Vector bindExprs)
    {
        m_sql = sql;
        m_bindExprs = bindExprs;
    }

    public String getSQL()
    {
        return m_sql;
    }

    public void setSQL(String sql)
    {
        m_sql = sql;
    }

    public int getOperationType()
    {
        return m_operationType;
    }

    public void setOperationType(int type)
    {
        m_operationType = type;
    }

    public Object getDescriptor()
    {
        return m_descriptor;
    }

    public void setDescriptor(Object descriptor)
    {
        m_descriptor = descriptor;
    }

    public Object getVendorDescriptor()
    {
        return m_vendorDescriptor;
    }

    public void setVendorDescriptor(Object descriptor)
    {
        m_vendorDescriptor = descriptor;
    }

    public Enumeration getBindExprs()
    {
        return m_bindExprs.elements();
    }

    /**
     * The number of bind expressions that have a marker.
     */
    public int getNumActualBindExprs()
    {
        int count = 0;
        // Virtual entries, such as the shared return instances, have no marker and are not
        // counted.
        for (int i = 0; i < m_bindExprs.size(); i++)
            if (!((BindExpr) m_bindExprs.elementAt(i)).isVirtual())
                count++;
        return count;
    }

    /**
     * The first INTO list, or null.
     */
    public IntoBindExpr getIntoBindExpr()
    {
        for (int i = 0; i < m_bindExprs.size(); i++)
            if (m_bindExprs.elementAt(i) instanceof IntoBindExpr)
                return (IntoBindExpr) m_bindExprs.elementAt(i);
        return null;
    }

    /**
     * Puts a bind expression at a position counted from 1; past the end it is appended.
     */
    public void insertBindExprAt(BindExpr b, int position)
    {
        // Clamps the zero-based index to 0..size. Position 0 or below inserts at the front, and
        // with 3 elements position 9 gives index 3, which appends.
        int ndx = Math.max(0, Math.min(position - 1, m_bindExprs.size()));
        m_bindExprs.insertElementAt(b, ndx);
    }

    void setScope(Parselet p)
    {
        for (int i = 0; i < m_bindExprs.size(); i++)
            ((BindExpr) m_bindExprs.elementAt(i)).setScope(p);
    }

    public boolean isDynamic()
    {
        for (int i = 0; i < m_bindExprs.size(); i++)
        {
            Object b = m_bindExprs.elementAt(i);
            if (b instanceof DirectBindExpr && ((DirectBindExpr) b).isDynamic())
                return true;
        }
        return false;
    }

    /**
     * For a dynamic clause, one entry per parameter position: the SQL text (or null) of a
     * dynamic host expression, else the Integer index of the parameter once the dynamic ones are
     * replaced. Null for a clause that is not dynamic.
     */
    public Object[] getMetaBinds()
    {
        if (!isDynamic())
            return null;
        Vector binds = new Vector();
        int index = 0;
        // Only direct bind expressions and COLUMN_RETURN take a slot; QUERY_RETURN and other
        // entries are skipped. Example: static, dynamic, static gives {1, text, 2}.
        for (int i = 0; i < m_bindExprs.size(); i++)
        {
            Object b = m_bindExprs.elementAt(i);
            if (b instanceof DirectBindExpr && ((DirectBindExpr) b).isDynamic())
                binds.addElement(((DirectBindExpr) b).getMetaSQL());
            else if (b instanceof DirectBindExpr || b == ReturnBindExpr.COLUMN_RETURN)
                binds.addElement(new Integer(++index));
        }
        Object[] result = new Object[binds.size()];
        binds.copyInto(result);
        return result;
    }

    /**
     * The SQL with the markers of dynamic host expressions replaced by their text, or null if
     * one of them has none. The SQL itself for a clause that is not dynamic.
     */
    public String getDynamicSQL()
    {
        Object[] metaBinds = getMetaBinds();
        if (metaBinds == null)
            return m_sql;
        StringBuffer sb = new StringBuffer();
        int from = 0;
        // Entry i is taken as marker i + 1 of the unchanged m_sql. Integer entries are skipped, so
        // their markers are copied through with the surrounding text.
        for (int i = 0; i < metaBinds.length; i++)
        {
            if (metaBinds[i] instanceof Integer)
                continue;
            if (metaBinds[i] == null)
                return null;
            int pos = getMarkerPosition(i + 1);
            if (pos < 0)
                return null;
            sb.append(m_sql.substring(from, pos)).append(metaBinds[i]);
            // Resumes just past the one-character marker, so the replaced '?' is not copied.
            from = pos + 1;
        }
        return sb.append(m_sql.substring(from)).toString();
    }

    /**
     * The offset in the SQL of the marker of the given number, counted from 1, or -1. Question
     * marks in quotes and comments are not markers.
     */
    public int getMarkerPosition(int number)
    {
        int len = m_sql.length();
        for (int i = 0; i < len; i++)
        {
            char c = m_sql.charAt(i);
            // A quote jumps to its closing quote. An unclosed quote ends the scan, so no later '?'
            // counts as a marker.
            if (c == '\'' || c == '"')
            {
                int end = m_sql.indexOf(c, i + 1);
                i = end < 0 ? len : end;
            }
            else if (c == '-' && m_sql.startsWith("--", i))
            {
                // A line comment runs to the newline, and the loop's increment then steps past it.
                int end = m_sql.indexOf('\n', i);
                i = end < 0 ? len : end;
            }
            else if (c == '/' && m_sql.startsWith("/*", i))
            {
                int end = m_sql.indexOf("*/", i + 2);
                i = end < 0 ? len : end + 1;
            }
            else if (c == '?' && --number == 0)
            {
                return i;
            }
        }
        return -1;
    }
}
