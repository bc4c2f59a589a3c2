/*
 * Two shared instances mark where a query's result set or a column or function value sits among a
 * clause's bind expressions; they carry no marker, scope or text.
 */
package sqlj.syntax;

import sqlj.util.Parselet;

/**
 * Stands for the result of a clause among its bind expressions: the result set of a query, or
 * the value of a function or of a column.
 */
public class ReturnBindExpr extends BindExpr
{
    public static final ReturnBindExpr QUERY_RETURN = new ReturnBindExpr();
    public static final ReturnBindExpr COLUMN_RETURN = new ReturnBindExpr();

    private ReturnBindExpr()
    {
    }

    void setScope(Parselet s)
    {
    }

    boolean isVirtual()
    {
        return true;
    }

    void getTextTo(StringBuffer b)
    {
    }
}
