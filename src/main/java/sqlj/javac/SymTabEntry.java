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
		 {
			 // an array type is named with a leading "[" for each dimension, of the type
			 // ("int[] a") and of the variable ("int a[]")
			 String name = ((ASTType) typ).getTypeName();
			 for (int i = ((ASTVariableDeclaratorId) var).getDimension(); i > 0; i--)
				 name = "[" + name;
			 mField= new JavaField (var, var.getName(), declaringClass, name, mod, m_value);
		 }
		 return mField;
	 }

	 Object getValue()
	 {
		return m_value;
	 }
}
