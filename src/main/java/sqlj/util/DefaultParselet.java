/*
 * Base parselet whose scope queries walk up the chain of enclosing scopes. The enclosing class,
 * the defining unit and the class resolver are each asked of the scope, so the answer comes from
 * the first scope up the chain that answers them itself. Without a scope, all three give null.
 */
package sqlj.util;

import java.io.IOException;

/**
 * A parselet that keeps its scope and information, and asks its scope for the enclosing class,
 * the defining unit and the class resolver. It describes nothing and generates nothing.
 */
public class DefaultParselet implements Parselet {
  private Parselet m_scope;
  private Object m_info;

  public DefaultParselet() {
  }

  public void setScope(Parselet s) { m_scope = s; }

  public Parselet getScope() { return m_scope; }

  /**
   * A parselet with no scope ends the chain, and every lookup below it then returns null.
   */
  public Parselet getEnclosingClass() {
    return m_scope == null ? null : m_scope.getEnclosingClass();
  }

  public Parselet getDefiningUnit() {
    return m_scope == null ? null : m_scope.getDefiningUnit();
  }

  public void setInfo(Object i) { m_info = i; }

  public Object getInfo() { return m_info; }

  public TypeDescriptor getDescriptor() { return null; }

  public ClassNameResolver getClassResolver() {
    return m_scope == null ? null : m_scope.getClassResolver();
  }

  public boolean generate(OutputContext c) throws IOException { return true; }
}
