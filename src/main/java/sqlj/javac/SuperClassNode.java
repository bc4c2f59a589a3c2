/*
 * Expression node for the calling class's superclass; its type is cached, falling back to
 * invalid_TYPE when none exists.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class SuperClassNode extends SimpleNameNode
{
	private JSClass type;

	SuperClassNode(
		JavaParserImpl p,
		Token t)
	{
		super(p, t);
	}

    JSClass getType()
	{
	if (type == null) type = getCaller().getSuperclass();
	if (type       == null) type = JSClass.invalid_TYPE;
	return type;
	}
}
