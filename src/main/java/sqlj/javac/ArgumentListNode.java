/*
 * Keeps the argument expressions of a call together with the texts of its parentheses and commas,
 * so the call can be written back, typed, and moved to a new scope.
 */
package sqlj.javac;

import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.util.Parselet;

/**
 * The parenthesised arguments of a method call or class instance creation.
 */
public class ArgumentListNode
{
  private Vector args;
  private String lParenText;
  private Vector commaTexts = new Vector();
  private String rParenText;

  ArgumentListNode(JavaParserImpl p, Token lParen, Vector arguments, Vector commas, Token rParen) {
    args = arguments;
    lParenText = lParen.getText();
    for (int i = 0; i < commas.size(); i++)
      commaTexts.addElement(((Token) commas.elementAt(i)).getText());
    rParenText = rParen.getText();
  }

  JSClass[] getTypeList() {
    JSClass[] types = new JSClass[args.size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = ((ExpressionNode) args.elementAt(i)).getType();
      // An argument of unknown type becomes invalid_TYPE, so the array always has one entry per
      // argument.
      if (types[i] == null)
        types[i] = JSClass.invalid_TYPE;
    }
    return types;
  }

  void getTextTo(StringBuffer b) {
    b.append(lParenText);
    for (int i = 0; i < args.size(); i++) {
      // Comma i-1 goes before argument i: for a, b the text is "(" a "," b ")", and no arguments
      // give just the parentheses.
      if (i > 0)
        b.append(commaTexts.elementAt(i - 1));
      ((ExpressionNode) args.elementAt(i)).getTextTo(b);
    }
    b.append(rParenText);
  }

  void setScope(Parselet p) {
    for (int i = 0; i < args.size(); i++)
      ((ExpressionNode) args.elementAt(i)).setScope(p);
  }
}
