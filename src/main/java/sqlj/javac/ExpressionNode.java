/*
 * Models one Java expression in the parse tree of an embedded Java clause. Each node holds its
 * scope, and subclasses must pass scope changes on to their children. Type checking drives the
 * rest: `getType()` from a subclass feeds the cached descriptor, field and method lookup, and
 * constant folding through `getValue()` and the boxing helpers. Errors are mapped from clause
 * positions to file positions, then sent to the enclosing `Node`'s error log, or to the parser if
 * there is no log.
 */
package sqlj.javac;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

import sqlj.framework.JSClass;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.syntax.JSParser.TextStream;
import sqlj.util.ArrayAccessDescriptor;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.ExpressionMetaData;
import sqlj.util.FieldAccessDescriptor;
import sqlj.util.LValueDescriptor;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;

public abstract class ExpressionNode implements Parselet, ErrorConstants, ExpressionMetaData {

  private JavaParserImpl javaParser;
  /**
   * The text stream is captured here, at construction, so that later errors can be mapped to file
   * positions even when the parser's stream has moved on.
   */
  ExpressionNode(JavaParserImpl p) {
    javaParser = p;
    // Java text of a clause, whose positions are offsets into it
    if (p != null && p.m_ctx != null && p.m_ctx.getCharStream() instanceof TextStream)
      text = (TextStream)p.m_ctx.getCharStream();
  }
  private TextStream text;

  // ==================================================================
  // Context information: error logging and enclosing scope management
  // ==================================================================

  // All nodes in the parse tree retain a reference to their scope or
  // context. Leaf nodes inherit their scope from their parent node.

  public final void setScope(Parselet p) { if (scope != p) { scope = p; scopeChanged(); } }
  public final Parselet getScope() { return scope; }
  private Parselet scope;
  abstract void scopeChanged();

  public ErrorLog getErrorLog() { Node n; return (n = getJavaScope()) != null ? n.getErrorLog() : null; }
  public final Parselet getEnclosingClass() { return getJavaScope().getEnclosingClass(); }
  public final Parselet getDefiningUnit() { return getJavaScope().getDefiningUnit(); }

  /**
   * The first `Node` found up the scope chain is cached. The chain must reach a `Node`; expression
   * and other non-`Node` parselets are skipped over.
   */
  protected final Node getJavaScope() {
    if (javaScope == null) {
      Parselet p; // walk up the enclosing scopes until a Node is found
      for (p = this; !((p = p.getScope()) instanceof Node); );
      javaScope = (Node)p;
    }
    return javaScope;
  }
  private Node javaScope;

  // User-defined Parselet information

  public final void setInfo(Object x) { info = x; }
  public final Object getInfo() { return info; }
  private Object info;

  // ===================
  // SEMANTIC INFO, etc.
  // ===================

  public final TypeDescriptor getDescriptor() {
    if (desc == null) {

      JSClass type = null;
      if (!isInvalidType(type = getType())) { // semantic extraction
	// use getNameNode(), getBaseObject() and getArrayIndex() for object access.
	NameNode name = getNameNode();
	ExpressionNode base = getBaseObject();
	// This creates more precise Lvalues for FieldAccess and ArrayAccess
	if (name == null) {
	  if (base == null)
	    desc = new ExpressionDescriptor(this, type);
	  else
	    desc = new ArrayAccessDescriptor(this, type, base, getArrayIndex());
	} else {
	  if (base == null)
	    desc = new LValueDescriptor(this, type, name.getText());
	  else
	    desc = new FieldAccessDescriptor(this, type, name.getText(), base);
	}
      }
      else
	desc = new ErrorDescriptor(this);
    }
    return desc;
  }
  private TypeDescriptor desc;

  abstract JSClass getType();

  NameNode getNameNode() { return null; }
  ExpressionNode getBaseObject() { return null; }
  ExpressionNode getArrayIndex() { return null; }

  public final ClassNameResolver getClassResolver() { return getJavaScope().getClassResolver(); }

  public abstract int getRow();
  public abstract int getColumn();

  final void Error(String s) { Error(s, getRow(), getColumn()); }
  final void Error(int i) { Error(JavacErrors.get(i)); }
  /**
   * Row and column are mapped to file coordinates first. If there is neither an error log nor a
   * parser, the message is dropped.
   */
  final void Error(String s, int row, int col) {
    int[] pos = filePosition(row, col);
    row = pos[0]; col = pos[1];
    // See if there's an ErrorLog for us, otherwise send to parser
    ErrorLog el = null;
    if ((el = getErrorLog())!=null)
      el.addEntry(new JSError(s),row,col);
    else if (javaParser != null)
      javaParser.Error(s, row, col);
  }
  /** The line and column in the file of a row and column of this expression's text. */
  final int[] filePosition(int row, int col) {
    // With a text stream, only the row is passed on, and the stream returns both the file line and
    // the file column.
    return (text == null) ? new int[] { row, col } : text.filePosition(row);
  }
  final void Error(int i, int row, int col) { Error(JavacErrors.get(i), row, col); }
  final void Error(int i, String s, int row, int col) { Error(JavacErrors.get(i,s), row, col); }
  final void Error(int i, String s1, String s2, int row, int col) { Error(JavacErrors.get(i,s1,s2), row, col); }
  final void Error(int i, String s) { Error(JavacErrors.get(i,s)); }
  final void Error(int i, String s1, String s2) { Error(JavacErrors.get(i,s1,s2)); }

