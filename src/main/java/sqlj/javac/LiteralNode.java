/*
 * Base for literal expression nodes: the constructor captures the token's text, type, image and
 * start position, and getValue computes the value from the image through the subclass's
 * computeValue, caching it. A literal always counts as constant.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public abstract class LiteralNode extends ExpressionNode
{
    String text;
    JSClass type;
    Object value;
    String image;
    int row;
    int col;

    public LiteralNode( JavaParserImpl p, Token t )
    {
        super( p );
        text = t.getText();
        type = t.getType();
        value = null;
        image = t.image;
        row = t.beginLine;
        col = t.beginColumn;
    }

    public final int getRow()
    {
        return row;
    }

    public final int getColumn()
    {
        return col;
    }

    final void scopeChanged()
    {
    };

    public final void getTextTo( StringBuffer b )
    {
        b.append(text);
    }

    final JSClass getType()
    {
        return type;
    }

    public final boolean isConstant()
    {
        return true;
    }

    public final Object getValue()
    throws IllegalAccessException
    {
        // A null from computeValue is not cached, so the next call computes again; a null result
        // throws IllegalAccessException.
        if (value == null) {
            value = computeValue( image );
        }
        if (value == null)
            throw new IllegalAccessException("LiteralValue: null value");
        else
            return value;
    }

    abstract Object computeValue( String img );
}
