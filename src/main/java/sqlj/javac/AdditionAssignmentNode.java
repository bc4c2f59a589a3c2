/*
 * Types a += expression: a String left operand gives String with no numeric check; otherwise the
 * numeric checks run and the result is the left operand's type.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class AdditionAssignmentNode extends ArithmeticOperatorNode 
{

  AdditionAssignmentNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p, e1, t, e2);
  }


  JSClass getType ()
  { JSClass op1 = operand1.getType();
    operand2.getType();
    if (op1 == JSClass.String_TYPE)
      return JSClass.String_TYPE;
    else
    { super.getType();
      return op1;
    }
  }

}
