/*
 * Expression node whose type is the calling class itself, cached, or invalid_TYPE when unknown; it
 * never counts as an assignable left-hand side.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class ThisClassNode extends SimpleNameNode {
    private JSClass type;

    ThisClassNode (JavaParserImpl p, Token t) {
		super (p, t);
    }

    JSClass getType () {
		if(type == null)
		 type = getCaller();
		 if(type == null)
		   type = JSClass.invalid_TYPE;
		return type;
    }

    boolean isLeftHandSide () {
		return (false);
    }
}
