package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * This class is used to represent an instance field declaration
 * of an existing type
 */
public class CGField extends CGExpr {

  /** 
   * The (optional) initial value of the field.
   */ 
  private CGExpr m_value;


  /**
   * Creates a new CGField.
   *
   * @param name       the name of the field
   * @param t          the type of the field
   * @param value      the initial value of the field, or null
   */
  public CGField(String name, JSClass t, CGExpr value) {
    // The name is kept as the expression string, so declareTemp() also changes what getName()
    // returns.
    m_string = name;
    m_type = t;
    m_value = value;
  } // CGField

  /**
   * Get the field name
   */
  public String getName() {
    return m_string;
  } // getName

  /**
   * Return the associated initial value
   */
  public CGExpr getValue() {
    return m_value;
  } // getValue

  /**
   * Is the expression represented by this object a constant ?
   */ 
  public boolean isConstant() {
    // A field without an initial value counts as constant; otherwise it is constant only if its
    // value is.
    return (m_value == null) ? true : m_value.isConstant();
  } // isConstant

} // CGField
