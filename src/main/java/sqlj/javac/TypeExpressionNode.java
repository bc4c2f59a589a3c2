/*
 * Builds an expression node whose type comes from a type written in it, and keeps its source text.
 * The constructor copies the text from the first token to the last, and scopeChanged hands this
 * node's scope to the prefix and the type. getType then resolves the type through the scope's
 * class resolver or through the type node's descriptor.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.util.ClassDescriptor;

/**
 * An expression whose type is a type written in it: class instance or array creation, a class
 * literal, a qualified this; and an array initializer, which has no type of its own. Its text is
 * kept as written.
 */
public class TypeExpressionNode extends ExpressionNode
{
  TypeExpressionNode(JavaParserImpl p, ExpressionNode prefix, Token first, Token last,
                     ASTType type, int dims, boolean classLiteral) {
    super(p);
    this.prefix = prefix;
    this.type = type;
    this.dims = dims;
    this.classLiteral = classLiteral;
    row = first.beginLine;
    col = first.beginColumn;
    StringBuffer b = new StringBuffer();
    // Copies the tokens from first to last inclusive, each with its leading comments; if last is
    // never met, the copy runs to the end of the token chain.
    for (Token t = first; t != null; t = t.next) {
      t.getTextTo(b);
      if (t == last)
        break;
    }
    text = b.toString();
  }
  private ExpressionNode prefix;
  ASTType type;
  int dims;
  private boolean classLiteral;
  private String text;
  private int row;
  private int col;

  /**
   * With a prefix the expression starts where the prefix does, so the prefix's position wins over
   * the first token's.
   */
  public int getRow() { return prefix == null ? row : prefix.getRow(); }
  public int getColumn() { return prefix == null ? col : prefix.getColumn(); }

  public void getTextTo(StringBuffer b) {
    // The prefix text comes first, so the result reads as the whole expression.
    if (prefix != null)
      prefix.getTextTo(b);
    b.append(text);
  }

  void scopeChanged() {
    if (prefix != null)
      prefix.setScope(getScope());
    if (type != null)
      type.setScope(getScope());
  }

  JSClass getType() {
    if (classLiteral) {
      try {
        // A class literal is always typed java.lang.Class, whatever type is written in it; the
        // result is invalid_TYPE if the resolver cannot find that class.
        return getClassResolver().getClass("java.lang.Class");
      } catch (ClassNotFoundException e) {
        return JSClass.invalid_TYPE;
      }
    }
    if (type == null)
      return JSClass.invalid_TYPE;
    // The type node applies the dims extra dimensions; the cast requires that it describe a class.
    return ((ClassDescriptor) type.getDescriptor(dims)).getReflection();
  }
}
