/*
 * Holds the targets of an INTO list. The list has no marker of its own in the SQL text, so
 * isVirtual is always true, and getTextTo rebuilds the list in SQLJ form.
 */
package sqlj.syntax;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.javac.ExpressionNode;
import sqlj.util.Parselet;

/**
 * The list of an INTO clause: the Java lvalues the columns of a row are stored in. The list has
 * no markers in the SQL text.
 */
public class IntoBindExpr extends BindExpr
{
    private Vector m_parselets;

    IntoBindExpr(Vector parselets)
    {
        m_parselets = parselets;
    }

    public Enumeration getParselets()
    {
        return m_parselets.elements();
    }

    void setScope(Parselet s)
    {
        for (int i = 0; i < m_parselets.size(); i++)
            ((Parselet) m_parselets.elementAt(i)).setScope(s);
    }

    boolean isVirtual()
    {
        return true;
    }

    /**
     * Targets a and b give INTO :a, :b; every element must be an ExpressionNode, or the cast
     * fails.
     */
    void getTextTo(StringBuffer b)
    {
        b.append("INTO ");
        for (int i = 0; i < m_parselets.size(); i++)
        {
            if (i > 0)
                b.append(", ");
            b.append(':');
            ((ExpressionNode) m_parselets.elementAt(i)).getTextTo(b);
        }
    }
}
