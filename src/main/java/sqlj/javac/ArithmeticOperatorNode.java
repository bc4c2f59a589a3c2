/*
 * Arithmetic operator node whose type is computed once and cached: two numeric operands give their
 * promoted binary numeric type, and anything else gives the invalid type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class ArithmeticOperatorNode extends BinaryOperatorNode 
{
  public ArithmeticOperatorNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p, e1, t, e2);
  }
    
  JSClass getType ()
  { if (m_type == null)
    { JSClass op1 = operand1.getType();
      JSClass op2 = operand2.getType();
      m_type = JSClass.invalid_TYPE;
      if (op1.isNumericType() && op2.isNumericType())
      { // Check for b / 0
        // Only a constant integral divisor is checked, and a failed attempt to evaluate it is
        // ignored.
        if (isDivisionOperator() 
            && operand2.isConstant() 
            && op2.isIntegralType())
        { try
          { if (((Number)operand2.getValue()).longValue() == 0)
              Error(64, getRow(), getColumn());
          }
          catch (IllegalAccessException e) {}
        }
        m_type = op1.promoteBinaryNumeric(op2);    
      }
      else if (!isInvalidType(op1) && !isInvalidType(op2))
      { Error(14);
      }
    }
    return m_type;
  }
  
  private boolean shownError;
  private JSClass m_type;
}
