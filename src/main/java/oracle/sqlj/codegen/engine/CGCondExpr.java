package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * This class represents a conditional expression
 *
 */
public class CGCondExpr 
   extends CGExpr 
{

   //Members ---------------------------------------------------------------
   protected CGExpr m_check;
   protected String m_error;
   protected CGExpr m_result;

   //Methods ---------------------------------------------------------------
   /**
    *
    * @param checkNullExpr Expression tested against null.
    * @param errorWhenNull Code used when the checked expression is null.
    * @param resultExpr Expression used otherwise.
    * @param type JSClass of type of expression.
    */
   public CGCondExpr (CGExpr checkNullExpr, String errorWhenNull, 
                      CGExpr resultExpr, JSClass type) 
   {
      m_check=checkNullExpr;
      m_error=errorWhenNull;
      m_result=resultExpr;
      m_type=type;
   }

   /**
    * Returns String representation of data represented by this object.
    */
   public String toString () 
   {
      // Renders "((c==null) ? err : res)". m_error is inserted verbatim, so it must already be
      // valid expression text compatible with the result type.
      return m_string==null ? ("((" + m_check.toString() + "==null) ? " + m_error + " : " + m_result.toString() + ")") : m_string;
   }

   /**
    * Returns true if value of this expression is not variable, and can
    * thus be cached.
    */
   public boolean isConstant () 
   {
      // Only the result decides constness. The checked expression and the error text are not
      // considered.
      return m_result.isConstant();
   }

}
