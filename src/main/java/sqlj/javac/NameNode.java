/*
 * Resolves a dotted name once and caches whether it is a type, a package, or a variable or field,
 * along with its type. Resolution walks the chain from the left through getBaseObject, and each
 * prefix decides how the next part is looked up. The single-identifier case is left to subclasses
 * through getType(boolean).
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
 * A name in an expression: a variable, a field, a type or a package. A name that is the prefix
 * of a longer name may also be a type or a package; it is resolved in that order.
 */
public abstract class NameNode extends ExpressionNode
{
  NameNode(JavaParserImpl p) { super(p); }

  /** The last identifier of the name. */
  abstract String getText();

  abstract JSClass getType(boolean forPrefix);

  private boolean m_prefix;
  private boolean m_resolved;
  private boolean m_typeName;
  private boolean m_packageName;
  private JSClass m_type;

  /** This name is followed by ".identifier". */
  void markPrefix() { m_prefix = true; }

  void setTypeName() { m_typeName = true; }

  void setPackageName() { m_packageName = true; }

  /**
   * Resolved once: a name whose prefix is a package is looked up as a type, or is itself a
   * package when it is a prefix too.
   */
  JSClass getType() {
    if (!m_resolved) {
      // Set before the lookup, so the lookup runs at most once; later calls return the stored
      // type, which stays null for a package.
      m_resolved = true;
      ExpressionNode base = getBaseObject();
      // For java.util.Vector, "java" is found neither as a variable nor as a class, so as a prefix
      // it becomes a package. "java.util" then fails as a class and is a package too. Finally
      // "java.util.Vector" loads as a type.
      if (base instanceof NameNode && ((NameNode) base).isPackageName()) {
        try {
          m_type = getClassResolver().getClass(getQualifiedText());
          m_typeName = true;
        } catch (ClassNotFoundException e) {
          if (m_prefix)
            m_packageName = true;
          else {
            Error(53, getQualifiedText());
            m_type = JSClass.invalid_TYPE;
          }
        }
      }
      else
        m_type = getType(m_prefix);
    }
    return m_type;
  }

  boolean isPackageName() { getType(); return m_packageName; }

  boolean isTypeName() { getType(); return m_typeName; }

  /** The name's prefix names a type, as in Type.member. */
  boolean isPrefixTypeName() {
    ExpressionNode base = getBaseObject();
    return base instanceof NameNode && ((NameNode) base).isTypeName();
  }

  boolean isStaticScope() {
    Node s = getJavaScope();
    return s != null && s.isStaticScope();
  }

  NameNode getNameNode() { return this; }

  /** The value of a static field named through its class or object, as a with-value is. */
  public Object getValue() throws IllegalAccessException {
    ExpressionNode base = getBaseObject();
    sqlj.framework.JSField f = (base == null) ? null : base.getField(getText());
    // With no base, or no field of that name on it, the inherited value is used.
    if (f == null)
      return super.getValue();
    return f.get();
  }

  String getSimpleName() { return getText(); }

  /** The dotted name without white space or comments. */
  String getQualifiedText() {
    ExpressionNode base = getBaseObject();
    if (base instanceof NameNode)
      return ((NameNode) base).getQualifiedText() + "." + getText();
    return getText();
  }
}
