/*
 * Base for prefix and postfix operators on one operand. It keeps the operator token's kind and
 * text, writes the source text back in the right order, and folds constant operands to a value
 * according to the node's own type.
 */
package sqlj.javac;

abstract public class UnaryOperatorNode extends ExpressionNode
{
	UnaryOperatorNode(JavaParserImpl p, Token t, ExpressionNode e)
	{
		super(p);
		prefix = true;
		operatorText = t.getText();
		operand = e;
		operator = t.kind;
		row = t.beginLine;
		col = t.beginColumn;
	}

	/**
	 * The postfix form takes its position from the operand, while the prefix form takes it from
	 * the token.
	 */
	UnaryOperatorNode(JavaParserImpl p, ExpressionNode e, Token t)
	{
		super(p);
		operand = e;
		operatorText = t.getText();
		operator = t.kind;
		prefix = false;
		row = e.getRow();
		col = e.getColumn();
	}

	String operatorText;
	int operator;
	ExpressionNode operand;
	boolean prefix;
	int row;
	int col;

	public boolean isConstant()
	{
		return operand.isConstant();
	}

	public int getRow()
	{
		return row;
	}

	public int getColumn()
	{
		return col;
	}

	public final void getTextTo(StringBuffer b)
	{
		if ( prefix )
		{
			b.append(operatorText);
			operand.getTextTo(b);
		}
		else
		{
			operand.getTextTo(b);
			b.append(operatorText);
		}
	}

	void scopeChanged()
	{
		operand.setScope(getScope());
	}

	/**
	 * For integral types the token-kind constants pick complement, the unchanged value or
	 * negation, e.g. 5 gives -6, 5 or -5; floating types have no complement branch, and anything
	 * unmatched throws IllegalAccessException.
	 */
	public Object getValue()
		throws IllegalAccessException
	{
		Object val = operand.getValue();

		if ( isBooleanType() )
		{
			if ( val instanceof Boolean && operator == 121 )
				return new Boolean(! ((Boolean)val).booleanValue());
		}
		else if ( isIntegralType() )
		{
			long l = integralValueOf(val);

			if ( operator == 122 )
				return packageIntegralObject(~l);
			else if ( operator == 123 )
				return val;
			else if ( operator == 124 )
				return packageIntegralObject(-l);
		}
		else if ( isFloatingPointType() )
		{
			double d = floatingValueOf(val);

			if ( operator == 123 )
				return val;
			else if ( operator == 124 )
				return packageFloatingObject(-d);

		}

		throw new IllegalAccessException("Unary operator " + operatorText);
	}

}
