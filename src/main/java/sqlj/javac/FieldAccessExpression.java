/*
 * Types a field access `base.name` by resolving the field on the base expression's type. Position
 * and scope come from the base. The text is rebuilt from the base's text, followed by the stored
 * separator token and the field name.
 */
package sqlj.javac;

import java.lang.reflect.Modifier;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;

class FieldAccessExpression extends NameNode {
  FieldAccessExpression(JavaParserImpl p, ExpressionNode e, Token t, SimpleNameNode s) {
    super(p);
    baseObject = e;
    fieldName = s.getText();
    fieldNode = s;
    StringBuffer b = new StringBuffer();
    t.getTextTo(b);
    s.getTextTo(b);
    // Holds the separator plus the name, for example "." then "b" gives ".b"; `getTextTo` puts the
    // base text in front of it.
    text = b.toString();
  }
  private SimpleNameNode fieldNode;
  private ExpressionNode baseObject;
  private String fieldName;
  private String text;

  public int getRow() { return baseObject.getRow(); }
  public int getColumn() { return baseObject.getColumn(); }
  ExpressionNode getBaseObject() { return baseObject; }
  String getText() { return fieldName; }
  public final void getTextTo(StringBuffer b) {
    baseObject.getTextTo(b);
    b.append(text);
  }

  void scopeChanged() { baseObject.setScope(getScope()); }

  JSClass getType(boolean forPrefix) {
    JSClass result = baseObject.lookupField(getText());
    if (result == null) {
      // Reported at the field name's position, not the base's. The result then becomes
      // `invalid_TYPE`, so callers see a typed failure rather than null.
      Error(57, getText(), baseObject.getType().getName(), fieldNode.getRow(), fieldNode.getColumn()); result = JSClass.invalid_TYPE; }
    return result;
  }

  boolean isLeftHandSide() { return true; }
  /**
   * A field that does not resolve counts as not final.
   */
  boolean isFinal() {
    JSField f = baseObject.getField(getText());
    if (f != null)
      return (f.getModifiers() & Modifier.FINAL) != 0;
    else
      return false;
  }
}
