/*
 * Types `operand instanceof T` as boolean in every case. A primitive operand is reported only
 * once.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.util.ClassDescriptor;

// class InstanceofOperator
public class InstanceofOperatorNode extends ExpressionNode {
  InstanceofOperatorNode(JavaParserImpl p, ExpressionNode e, Token t, ASTType typ) {
    super(p);
    operand = e;
    operatorText = t.getText();
    type = typ;
  }
  ExpressionNode operand;
  String operatorText;
  ASTType type;

  public int getRow() { return operand.getRow(); }
  public int getColumn() { return operand.getColumn(); }
  public final void getTextTo(StringBuffer b) {
    operand.getTextTo(b);
    // For example operand `x` and type `Foo` give "x instanceof Foo ", with a trailing space.
    b.append(operatorText+" "+type.getText()+" ");
  }
  void scopeChanged() { operand.setScope(getScope()); type.setScope(getScope()); }
  JSClass getType() {
    if (operand.isPrimitiveType() && !seenError) {
      Error(27);
      seenError = true;
    }
    ((ClassDescriptor) type.getDescriptor()).getReflection();
    return JSClass.boolean_TYPE;
  }
  private boolean seenError = false;
}
