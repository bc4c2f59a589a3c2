/*
 * Parse tree node wrapping a single top-level type declaration.
 */
package sqlj.javac;

/**
 * A top-level type: its only child is the class, interface or #sql declaration.
 */
public class ASTTypeDeclaration extends SimpleNode {

  ASTTypeDeclaration(int id) {
    super(id);
  }
}
