/*
 * Expression node for a method call made of a base expression and an argument list: position comes
 * from the base, text is the base followed by the arguments, scope changes are passed to both, and
 * the type is looked up through the base for these arguments and cached.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class MethodInvocationNode extends ExpressionNode
{
    private ExpressionNode baseObject;
    private ArgumentListNode argumentList;
    private JSClass type;

    MethodInvocationNode(JavaParserImpl parser,
                         ExpressionNode baseObject, ArgumentListNode argumentList)
    {
        super(parser);
        this.baseObject = baseObject;
        this.argumentList = argumentList;
    }

    public int getRow()   { return baseObject.getRow();    }
    public int getColumn(){ return baseObject.getColumn(); }

    public final void getTextTo(StringBuffer b)
    {
        baseObject.getTextTo(b);
        argumentList.getTextTo(b);
    }

    void scopeChanged()
    {
        baseObject.setScope(getScope());
        argumentList.setScope(getScope());
    }

    JSClass getType()
    {
        if (type == null)
            type = baseObject.lookupMethod(argumentList);
        return type;
    }
}
