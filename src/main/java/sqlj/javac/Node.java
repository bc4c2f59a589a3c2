/*
 * Declares a parse tree node that is also a parselet. It offers child access by index, naming with
 * error logging, its source position, type descriptors, and variable lookup as seen from the
 * node's scope.
 */
package sqlj.javac;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * A node of the parse tree: a scope (unit, class, method, block) or a declaration in one.
 */
public interface Node extends Parselet
{
  public void jjtAddChild(Node n, int i);

  public Node jjtGetChild(int i);

  public int jjtGetNumChildren();

  public ErrorLog getErrorLog();

  public String getName();

  /** Returns the number of errors logged. */
  public int setName(String name, ErrorLog log);

  public int getBeginLine();

  public int getBeginColumn();

  /** The descriptor of this node's type with moreDims array dimensions added. */
  public TypeDescriptor getDescriptor(int moreDims);

  /** The type of the variable name as seen from this scope, or null. */
  public JSClass lookupVarDecl(String name, int line, int column, NameNode caller);

  /**
   * NameNode asks its enclosing scope this to tell a static context from an instance one.
   */
  public boolean isStaticScope();
}
