/*
 * Writes the Java source of an iterator class. generate builds a ClassDecl with a superclass
 * chosen by scrollability and an interface chosen by named or positional access. It adds a public
 * constructor that takes the runtime result set and calls super, an optional static type map, and
 * one public accessor per column that reads from getRTResultSet(). The class is streamed to out
 * only at the end, so a column without a type stops generation with a CodegenException before
 * anything is written.
 */
package sqlj.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import oracle.sqlj.codegen.engine.CGColumn;
import oracle.sqlj.codegen.engine.CGIterElem;

import sqlj.codegen.engine.BaseMethodDecl;
import sqlj.codegen.engine.CallthruMethod;
import sqlj.codegen.engine.ClassDecl;
import sqlj.codegen.engine.CodegenException;
import sqlj.codegen.engine.FieldDecl;
import sqlj.codegen.engine.Initializer;
import sqlj.codegen.engine.Modifiers;
import sqlj.codegen.engine.ObjectExpression;
import sqlj.codegen.engine.ObjectStatement;
import sqlj.codegen.engine.Type;
import sqlj.framework.JSClass;
import sqlj.mesg.CodegenErrors;
import sqlj.mesg.JavaVersion;
import sqlj.syntax.CursorElem;

/*
 * CodeGenerator for the iterator class of an iterator declaration. The class reads its columns
 * from the runtime result set it is constructed with.
 */

public class CursorCodegen
  extends BaseCodegen
{
  private final static String RESULT_SET = "resultSet";
  /**
   * The text of the expression every generated accessor reads from.
   */
  private final static String RT_RESULT_SET = "getRTResultSet()";
  /**
   * The name of the generated static field that getTypeMap returns.
   */
  private final static String STATIC_TYPE_MAP = "m_typeMap";
  private final static Type RTResultSet_TYPE =
    new Type("sqlj.runtime.profile.RTResultSet");

  private CursorElem m_celem;

  private JSClassType.Factory m_typeFactory;

  public CursorCodegen(CursorElem cursorElem)
  {
    super(cursorElem);
    m_celem = cursorElem;
    // Passed to addClassInfo when the class information is added.
    m_typeFactory = new JSClassType.Factory.ElemFactory(cursorElem);
  }

  public void generate(PrintWriter out)
    throws IOException, CodegenException
  {
    CGIterElem iter = new CGIterElem(m_celem, null);
    ClassDecl decl = new ClassDecl();
    decl.name(iter.getClassName());
    decl.superClass(iter.isScrollable()
                    ? "sqlj.runtime.ref.ScrollableResultSetIterImpl"
                    : "sqlj.runtime.ref.ResultSetIterImpl");
    decl.addImplements(iter.isByName()
                       ? "sqlj.runtime.NamedIterator"
                       : "sqlj.runtime.PositionedIterator");
    try {
      addClassInfo(decl, m_celem, m_typeFactory);
    }
    catch (ClassNotFoundException e) {
      // A class that cannot be loaded while adding class information becomes a codegen error
      // naming the iterator.
      throw new CodegenException(
        CodegenErrors.cannot_construct_iterator(iter.getClassName()));
    }

    // constructor from the runtime result set
    CallthruMethod constructor = new CallthruMethod("super");
    constructor.modifiers(Modifiers.PUBLIC);
    constructor.addException(JSClassType.SQLException_TYPE.name());
    // This RTResultSet constructor is the one OraIterClosure looks up by reflection to build
    // iterators over nested cursors.
    constructor.addParameter(RTResultSet_TYPE, RESULT_SET, true);
    // A positional iterator also passes its column count to super as literal text, for example 3
    // for three columns; a named iterator finds its columns by name instead.
    if (!iter.isByName())
      constructor.callthru().addParameter(
        new ObjectExpression(String.valueOf(iter.getCount())));
    decl.addConstructor(constructor);

    if (m_celem.hasTypeMap())
      addTypeMap(decl, iter.getClassName());

    // one accessor per column; a named column finds its index when constructed
    Enumeration columns = iter.getColumns();
    while (columns.hasMoreElements()) {
      CGColumn c = (CGColumn) columns.nextElement();
      JSClass type = c.getTypeClass();
      // A column whose type could not be resolved stops generation.
      if (type == null)
        throw new CodegenException(
          CodegenErrors.incomplete_iterator(iter.getClassName()));
      // index holds Java source text, not a number: a field name for named iterators, or the
      // digits after getCol for positional ones, so getCol2 gives 2.
      String index;
      // For a column ename, this adds a private int field enameNdx, which the constructor sets
      // with findColumn("ename") and the accessor then reads.
      if (iter.isByName()) {
        index = c.getName() + "Ndx";
        constructor.addStatement(
          new ObjectStatement(index + " = findColumn(\"" + c.getName() + "\");"));
        FieldDecl ndx = new FieldDecl();
        ndx.modifiers(new Modifiers(java.lang.reflect.Modifier.PRIVATE));
        ndx.type(new Type("int"));
        ndx.name(index);
        decl.addBodyDecl(ndx);
      }
      else
        index = c.getName().substring("getCol".length());

      BaseMethodDecl accessor = new BaseMethodDecl(false);
      accessor.modifiers(Modifiers.PUBLIC);
      accessor.type(new JSClassType(type));
      accessor.name(c.getName());
      accessor.addException(JSClassType.SQLException_TYPE.name());
      // JavaToSQLMap.getter builds the typed read expression from the column's Java type, the
      // receiver text and the index text.
      accessor.addStatement(
        new ObjectStatement(
          "return " + JavaToSQLMap.getter(type, RT_RESULT_SET, index) + ";"));
      decl.addBodyDecl(accessor);
    }

    decl.stream(out);
  }

  /*
   * The type map of the iterator, loaded once from its with (typeMap=...) value.
   */
  private void addTypeMap(ClassDecl decl, String className)
  {
    // Uses Map when both the Java 2 and SQLJ 2 checks hold and Dictionary otherwise; the getter
    // and the field share this type.
    Type mapType = (JavaVersion.isJava20() && JavaVersion.isSqlj20())
                   ? new Type("java.util.Map") : new Type("java.util.Dictionary");
    BaseMethodDecl getMethod = new BaseMethodDecl(false);
    getMethod.modifiers(Modifiers.PUBLIC);
    getMethod.type(mapType);
    getMethod.name("getTypeMap");
    getMethod.addStatement(new ObjectStatement("return " + STATIC_TYPE_MAP + ";"));
    decl.addBodyDecl(getMethod);

    FieldDecl typeMap = new FieldDecl();
    typeMap.modifiers(Modifiers.STATIC_PRIVATE);
    typeMap.type(mapType);
    typeMap.name(STATIC_TYPE_MAP);
    // The static field initializer loads the map once per class from the iterator class and
    // typeMap, so all instances share it.
    typeMap.initializer(
      new Initializer(
        new ObjectExpression(
          JSClassType.ConnectionContextImpl_TYPE.name() +
          ".loadTypeMap(" + className + ".class, typeMap)")));
    decl.addBodyDecl(typeMap);
  }
}
