/*
 * Node for a declared variable name that counts the bracket pairs after the name; it keeps only
 * the count, not the bracket tokens.
 */
package sqlj.javac;

public class ASTVariableDeclaratorId extends SimpleNode {

  private int dimension;


  ASTVariableDeclaratorId(int id) {
    super(id);
  }

  void addDimension(Token lbracket, Token rbracket)
  { dimension++;
  }

  int getDimension()
  { return dimension;
  }
  
  public String toString()
  { return super.toString()+" : "+getName();
  }
  
}
