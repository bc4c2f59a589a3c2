/*
 * Represents a parenthesised expression or, when a type is present, a cast. getTextTo writes it
 * back, and getType and getValue give the result type and constant value. The variable queries
 * pass through to the operand only when there is no type. Its position is that of the left
 * parenthesis.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.util.ClassDescriptor;

/**
 * A cast, or a parenthesised expression when there is no type.
 */
public class CastNode extends ExpressionNode
{
  CastNode(JavaParserImpl p, Token lParen, ASTType t, Token rParen, ExpressionNode e) {
    super(p);
    lParenText = lParen.getText();
    row = lParen.beginLine;
    col = lParen.beginColumn;
    type = t;
    rParenText = rParen.getText();
    operand = e;
  }
  private String lParenText;
  private String rParenText;
  private int row;
  private int col;
  private ASTType type;
  private ExpressionNode operand;

  public int getRow() { return row; }
  public int getColumn() { return col; }

  public void getTextTo(StringBuffer b) {
    b.append(lParenText);
    if (type == null)
      operand.getTextTo(b);
    else {
      // With a type, the closing parenthesis follows the type and the method returns early, so it
      // is not written a second time after the operand.
      b.append(type.getText());
      b.append(rParenText);
      operand.getTextTo(b);
      return;
    }
    b.append(rParenText);
  }

  void scopeChanged() {
    operand.setScope(getScope());
    if (type != null)
      type.setScope(getScope());
  }

  JSClass getType() {
    if (type == null)
      return operand.getType();
    // The operand's type is still computed, though the cast type alone is returned.
    operand.getType();
    return ((ClassDescriptor) type.getDescriptor()).getReflection();
  }

  public boolean isConstant() { return operand.isConstant(); }

  /** A parenthesised variable is a variable: it can be assigned, and it has its name. */
  boolean isLeftHandSide() { return type == null && operand.isAssignable(); }
  NameNode getNameNode() { return type == null ? operand.getNameNode() : null; }
  ExpressionNode getBaseObject() { return type == null ? operand.getBaseObject() : null; }
  ExpressionNode getArrayIndex() { return type == null ? operand.getArrayIndex() : null; }

  /**
   * A constant is converted to a primitive or String target type.
   */
  public Object getValue() throws IllegalAccessException {
    Object v = operand.getValue();
    if (type == null || getType() == JSClass.String_TYPE || isBooleanType())
      return v;
    // A floating value cast to an integral type is truncated first, so (int) 3.7 packs 3.
    if (isIntegralType())
      return packageIntegralObject(isFloatingObjectType(v) ? (long) floatingValueOf(v)
                                                           : integralValueOf(v));
    if (isFloatingPointType())
      return packageFloatingObject(floatingValueOf(v));
    // Any other target, such as a class type, throws with the type's text.
    throw new IllegalAccessException("Cast to " + type.getText());
  }
}
