/*
 * Types a prefix or postfix `++`/`--` as its operand's numeric type, and it is never constant. For
 * a valid non-numeric operand it reports once and returns null.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

// IncrementOperator represents a unary ++ or -- operator, either
// prefix or postfix.
public class IncrementOperatorNode extends UnaryOperatorNode {
  IncrementOperatorNode(JavaParserImpl p, Token t, ExpressionNode e) { super(p,t,e); }
  IncrementOperatorNode(JavaParserImpl p, ExpressionNode e, Token t) { super(p,e,t); }
  public boolean isConstant() { return false; }
  JSClass getType() {
    if (operand.isNumericType())
      return operand.getType();
    else {
      if (!(operand.isInvalidType() || seenError)) {
	Error(26);
	seenError = true;
      }
      return null;
    }
  }
  boolean seenError = false;
}
