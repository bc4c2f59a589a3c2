/*
 * Collects a parameter list node by node. Each parameter goes into the inherited symbol table, and
 * its type name goes into a list that getFormalParameters returns in declaration order.
 */
package sqlj.javac;

import java.util.Vector;

/**
 * The parameters of a method or constructor: their type names, and a symbol table that the
 * method's scope takes over.
 */
public class ASTFormalParameters extends SimpleNode {

  private Vector types = new Vector();

  ASTFormalParameters(int id) {
    super(id);
  }

  void addParameter(ASTVariableDeclaratorId id, ASTType type, int mods) {
    symtab.addElement(new SymTabEntry(id, type, mods));
    StringBuffer name = new StringBuffer(type.getName());
    // Dimensions from the type and from the identifier add up, so int[] a[] gives "int[][]".
    for (int i = type.getDimension() + id.getDimension(); i > 0; i--)
      name.append("[]");
    types.addElement(name.toString());
  }

  String[] getFormalParameters() {
    String[] result = new String[types.size()];
    types.copyInto(result);
    return result;
  }
}
