/*
 * Wraps an expression that failed to type in an ExpressionDescriptor with invalid_TYPE, so a
 * descriptor exists even then.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.util.ExpressionDescriptor;

/**
 * The descriptor of an expression whose type could not be determined; the error has been
 * reported where it was found. Its reflection is JSClass.invalid_TYPE.
 */
public class ErrorDescriptor extends ExpressionDescriptor
{
    public ErrorDescriptor( ExpressionNode expr )
    {
        super( expr, JSClass.invalid_TYPE );
    }
}
