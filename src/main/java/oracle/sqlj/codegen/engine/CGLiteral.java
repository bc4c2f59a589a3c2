/*
 * Marks every literal expression as constant by making isConstant return true, so subclasses such
 * as CGInteger only need to set their text and type.
 */
package oracle.sqlj.codegen.engine;

/**
 * CGLiteral represents a literal in a Java/SQLJ program, which is always
 * constant.
 */
public abstract class CGLiteral extends CGExpr {

  /**
   * Is the expression represented by this object a constant ?
   */ 
  public boolean isConstant() {
    return true;
  } // isConstant

} // class CGLiteral
