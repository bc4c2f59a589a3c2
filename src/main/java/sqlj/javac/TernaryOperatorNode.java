/*
 * Models a conditional expression a ? b : c. It computes and caches its type, rebuilds its source
 * text and folds constant operands to a value. Scope changes are pushed to all three operands.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class TernaryOperatorNode extends ExpressionNode
{
	TernaryOperatorNode(JavaParserImpl p, ExpressionNode e1, Token t1, ExpressionNode e2, Token t2, ExpressionNode e3)
	{
		super(p);
		operand1 = e1;
		operatorText1 = t1.getText();
		operand2 = e2;
		operatorText2 = t2.getText();
		operand3 = e3;
	}

	// token kind of the '?' operator
	int operator = 129;
	ExpressionNode operand1;
	String operatorText1;
	ExpressionNode operand2;
	String operatorText2;
	ExpressionNode operand3;
	private JSClass m_type;

	public int getRow()
	{
		return operand1.getRow();
	}
	public int getColumn()
	{
		return operand1.getColumn();
	}

	/**
	 * Operator texts are appended with no spacing around the operands.
	 */
	public final void getTextTo(StringBuffer b)
	{
		operand1.getTextTo(b);
		b.append(operatorText1);
		operand2.getTextTo(b);
		b.append(operatorText2);
		operand3.getTextTo(b);
	}

	void scopeChanged()
	{
		operand1.setScope(getScope());
		operand2.setScope(getScope());
		operand3.setScope(getScope());
	}


	private boolean isBooleanType(
		JSClass type)
	{
	return type == JSClass.boolean_TYPE;
	}

	/**
	 * The type starts as invalid_TYPE, so any mismatch leaves it invalid. Two numeric branches
	 * give their binary numeric promotion and two booleans give boolean; otherwise the result is
	 * whichever branch the other is assignable to, preferring the second operand when both fit.
	 */
	JSClass getType()
	{

		if (m_type == null)
    {
		JSClass ty1 = operand1.getType();
		JSClass ty2 = operand2.getType();
		JSClass ty3 = operand3.getType();

		m_type = JSClass.invalid_TYPE;

		if ( ! isInvalidType(ty1) )
		{
			if ( ! isBooleanType(ty1) )
				Error(22);
		}

		if ( ty2.isNumericType() && ty3.isNumericType() )
		{
			m_type = ty2.promoteBinaryNumeric( ty3 );
		}
		else if ( isBooleanType(ty2) && isBooleanType(ty3) )
		{
			m_type = JSClass.boolean_TYPE;
		}
		else if ( ty2.isAssignableFrom(ty3) )
		{
			m_type = ty2;
		}
		else if ( ty3.isAssignableFrom(ty2) )
		{
			m_type = ty3;
		}
		else
		{
			// Stays silent when either branch is already invalid.
			if ( ! ( isInvalidType(ty2) || isInvalidType(ty3) ) )
			{
				Error(23);
			}
		}
    }

		return m_type;
	}

	public boolean isConstant()
	{
		return operand1.isConstant() && operand2.isConstant() && operand3.isConstant();
	}

	public Object getValue()
		throws IllegalAccessException
	{
		if ( operator == 129 )
		{
			// All three operands are evaluated before choosing, so a branch that cannot be folded
			// throws even when it would not be selected.
			boolean p = booleanValueOf(operand1.getValue());
			Object val2 = operand2.getValue();
			Object val3 = operand3.getValue();

			if ( p )
				return val2;
			else
				return val3;
		}

		throw new IllegalAccessException("Ternary operator: " + operatorText1 + " " + operatorText2);
	}


}
