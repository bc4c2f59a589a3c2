/*
 * Builds a constructor whose first statement is a call such as super(...). Parameters added with
 * passOn set appear both in the signature and as arguments of that call, in the same order. The
 * call is written by overriding the prologue, so it always precedes the statements added.
 */
package sqlj.codegen.engine;

import java.io.PrintWriter;

/**
 * A constructor whose body starts by calling through to another constructor, e.g.
 * super(arg, ...). Parameters added with passOn set are handed on to that call.
 */
public class CallthruMethod
  extends BaseMethodDecl
{
  private MethodCall m_callthru;

  public CallthruMethod(String callthru)
  {
    super(true);
    m_callthru = new MethodCall(callthru);
  }

  /**
   * The call made first in the body, to which arguments may be added.
   */
  public MethodCall callthru()
  {
    return m_callthru;
  }

  public void addParameter(Type type, String name, boolean passOn)
  {
    addParameter(type, name);
    // The argument is the parameter's own name, so the call forwards exactly what the constructor
    // received.
    if (passOn)
      m_callthru.addParameter(new ObjectExpression(name));
  }

  protected void streamPrologue(PrintWriter out)
  {
    m_callthru.stream(out);
    out.println(";");
  }
}
