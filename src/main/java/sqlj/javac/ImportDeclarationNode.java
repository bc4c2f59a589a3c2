package sqlj.javac;

// ImportDeclarationNode is a simple container structure to hold information
// on import declarations.
class ImportDeclarationNode {
  String name;
  /**
   * Returned by isImplicit, and set from the constructor flag.
   */
  boolean dotStar;

  private int row;
  private int col;

  ImportDeclarationNode(NameNode n, boolean b) {
    name = n.getQualifiedText();
    row = n.getRow();
    col = n.getColumn();
    dotStar = b;
  }
  boolean isImplicit() { return dotStar; }
  String getText() { return name; }
  int getRow() { return row; }
  int getColumn() { return col; }
}
