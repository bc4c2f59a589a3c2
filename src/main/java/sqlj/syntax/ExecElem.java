/*
 * Holds a parsed executable clause: its context expressions, its optional result target, and the
 * SQL text with its host expressions. setScope passes one scope to every Java part of the clause,
 * so that all of them resolve names from where the clause stands.
 */
package sqlj.syntax;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.error.ErrorLog;
import sqlj.util.Parselet;

/**
 * An executable clause: #sql [connection context, execution context] result = { SQL };
 */
public class ExecElem extends Elem
{
    private Vector m_contextExprs;
    private Parselet m_resultExpr;
    private SQLUnit m_sql;

    /**
     * contextExprs holds none, the connection context, or the connection context and the
     * execution context; resultExpr is null when the clause assigns nothing.
     */
    ExecElem(ErrorLog log, Vector contextExprs, Parselet resultExpr, SQLUnit sql)
    {
        super(log);
        m_contextExprs = contextExprs;
        m_resultExpr = resultExpr;
        m_sql = sql;
    }

    public Enumeration getContextExprList()
    {
        // Empty when the clause names no context; the parser reads at most two.
        return m_contextExprs.elements();
    }

    public Parselet getResultExpr()
    {
        return m_resultExpr;
    }

    public SQLUnit getSQL()
    {
        return m_sql;
    }

    /**
     * The Java expressions of the clause are resolved in its scope.
     */
    public void setScope(Parselet p)
    {
        for (int i = 0; i < m_contextExprs.size(); i++)
            ((Parselet) m_contextExprs.elementAt(i)).setScope(p);
        if (m_resultExpr != null)
            m_resultExpr.setScope(p);
        // The SQL unit gets the scope as well, for the host expressions inside it.
        m_sql.setScope(p);
        super.setScope(p);
    }

    void getTextTo(StringBuffer b)
    {
        // Shows only the SQL text, without contexts or result target.
        b.append("#sql { ").append(m_sql.getSQL()).append(" };");
    }
}
