/*
 * Holds the two operands and the operator of a binary expression, and evaluates the expression to
 * a constant when both operands are constant. The operator token's text is kept for rebuilding the
 * source, and its kind selects the evaluation in getValue. The node's position comes from the
 * first operand, and scope changes are passed down to both operands.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
* Implementation support for binary 
* expressions. This parselet holds the
* operands and the operator and folds
* constant operands into a value.
*/
public abstract class BinaryOperatorNode extends ExpressionNode
{
  /**
   * t.kind is compared against fixed token codes in isDivisionOperator and getValue.
   */
  BinaryOperatorNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p);
    operand1 = e1;
    operatorText = t.getText();
    operator = t.kind;
    operand2 = e2;
  }

  public int getRow()
  { return operand1.getRow();
  }

  public int getColumn()
  { return operand1.getColumn();
  }

  public final void getTextTo (StringBuffer b)
  { operand1.getTextTo(b);
    b.append(operatorText);
    operand2.getTextTo(b);
  }
  
  void scopeChanged ()
  { operand1.setScope(getScope());
    operand2.setScope(getScope());
  }
  
  /**
   * ArithmeticOperatorNode calls this to decide whether to check for a constant zero divisor.
   */
  boolean isDivisionOperator()
  { if (operator == 126) // '/'
      return true;
    else 
      return false;
  }

  public boolean isConstant()
  { return operand1.isConstant() && operand2.isConstant();
  }
  
  /**
   * Evaluates both operands, then chooses a branch by the node's result type: String, boolean,
   * integral or floating point. Any operator the chosen branch does not handle falls through to
   * the IllegalAccessException at the end.
   */
  public Object getValue () throws IllegalAccessException
  { Object val1 = operand1.getValue();
    Object val2 = operand2.getValue();
    // For String only concatenation is folded, so "a"+1 gives "a1".
    if (getType() == JSClass.String_TYPE)
    { if (operator == 123) // '+'
        return val1.toString()+val2.toString();
    }
    else if (isBooleanType())
    { 
      // relational operators: < <= == >= != >
      if (operator == 120
          || operator == 95
          || operator == 94
          || operator == 97
          || operator == 96
          || operator == 119)
      {
        // Compares as long when both values are integral, so 3 < 5 gives true; otherwise it
        // compares as double, so 2 < 2.5 compares 2.0 with 2.5. A value that cannot be converted
        // makes the result null.
        if (ExpressionNode.isIntegralObjectType(val1)
            && ExpressionNode.isIntegralObjectType(val2))
        { // comparison
          long l1 = 0;
          long l2 = 0;
          try
          { l1 = ExpressionNode.integralValueOf(val1);
            l2 = ExpressionNode.integralValueOf(val2);
          }
          catch (Exception e)
          { return null;
          }
          if (operator == 120)
            return new Boolean(l1 < l2);
          if (operator == 95)
            return new Boolean(l1 <= l2);
          if (operator == 94)
            return new Boolean(l1 == l2);
          if (operator == 97)
            return new Boolean(l1 != l2);
          if (operator == 96)
            return new Boolean(l1 >= l2);
          // remaining case: >
            return new Boolean(l1 > l2);
        }
        else
        { // comparison
          double d1 = 0;
          double d2 = 0;
          try
          { d1 = ExpressionNode.floatingValueOf(val1);
            d2 = ExpressionNode.floatingValueOf(val2);
          }
          catch (Exception e)
          { return null;
          }
          if (operator == 120)
            return new Boolean(d1 < d2);
          if (operator == 95)
            return new Boolean(d1 <= d2);
          if (operator == 94)
            return new Boolean(d1 == d2);
          if (operator == 97)
            return new Boolean(d1 != d2);
          if (operator == 96)
            return new Boolean(d1 >= d2);
          // remaining case: >
            return new Boolean(d1 > d2);
        }
      }
      // The remaining boolean operators combine the values as booleans: codes 99 and 102 give AND,
      // 98 and 118 give OR, and 94 and 97 test equality and inequality.
      boolean b1 = ExpressionNode.booleanValueOf(val1);
      boolean b2 = ExpressionNode.booleanValueOf(val2);
      if (operator == 99
          || operator == 102)
      { boolean b = b1 && b2;
        return new Boolean(b);
      }
      else if (operator == 98
               || operator == 118)
      { boolean b = b1 || b2;
        return new Boolean(b);
      }
      else if (operator == 94)
      { return new Boolean(b1 == b2);
      }
      else if (operator == 97)
      { return new Boolean(b1 != b2);
      }
    }
    else if (isIntegralType())
    { 
      // Integral arithmetic runs in long and the result is packed by packageIntegralObject, so 7 %
      // 3 packs 1; shift counts are narrowed to int, so 1 << 3 gives 8.
      long l1 = ExpressionNode.integralValueOf(val1);
      long l2 = ExpressionNode.integralValueOf(val2);
      if (operator == 123)
        return packageIntegralObject(l1+l2);
      else if (operator == 124)
        return packageIntegralObject(l1-l2);
      else if (operator == 125)
        return packageIntegralObject(l1*l2);
      else if (operator == 126)
        return packageIntegralObject(l1/l2);
      else if (operator == 127)
        return packageIntegralObject(l1%l2);
      else if (operator == 128)
        return packageIntegralObject(l1^l2);
      else if (operator == 102)
        return packageIntegralObject(l1&l2);
      else if (operator == 118)
        return packageIntegralObject(l1|l2);
      else if (operator == 103)
        return packageIntegralObject(l1<<(int)l2);
      else if (operator == 104)
        return packageIntegralObject(l1>>(int)l2);
      else if (operator == 105)
        return packageIntegralObject(l1>>>(int)l2);
    }
    else if (isFloatingPointType())
    { 
      // Floating point handles only + - * / %, computed in double, so 7.5 % 2 gives 1.5.
      double d1 = ExpressionNode.floatingValueOf(val1);
      double d2 = ExpressionNode.floatingValueOf(val2);
      if (operator == 123)
        return packageFloatingObject(d1+d2);
      else if (operator == 124)
        return packageFloatingObject(d1-d2);
      else if (operator == 125)
        return packageFloatingObject(d1*d2);
      else if (operator == 126)
        return packageFloatingObject(d1/d2);
      else if (operator == 127)
        return packageFloatingObject(d1%d2);
    }
    throw new IllegalAccessException("Binary operation "+operatorText);
  }

  ExpressionNode operand1;
  String operatorText;
  int operator;
  ExpressionNode operand2;
}
