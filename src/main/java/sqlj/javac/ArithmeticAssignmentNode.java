/*
 * Types a compound arithmetic assignment: both operands get the numeric checks, but the result is
 * the left operand's type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class ArithmeticAssignmentNode extends ArithmeticOperatorNode 
{
  ArithmeticAssignmentNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p, e1, t, e2);
  }
  
  JSClass getType ()
  { super.getType();
    return operand1.getType();
  }

}
