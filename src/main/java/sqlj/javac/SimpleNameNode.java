/*
 * Resolves a one-identifier name through the enclosing Java scope and the class resolver, keeping
 * the token's name, written text and position.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
 * A single identifier: a variable of an enclosing scope, a field of the enclosing classes, or
 * (as a prefix) a type or package.
 */
public class SimpleNameNode extends NameNode
{
  private String name;
  private String text;
  private int row;
  private int col;

  SimpleNameNode(JavaParserImpl p, Token t) {
    super(p);
    name = t.image;
    text = t.getText();
    row = t.beginLine;
    col = t.beginColumn;
  }

  String getText() { return name; }

  public void getTextTo(StringBuffer b) { b.append(text); }

  public int getRow() { return row; }

  public int getColumn() { return col; }

  /**
   * A simple name has no sub-expressions to pass the scope to.
   */
  void scopeChanged() { }

  boolean isLeftHandSide() { return !isTypeName(); }

  /** A method named alone belongs to the enclosing class. */
  JSClass getBaseType() { return getCaller(); }

  JSClass getType(boolean forPrefix) {
    Node scope = getJavaScope();
    // The token position goes through filePosition before the scope lookup.
    int[] at = filePosition(row, col);
    // The lookup tries a variable first, then a class by that name, then a package when the name
    // is used as a prefix. Otherwise it reports error 53 and returns invalid_TYPE.
    JSClass result = scope.lookupVarDecl(name, at[0], at[1], this);
    if (result != null)
      return result;
    try {
      result = getClassResolver().getClass(name);
      setTypeName();
      return result;
    } catch (ClassNotFoundException e) {
    }
    if (forPrefix) {
      setPackageName();
      return null;
    }
    Error(53, name);
    return JSClass.invalid_TYPE;
  }
}
