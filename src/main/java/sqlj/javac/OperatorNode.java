/*
 * Computes and caches the result type of a binary operator from its operands' types, and reports
 * error 14 when they do not fit. Operators not handled here fall to the arithmetic superclass.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
 * The binary operators other than - * / %: comparisons, conditional and bitwise operators,
 * shifts, and + (addition or string concatenation).
 */
public class OperatorNode extends ArithmeticOperatorNode implements JavaParserImplConstants
{
  OperatorNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p, e1, t, e2);
  }

  private JSClass m_type;

  /**
   * The result is cached, so error 14 is reported at most once for this node.
   */
  JSClass getType ()
  { if (m_type == null)
    { JSClass op1 = operand1.getType();
      JSClass op2 = operand2.getType();
      // An invalid operand yields invalid_TYPE without another error, except that + with a String
      // side is still a String. Cases are tried in order, so "a" + 1 is a String before any
      // numeric rule applies. EQ and NE are boolean for any operands, and 1 < 2.0 is boolean. A
      // shift takes its type from the left operand alone, so a byte shifted by a long is int.
      if (isInvalidType(op1) || isInvalidType(op2))
        m_type = (operator == PLUS && (op1 == JSClass.String_TYPE || op2 == JSClass.String_TYPE))
                 ? JSClass.String_TYPE : JSClass.invalid_TYPE;
      else if (operator == PLUS && (op1 == JSClass.String_TYPE || op2 == JSClass.String_TYPE))
        m_type = JSClass.String_TYPE;
      else if (operator == EQ || operator == NE)
        m_type = JSClass.boolean_TYPE;
      else if (operator == LT || operator == GT || operator == LE || operator == GE)
        m_type = numeric(op1, op2) ? JSClass.boolean_TYPE : JSClass.invalid_TYPE;
      else if (operator == SC_AND || operator == SC_OR)
        m_type = bool(op1, op2) ? JSClass.boolean_TYPE : JSClass.invalid_TYPE;
      else if (operator == BIT_AND || operator == BIT_OR || operator == XOR)
        m_type = (op1 == JSClass.boolean_TYPE && op2 == JSClass.boolean_TYPE)
                 ? JSClass.boolean_TYPE : integral(op1, op2) ? super.getType() : JSClass.invalid_TYPE;
      else if (operator == LSHIFT || operator == RSIGNEDSHIFT || operator == RUNSIGNEDSHIFT)
        m_type = integral(op1, op2) ? op1.promoteBinaryNumeric(JSClass.int_TYPE) : JSClass.invalid_TYPE;
      else
        m_type = super.getType();
    }
    return m_type;
  }

  /** The three checks report error 14 for operands of a wrong type. */
  private boolean numeric (JSClass op1, JSClass op2)
  { return check(op1.isNumericType() && op2.isNumericType());
  }

  private boolean integral (JSClass op1, JSClass op2)
  { return check(op1.isIntegralType() && op2.isIntegralType());
  }

  private boolean bool (JSClass op1, JSClass op2)
  { return check(op1 == JSClass.boolean_TYPE && op2 == JSClass.boolean_TYPE);
  }

  private boolean check (boolean ok)
  { if (!ok)
      Error(14);
    return ok;
  }
}