  private static final boolean debug = false;

  public abstract void getTextTo(StringBuffer b);
  public Object getValue() throws IllegalAccessException { throw new IllegalAccessException("ExpressionNode.getValue()"); }
  /**
   * The expression text is built in full into a buffer and then written through a `LinefeedFilter`
   * wrapped around the context's writer. It always returns true.
   */
  public final boolean generate(OutputContext c) throws IOException {
    StringBuffer b = new StringBuffer();
    Writer w = new LinefeedFilter(c.getWriter());
    getTextTo(b);
    w.write(b.toString());
    return true;
  }

  /**
   * Assignable means it can stand on the left-hand side and does not resolve to a final field. By
   * default a node is constant exactly when it is final.
   */
  public final boolean isAssignable() { return isLeftHandSide() && !isFinal(); }
  public boolean isConstant() { return isFinal(); }

  boolean isLeftHandSide() { return false; }
  boolean isFinal() { return false; }

  /**
   * Resolves against this expression's type, as seen from the enclosing class. No match gives
   * null. Several matches are reported as an error and also give null.
   */
  JSField getField(String s) {
    JSField result = null;
    JSField[] field = getType().resolveField(s,getCaller());
    if (field.length == 1)
      result = field[0];
    else if (field.length > 1)
      Error(12);
    return result;
  }
  boolean isTypeName() { return false; }
  /**
   * If this expression's own type is unusable, it returns `invalid_TYPE` without looking further.
   * If the field is missing or ambiguous, it returns null. An instance field reached through a
   * type name is reported, but its type is still returned.
   */
  JSClass lookupField(String s) {
    if (isInvalidType(getType())) return JSClass.invalid_TYPE;
    JSClass result = null;
    JSField field = getField(s);
    if (field != null) {
      result = field.getType();
      if (!Modifier.isStatic(field.getModifiers()) && isTypeName()) {
	String typeName = field.getDeclaringClass().getName();
	Error(65, s, typeName, getRow(), getColumn());
      }
    }
    return result;
  }

  /**
   * Argument lists that already failed are remembered, so calling again with the same list returns
   * `invalid_TYPE` at once instead of reporting again. An invalid base type or argument type also
   * gives `invalid_TYPE` with no new message. Only a method that resolves uniquely with a non-null
   * return type yields a real result. Calling an instance method through a type-name prefix is
   * reported but still returns the return type, and that list is not marked as failed.
   */
  JSClass lookupMethod(ArgumentListNode args) {
    JSClass result = JSClass.invalid_TYPE;
    if (ifError(args))
      return result;
    JSClass baseClass = getBaseType();
    JSClass[] tl = args.getTypeList();
    if (baseClass == JSClass.invalid_TYPE)
      return JSClass.invalid_TYPE;
    NameNode nameNode = getNameNode();
    if (baseClass != null && nameNode != null) {
      String methodName = nameNode.getSimpleName();
      if (methodName != null) {
	for (int i = 0; i < tl.length; i++)
	  if (tl[i] == JSClass.invalid_TYPE)
	    return JSClass.invalid_TYPE;
	JSMethod[] method = baseClass.resolveMethod(methodName,tl, getCaller());
	if (method.length < 1) {
	  Error(new StringBuffer("Method ").append(sigToString(methodName,tl))
		.append(" not found in class ").append(baseClass.getName()).append(".").toString());
	  hasError(args);
	}
	else if (method.length > 1) {
	  Error(new StringBuffer("Method ").append(sigToString(methodName,tl))
		.append(" is ambiguous in class ").append(baseClass.getName()).append(".").toString());
	  hasError(args);
	}
	else if ((result = method[0].getReturnType()) == null) {
	  Error(new StringBuffer("Method ").append(sigToString(methodName,tl))
		.append(" is not accessible in class ").append(baseClass.getName()).append(".").toString());
	  hasError(args);
	}
	else if (!Modifier.isStatic(method[0].getModifiers()) && nameNode.isPrefixTypeName()) {
	  Error(61, sigToString(methodName,tl), getRow(), getColumn());
	}
      } else {
	Error(36, getSimpleName());
	hasError(args);
      }
    } else {
      Error(37);
      hasError(args);
    }
    return result;
  }

  /**
   * Maps an argument-list node to a marker once lookup for it has failed. The table is created
   * lazily.
   */
  private Hashtable  aListNodeErr;

