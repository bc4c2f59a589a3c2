package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * CGIdentifier represents an identifier expression, which is always
 * constant.
 */
public class CGIdentifier extends CGExpr {


  /**
   * Creates a new CGIdentifier
   *
   * @param s          the string representing the identifier
   * @param t          the type of the identifier
   */
  public CGIdentifier(String s, JSClass t) {
    m_string = s;
    m_type = t;
  } // CGIdentifier

  /**
   * Is the expression represented by this object a constant ?
   */ 
  public boolean isConstant() {
    // Constant whatever the string holds, including generated calls such as the default context
    // lookup.
    return true;
  } // isConstant

} // class CGIdentifier
