/*
 * Bind expression wrapping a parsed Java expression together with a modality code, optional
 * meta-SQL text and a dynamic flag; scope changes are pushed into the wrapped expression.
 */
package sqlj.syntax;

import sqlj.javac.ExpressionNode;
import sqlj.util.Parselet;

public class DirectBindExpr extends BindExpr
{
  private String m_metaSQL;
  private Parselet expr, scope;
  private int m_modality;
  private boolean m_isDynamic;

  DirectBindExpr(Parselet expr, int modality, String metaSQL, boolean isDynamic)
  {
    this.expr = expr;
    this.m_modality = modality;
    this.m_metaSQL = metaSQL;
    this.m_isDynamic = isDynamic;
  }

  DirectBindExpr(Parselet expr, int modality)
  {
    this(expr, modality, null, false);
  }

  DirectBindExpr(Parselet expr)
  {
    this(expr, 0, null, false);
  }

  public String getMetaSQL()
  {
    return(m_metaSQL);
  }

  public boolean isDynamic()
  {
    return(m_isDynamic);
  }

  boolean isVirtual()
  {
    return false;
  }

  /**
   * Only codes 0, 1, 2 and 4 are stored; any other code, such as 3, leaves the current modality
   * unchanged.
   */
  public void setModality(int modality)
  {
    switch(modality) {
      case 0:
      case 1:
      case 2:
      case 4:
        m_modality = modality;
        return;
      default:
        // unknown modality: leave unchanged
        return;
    }
  }

  public int getModality()
  {
    return(m_modality);
  }

  /**
   * Both setters go through the private setParselet, so the expression always receives the stored
   * scope; this one keeps the current scope, and setScope keeps the current expression.
   */
  void setParselet(Parselet expr)
  {
    setParselet(expr, scope);
  }

  void setScope(Parselet s)
  {
    setParselet(expr, s);
  }

  private void setParselet(Parselet p, Parselet s)
  {
    expr = p;
    scope = s;
    if(p != null)
      p.setScope(s);
  }

  public Parselet getParselet()
  {
    return(expr);
  }

  /**
   * Requires the wrapped expression to be an ExpressionNode; any other Parselet causes a
   * ClassCastException here.
   */
  void getTextTo(StringBuffer b)
  {
    ((ExpressionNode) expr).getTextTo(b);
  }
}
