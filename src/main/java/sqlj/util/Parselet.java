package sqlj.util;

import java.io.IOException;

/**
 * A piece of a parsed unit: Java text, a declaration, an expression or a #sql clause. Each one
 * knows its enclosing scope and generates its own output.
 */
public interface Parselet {
  /** Set the enclosing scope for this Parselet. */
  public void setScope(Parselet s);

  /** Get the enclosing scope for this parselet. */
  public Parselet getScope();

  /** Get the innermost enclosing class scope. */
  public Parselet getEnclosingClass();

  /** Get the innermost enclosing unit scope. */
  public Parselet getDefiningUnit();

  /** Set User-defined Parselet information. */
  public void setInfo(Object i);

  /** Get User-defined Parselet information. */
  public Object getInfo();

  /** Get the TypeDescriptor for this Parselet. */
  public TypeDescriptor getDescriptor();

  /** Retrieve a ClassNameResolver. */
  public ClassNameResolver getClassResolver();

  /** Generate the text associated to this Parselet. */
  public boolean generate(OutputContext c) throws IOException;
}
