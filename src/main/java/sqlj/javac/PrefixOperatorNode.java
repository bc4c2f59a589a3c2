/*
 * Computes and caches the result type of a unary prefix operator from its operand's type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
 * The prefix operators + - ~ and !.
 */
public class PrefixOperatorNode extends UnaryOperatorNode implements JavaParserImplConstants
{
	PrefixOperatorNode(JavaParserImpl p, Token t, ExpressionNode e)
	{
		super(p, t, e);
	}

	private JSClass m_type;

	/**
	 * Numeric operands are promoted as for a binary operation with an int. A wrong operand
	 * reports error 14 once, unless it is already invalid.
	 */
	JSClass getType()
	{
		if (m_type == null)
		{
			JSClass t = operand.getType();
			// Invalid is the default, replaced only when the operand fits: -'a' gives int, !true
			// gives boolean, and ~1.0 stays invalid with error 14.
			m_type = JSClass.invalid_TYPE;
			if (operator == BANG ? t == JSClass.boolean_TYPE
			    : operator == TILDE ? t.isIntegralType() : t.isNumericType())
				m_type = (operator == BANG) ? t : t.promoteBinaryNumeric(JSClass.int_TYPE);
			else if (!isInvalidType(t))
				Error(14);
		}
		return m_type;
	}
}
