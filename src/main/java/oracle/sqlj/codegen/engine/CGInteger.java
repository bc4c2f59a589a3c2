/*
 * Models an int literal as its decimal text together with the int type, both kept in inherited
 * fields; for example, CGInteger(-5) holds the text "-5".
 */
package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * CGInteger represents an int literal in a Java/SQLJ program.
 */
public class CGInteger extends CGLiteral {

  /**
   * Constructs a CGInteger object that represents the int literal i.
   */
  public CGInteger(int i) {
    super();
    m_string = Integer.toString(i);
    m_type = JSClass.int_TYPE;
  } // CGInteger

  /**
   * Unboxes i, so a null Integer throws NullPointerException before any field is set.
   */
  public CGInteger(Integer i) {
    this(i.intValue());
  } // CGInteger

} // class CGInteger
