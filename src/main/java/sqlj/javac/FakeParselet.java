package sqlj.javac;

import java.io.IOException;

import sqlj.framework.JSClass;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

// A parselet used to indicate to the parselet that we want to type check an expression in different context.

public class FakeParselet implements Parselet {

  /**
   * Scope for type-checking an expression in another context. It is its own defining unit, has no
   * enclosing class, and always describes invalid_TYPE. getClassResolver delegates to scope, so
   * setScope must come first.
   */
  Parselet scope;

  /** Set the enclosing scope for this Parselet. */
  public void setScope(Parselet s) { scope = s; }

  /** Get the enclosing scope for this parselet. */
  public Parselet getScope() { return scope; }

  /** Get the innermost enclosing class scope. */
  public Parselet getEnclosingClass() { return null; }

  /** Get the innermost enclosing unit scope. */
  public Parselet getDefiningUnit() { return this; }

  /** Set User-defined Parselet information. */
  public void setInfo(Object i) { info = i; }

  /** Get User-defined Parselet information. */
  public Object getInfo() { return info; }
  Object info;

  /** Get the TypeDescriptor for this Parselet. */
  public TypeDescriptor getDescriptor() { return new ClassDescriptor(JSClass.invalid_TYPE); }

  /** Retrieve a ClassNameResolver. */
  public ClassNameResolver getClassResolver() { return scope.getClassResolver(); }

  /** Generate the text associated to this Parselet. */
  public boolean generate(OutputContext c) throws IOException { return true; }
}
