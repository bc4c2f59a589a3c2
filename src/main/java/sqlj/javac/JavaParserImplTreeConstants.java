/*
 * Gives node ids as constants and, in jjtNodeName, each node's name at the index equal to its id.
 */
package sqlj.javac;

/**
 * Ids of the parse tree nodes; the default constructor, formal parameter and type nodes are also
 * made by number outside the parser.
 */
public interface JavaParserImplTreeConstants
{
  public int JJTCOMPILATIONUNIT = 0;
  public int JJTTYPEDECLARATION = 5;
  public int JJTCLASSDECLARATION = 6;
  public int JJTINTERFACEDECLARATION = 9;
  public int JJTVARIABLEDECLARATOR = 13;
  public int JJTVARIABLEDECLARATORID = 14;
  public int JJTMETHODDECLARATION = 15;
  public int JJTFORMALPARAMETERS = 16;
  public int JJTCONSTRUCTORDECLARATION = 18;
  public int JJTINITIALIZER = 19;
  public int JJTTYPE = 20;
  public int JJTBLOCK = 21;
  public int JJTSQLJTYPE = 22;

  /**
   * Index and id must agree: jjtNodeName[20] is "Type" for JJTTYPE = 20, and index 5 is
   * "TypeDeclaration". A new id needs its name placed at that index.
   */
  public String[] jjtNodeName = {
    "CompilationUnit", "", "", "", "", "TypeDeclaration", "ClassDeclaration", "", "",
    "InterfaceDeclaration", "", "", "", "VariableDeclarator", "VariableDeclaratorId",
    "MethodDeclaration", "FormalParameters", "", "ConstructorDeclaration", "Initializer",
    "Type", "Block", "SqljType",
  };
}
