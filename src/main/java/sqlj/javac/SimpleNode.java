/*
 * Gives every parse tree node its children, its position, its name and a scope of its own.
 * jjtAddChild grows the children array on demand. setScope links a node to the chain that
 * getJavaScope walks, skipping links that are not nodes. A variable lookup goes from a node's
 * symtab (filled by addSymTab and insertSymTab) through findEntry, findName and lookupVarDecl, and
 * on a miss climbs to the enclosing node scope. The enclosing class, defining unit and class
 * resolver also come from the scope, so they are null until setScope has been called.
 */
package sqlj.javac;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

/**
 * Base of the parse tree nodes. A node is also a scope: it keeps a symbol table of the variables
 * and types declared in it, and passes what it cannot answer to its enclosing scope.
 */
public class SimpleNode implements Node, JavaParserImplTreeConstants
{
  /**
   * Indexed by child position; slots that jjtAddChild never set stay null.
   */
  protected Node[] children;
  protected int id;
  protected JavaParserImpl parser;

  /**
   * Returned unchanged by both getDescriptor methods of this class, which only read it.
   */
  protected TypeDescriptor desc;
  /** SymTabEntry values: the variables and types declared in this scope. */
  protected Vector symtab = new Vector();

  /** The first token of the construct, for its position. */
  Token firstToken;

  private String name;
  /**
   * The enclosing Parselet; it is null at the root, where every lookup passed through it gives
   * null.
   */
  private Parselet scope;
  private Object info;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(JavaParserImpl p, int i) {
    this(i);
    parser = p;
  }

  /**
   * When i is past the end, the array grows to exactly i + 1 slots and the old children are copied
   * in. Adding at index 3 to a two-slot array gives four slots, with slot 2 left null. A smaller i
   * overwrites the child already there.
   */
  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  public int jjtGetNumChildren() {
    // Counts array slots, so gaps left by out-of-order adds are counted too.
    return (children == null) ? 0 : children.length;
  }

  public String toString() {
    // id indexes jjtNodeName, so it must be a valid node kind.
    return jjtNodeName[id];
  }

  public void setName(String n) {
    name = n;
  }

  public String getName() {
    return name;
  }

  public int setName(String n, ErrorLog log) {
    // The log is not used, and the result is always 0.
    setName(n);
    return 0;
  }

  public int getBeginLine() {
    // 0 when no first token was recorded; getBeginColumn does the same.
    return firstToken == null ? 0 : firstToken.beginLine;
  }

  public int getBeginColumn() {
    return firstToken == null ? 0 : firstToken.beginColumn;
  }

  /**
   * The nearest enclosing scope that is a parse tree node, or null.
   */
  Node getJavaScope() {
    Parselet p = this;
    // The loop moves up at least one link before testing, so a node never returns itself. The
    // empty body skips Parselets that are not nodes: for node, then a non-node Parselet, then a
    // node, the last one is returned.
    while ((p = p.getScope()) != null && !(p instanceof Node))
      ;
    return (Node) p;
  }

  public ErrorLog getErrorLog() {
    Node s = getJavaScope();
    // The nearest node scope is asked, and it recurses up the chain. Only the outermost node falls
    // back to the parser's logger, and with no parser the result is null.
    if (s != null)
      return s.getErrorLog();
    return parser == null ? null : parser.getErrorLogger();
  }

  public boolean isStaticScope() {
    Node s = getJavaScope();
    // Without an enclosing node scope the answer is false; otherwise the nearest node scope
    // decides.
    return s != null && s.isStaticScope();
  }

  /**
   * Enters the parameters into this scope.
   */
  void addSymTab(ASTFormalParameters p) {
    // Copies the parameter entries in order into this scope's table, so findEntry sees them like
    // local declarations; p's own table is left as it is.
    for (Enumeration e = p.symtab.elements(); e.hasMoreElements(); )
      symtab.addElement(e.nextElement());
  }

  /**
   * Enters a type declared in this scope.
   */
  int insertSymTab(Node typ, int mod) {
    // Appends without checking for an existing entry; the result is always 0.
    symtab.addElement(new SymTabEntry(typ, mod));
    return 0;
  }

  private SymTabEntry findEntry(String name) {
    // A linear scan in insertion order. Type entries are skipped, and when two entries share a
    // name the first one wins.
    for (Enumeration e = symtab.elements(); e.hasMoreElements(); ) {
      SymTabEntry se = (SymTabEntry) e.nextElement();
      if (!se.isType && name.equals(se.var.getName()))
        return se;
    }
    return null;
  }

  /**
   * The type node of a variable declared in this scope, or null. dimOut[0] gets the array
   * dimensions written after the variable's name.
   */
  Node findName(String name, int line, int column, int[] dimOut) {
    SymTabEntry se = findEntry(name);
    if (se == null)
      return null;
    // Only a declarator id carries dimensions after the name; any other declaration gives 0.
    dimOut[0] = (se.var instanceof ASTVariableDeclaratorId)
                ? ((ASTVariableDeclaratorId) se.var).getDimension() : 0;
    return se.typ;
  }

  int getModifiers(String name, int line, int column) {
    SymTabEntry se = findEntry(name);
    return se == null ? 0 : se.mod;
  }

  /**
   * A variable of a block or method is known from its declaration on (a class's fields are known
   * in all of it: SimpleTypeNode looks them up on its own).
   */
  public JSClass lookupVarDecl(String name, int line, int column, NameNode caller) {
    int[] dim = new int[1];
    // A miss here leaves t null, and the search goes straight to the enclosing scope.
    Node t = findName(name, line, column, dim);
    Token at = (t == null) ? null : ((SimpleNode) findEntry(name).var).firstToken;
    if (at != null && (at.beginLine > line || at.beginLine == line && at.beginColumn > column))
      t = null;
    if (t != null) {
      // The dimensions written after the variable's name are passed to the type node as extra
      // dimensions.
      TypeDescriptor d = t.getDescriptor(dim[0]);
      // A type that does not describe a class gives invalid_TYPE rather than null, so a variable
      // that was found never looks undeclared.
      return (d instanceof ClassDescriptor) ? ((ClassDescriptor) d).getReflection()
                                            : JSClass.invalid_TYPE;
    }
    Node s = getJavaScope();
    // null once no node scope is left.
    return s == null ? null : s.lookupVarDecl(name, line, column, caller);
  }

  public TypeDescriptor getDescriptor() {
    return desc;
  }

  public TypeDescriptor getDescriptor(int moreDims) {
    // The extra dimensions are ignored here, and desc is returned as it is.
    return getDescriptor();
  }

  // Parselet methods: what a node does not know comes from its scope.

  public void setScope(Parselet p) {
    scope = p;
  }

  public Parselet getScope() {
    return scope;
  }

  public Parselet getEnclosingClass() {
    // Answered only through the scope chain, like getDefiningUnit and getClassResolver; without a
    // scope the result is null.
    return scope == null ? null : scope.getEnclosingClass();
  }

  public Parselet getDefiningUnit() {
    return scope == null ? null : scope.getDefiningUnit();
  }

  public void setInfo(Object i) {
    info = i;
  }

  public Object getInfo() {
    return info;
  }

  public ClassNameResolver getClassResolver() {
    return scope == null ? null : scope.getClassResolver();
  }

  /**
   * The Java text is copied out by the token manager, so a node has nothing of its own to write.
   */
  public boolean generate(OutputContext ctx) throws IOException {
    // Returns true without writing anything to ctx.
    return true;
  }
}
