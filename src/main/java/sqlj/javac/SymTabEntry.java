package sqlj.javac;

import sqlj.framework.JSField;

/**
 * Either a variable entry (var, type and optional initializer) or a type entry with no var. isType
 * tells them apart.
 */
class SymTabEntry {
	 Node				 var;
	 Node	typ;
	 int				  mod;
	 boolean isType;
	  private JSField mField;
	  private ExpressionNode m_value;

	 SymTabEntry (Node v, Node t, int m) {
		  var = v;
		  typ = t;
		  mod = m;
		  isType = false;
	 }

	 SymTabEntry (Node t, int m) {
		  typ = t;
		  mod = m;
		  isType = true;
	 }

	 SymTabEntry( Node v, Node t, int m, ExpressionNode init )
	 {
		this( v, t, m );
		m_value = init;
	 }


	 /**
	  * Type entries have no field. A variable's field is built once, so declaringClass only
	  * matters on the first call.
	  */
	 protected JSField getJSField(JavaClass declaringClass) {
		 if (isType)
			 return null;
		 if (mField == null)
			 // What if this was an array type?
			 mField= new JavaField (var, var.getName(), declaringClass, typ.getName(), mod, m_value);
		 return mField;
	 }

	 Object getValue()
	 {
		return m_value;
	 }
}
