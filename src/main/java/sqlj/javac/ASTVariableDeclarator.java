/*
 * Variable declarator node that holds its initializer expression, which is null until one is set,
 * and its count of array dimensions.
 */
package sqlj.javac;

public class ASTVariableDeclarator extends SimpleNode {

  ExpressionNode initializer;
  int dimension;

  public ASTVariableDeclarator(int id) {
    super(id);
  }

  public ASTVariableDeclarator(JavaParserImpl p, int id) {
    super(p, id);
  }

  ExpressionNode getInitializer() 
  { return initializer; 
  }

  int getDimension()
  { return dimension;
  }

  void setDimension(int dim)
  { dimension = dim;
  }
    
}
