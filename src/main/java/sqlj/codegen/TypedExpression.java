/*
 * Wraps a parselet of the source being translated as a code generator Expression. Its type is
 * looked up once, at construction, from the class the wrapped parselet reports, and stream prints
 * the parselet's text in line.
 */
package sqlj.codegen;

import java.io.PrintWriter;

import oracle.sqlj.codegen.engine.CGParselet;

import sqlj.codegen.engine.Expression;
import sqlj.codegen.engine.Type;
import sqlj.util.Parselet;

/**
 * An expression of the translated source, written as the code its parselet generates, with the
 * type of its descriptor.
 */
public class TypedExpression
  implements Expression
{
  private CGParselet m_expr;
  private Type m_type;

  public TypedExpression(Parselet parselet, JSClassType.Factory typeFactory)
    throws ClassNotFoundException
  {
    m_expr = new CGParselet(parselet);
    // A failed lookup surfaces as the declared ClassNotFoundException, so no TypedExpression is
    // made without a type.
    m_type = typeFactory.getType(m_expr.getTypeClass());
  }

  public Type getType()
  {
    return m_type;
  }

  public void stream(PrintWriter out)
  {
    out.print(m_expr.toString());
  }
}
