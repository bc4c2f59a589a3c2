package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * This class represents a type cast
 *
 */
public class CGCast 
   extends CGExpr 
{

   //Members ---------------------------------------------------------------
   protected String m_access;
   protected CGExpr m_expr;

   //Methods ---------------------------------------------------------------
   /**
    * Convenience constructor.
    *
    * @param expr Any type, except void.
    * @param type JSClass of type of expression.
    */
   public CGCast (CGExpr expr, JSClass type) 
   {
      // The expression's type is the cast target, so getType() yields the type written inside the
      // parentheses.
      m_type=type;
      m_expr=expr;
   }

   /**
    * Returns String representation of data represented by this object.
    */
   public String toString () 
   {
      // An explicit m_string overrides the generated text. Otherwise the result is fully
      // parenthesized, e.g. "((int)x)", so it can be used as an operand.
      return m_string==null ? ("((" + getType() + ")" + m_expr.toString() + ")") : m_string;
   }

   /**
    * Returns true if value of this expression is not variable, and can
    * thus be cached.
    */
   public boolean isConstant () 
   {
      // A cast is constant exactly when its operand is.
      return m_expr.isConstant();
   }

}
