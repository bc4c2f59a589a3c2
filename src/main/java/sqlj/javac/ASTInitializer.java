/*
 * Initializer block node whose scope counts as static only after setStatic has been called.
 */
package sqlj.javac;

public class ASTInitializer extends SimpleNode {

  public ASTInitializer(int id) {
    super(id);
  }

  public ASTInitializer(JavaParserImpl p, int id) {
    super(p, id);
  }

  void setStatic() { isStatic = true; }

  boolean isStatic = false;


  public boolean isStaticScope()
  { return isStatic;
  }

}
