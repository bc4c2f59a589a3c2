package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * CGString represents a String literal in a Java/SQLJ program.
 */
public class CGString extends CGLiteral {
  /**
   * the contents of the String literal (null = NULL)
   */
  private String m_origString;

  /**
   * Constructs a CGString object that represents the String literal s;
   * if s is null, this String literal is NULL.
   */
  public CGString(String s) {
    super();
    // m_string holds the source form produced by stringify. m_origString keeps the raw value,
    // which is null for NULL.
    m_string = CGExpr.stringify(s);
    m_origString = s;
    m_type = JSClass.String_TYPE;
  }
  
  public String getOriginalString() {
    return m_origString;
  }
}