  private boolean ifError(ArgumentListNode args) {
    if ( aListNodeErr == null )
      return false;
    else
      return aListNodeErr.get(args) != null;
  }

  private void hasError(ArgumentListNode args) {
    if ( aListNodeErr == null )
      aListNodeErr = new Hashtable();
    aListNodeErr.put(args, "");
  }

  /**
   * Formats a signature for messages. For name `f` and types A and B it gives `f(A,B)`; with no
   * types it gives `f()`.
   */
  String sigToString(String name, JSClass[] tl) {
    StringBuffer msg = new StringBuffer(name);
    msg.append("(");
    for (int i = 0; i < tl.length-1; i++) {
      msg.append(tl[i].getName());
      msg.append(",");
    }
    if (tl.length > 0)
      msg.append(tl[tl.length-1].getName());
    msg.append(")");
    return msg.toString();
  }
  String getSimpleName() { return getNameNode().getText(); }

  /**
   * The enclosing class is resolved once and passed as the caller to field and method resolution.
   * Outside any class (a declaration at unit level) there is none: public members only.
   */
  final JSClass getCaller() {
    // Only a non-null result is cached. Outside any class the field stays null, and the enclosing
    // class is looked up again on every call.
    Parselet cls = getScope().getEnclosingClass();
    if (caller == null && cls != null) {
      caller = ((ClassDescriptor)cls.getDescriptor()).getReflection();
    }
    return caller;
  }

  /**
   * Null when there is no base object. Method lookup treats null as having no class to search.
   */
  JSClass getBaseType() {
    ExpressionNode base = getBaseObject();
    return (base==null?null:base.getType());
  }

  private JSClass caller;

  final boolean isInvalidType() { return isInvalidType(getType()); }
  final boolean isInvalidType(JSClass type) { return type == null || type == JSClass.invalid_TYPE; }
  final boolean isBooleanType() { return getType() == JSClass.boolean_TYPE; }
  final boolean isIntegralType() { return getType().isIntegralType(); }
  final boolean isFloatingPointType() { return getType().isFloatingPointType(); }
  final boolean isNumericType() { return getType().isNumericType(); }
  final boolean isPrimitiveType() { return isNumericType() || isBooleanType(); }

  protected static boolean isIntegralObjectType(Object o) {
    return (o instanceof Byte ||
	    o instanceof Short ||
	    o instanceof Character ||
	    o instanceof Integer ||
	    o instanceof Long);
  }
  /**
   * A `Character` yields its code value. Any non-integral box is refused with an exception.
   */
  protected static long integralValueOf(Object o) throws IllegalAccessException {
    if (o instanceof Byte)
      return ((Byte)o).byteValue();
    if (o instanceof Short)
      return ((Short)o).shortValue();
    if (o instanceof Character)
      return ((Character)o).charValue();
    if (o instanceof Integer)
      return ((Integer)o).intValue();
    if (o instanceof Long)
      return ((Long)o).longValue();
    throw new IllegalAccessException(new StringBuffer("Not an integral datatype: ").append(o).toString());
  }
  /**
   * The folded value is narrowed to this node's type by a cast. Anything other than long, int,
   * short or char falls through to byte, so for a byte result, 300 becomes 44.
   */
  protected Object packageIntegralObject(long result) {
    if (getType() == JSClass.long_TYPE)
      return new Long(result);
    if (getType() == JSClass.int_TYPE)
      return new Integer((int)result);
    if (getType() == JSClass.short_TYPE)
      return new Short((short)result);
    if (getType() == JSClass.char_TYPE)
      return new Character((char)result);
    return new Byte((byte)result);
  }
  protected static boolean isFloatingObjectType(Object o) {
    return (o instanceof Float ||
	    o instanceof Double);
  }
  /**
   * Integral boxes are also accepted and widened through long, so `Integer` 3 gives 3.0.
   */
  protected static double floatingValueOf(Object o) throws IllegalAccessException {
    if (o instanceof Float)
      return ((Float)o).doubleValue();
    if (o instanceof Double)
      return ((Double)o).doubleValue();
    if (isIntegralObjectType(o)) {
      long l = integralValueOf(o);
      return new Long(l).doubleValue();
    }
    throw new IllegalAccessException(new StringBuffer("Not a floating point datatype: ").append(o).toString());
  }
  /**
   * A float-typed node gets a `Float`; every other type gets a `Double`.
   */
  protected Object packageFloatingObject(double result) {
    if (getType() == JSClass.float_TYPE)
      return new Float((float)result);
    return new Double(result);
  }
  protected static boolean booleanValueOf(Object o) throws IllegalAccessException {
    if (o instanceof Boolean)
      return ((Boolean)o).booleanValue();
    throw new IllegalAccessException(new StringBuffer("Not a boolean datatype: ").append(o).toString());
  }
}
