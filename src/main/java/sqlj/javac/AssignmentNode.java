/*
 * Plain assignment node: its type is the left operand's type, the right operand is still typed so
 * that its own checks run, and it is never constant.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class AssignmentNode extends BinaryOperatorNode
{
  AssignmentNode (JavaParserImpl p, ExpressionNode e1, Token t, ExpressionNode e2)
  { super(p, e1, t, e2);
  }
    
  JSClass getType ()
  { JSClass result = operand1.getType();
    operand2.getType();
    return result;
  }

  public boolean isConstant()
  { return false;
  }
  
}
