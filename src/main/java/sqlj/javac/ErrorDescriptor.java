package sqlj.javac;

import sqlj.util.TypeDescriptor;

/**
 * The descriptor of an expression whose type could not be determined; the error has been
 * reported where it was found.
 */
public class ErrorDescriptor extends TypeDescriptor
{
    private ExpressionNode m_expr;

    public ErrorDescriptor( ExpressionNode expr )
    {
        m_expr = expr;
    }

    public ExpressionNode getExpression()
    {
        return m_expr;
    }
}
