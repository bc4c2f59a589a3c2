package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * This class represents a dot-access of an expression
 *
 */
public class CGDottedAccess 
   extends CGExpr 
{

   //Members ---------------------------------------------------------------
   protected String m_access;
   protected CGExpr m_expr;

   //Methods ---------------------------------------------------------------
   /**
    *
    * @param expr Any type, except void.
    * @param access Member accessed after the dot.
    * @param type JSClass of type of expression.
    */
   public CGDottedAccess (CGExpr expr, String access, JSClass type) 
   {
      m_type=type;
      m_access=access;
      m_expr=expr;
   }

   /**
    * Returns String representation of data represented by this object.
    */
   public String toString () 
   {
      // E.g. expression "a" with access "b" gives "a.b". No parentheses are added, so the target
      // must render its own grouping.
      return m_string==null ? (m_expr.toString() + "." + m_access) : m_string;
   }

   /**
    * Returns true if value of this expression is not variable, and can
    * thus be cached.
    */
   public boolean isConstant () 
   {
      // Constness follows the target expression.
      return m_expr.isConstant();
   }

}
