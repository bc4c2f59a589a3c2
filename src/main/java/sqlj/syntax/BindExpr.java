/*
 * Abstract base for the host expressions of a clause; only classes in this package can extend it
 * or call its operations.
 */
package sqlj.syntax;

import sqlj.util.Parselet;

/**
 * A host expression of a #sql clause. Its mode is 0 when not given, 1 for IN, 2 for INOUT and 4
 * for OUT.
 */
public abstract class BindExpr
{
    BindExpr()
    {
    }

    /**
     * Gives the Java expressions the scope they are resolved in.
     */
    abstract void setScope(Parselet s);

    /**
     * Whether the expression has no marker of its own in the SQL text.
     */
    abstract boolean isVirtual();

    /**
     * Appends the expression as it is written in SQLJ text.
     */
    abstract void getTextTo(StringBuffer b);
}
