/*
 * Holds the parser's two factories. The semantic analyzer factory is created at construction. The
 * code generator factory is made lazily as the default one, or chosen in setOptions by loading the
 * class that the codegen option names. setOptions reads checkfilename itself and forwards the same
 * properties to both factories. newIteratorClass builds a positional iterator class for an INTO
 * list, whose getColN accessors return the types of the list's expressions.
 */
package sqlj.codegen;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.framework.JSConstructor;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.framework.options.HasOptions;
import sqlj.framework.options.InvalidOptionException;
import sqlj.framework.options.OptionInfoArray;
import sqlj.framework.options.PropertyList;
import sqlj.mesg.SemanticOptions;
import sqlj.mesg.TranslatorErrors;
import sqlj.semantics.SemanticAnalyzerFactory;
import sqlj.syntax.IntoBindExpr;
import sqlj.util.ExpressionDescriptor;
import sqlj.util.Parselet;
import sqlj.util.TranslationContext;

/*
 * The factories the parser works with: the semantic analyzer factory and the code generator
 * factory chosen by the codegen option. Options are handed on to both.
 */

public class ParseletFactory
  implements HasOptions
{
  /*
   * MEMBERS
   */

  // name of the iterator class made for an INTO list
  private final static String INTO_ITERATOR = "dummy*Iterator";

  private TranslationContext m_translationContext;

  private SemanticAnalyzerFactory m_semanticFactory;

  private sqlj.framework.codegen.CodeGeneratorFactory m_codegenFactory;

  /**
   * Stays true unless a checkfilename property is present.
   */
  private boolean m_checkFilename = true;

  /*
   * CONSTRUCTION
   */

  public ParseletFactory(TranslationContext ctx)
  {
    m_translationContext = ctx;
    m_semanticFactory = new SemanticAnalyzerFactory(ctx, this);
  }

  public SemanticAnalyzerFactory getSemanticAnalyzerFactory()
  {
    return m_semanticFactory;
  }

  /**
   * The code generator factory; the default one until setOptions has chosen one.
   */
  public sqlj.framework.codegen.CodeGeneratorFactory getCodeGeneratorFactory()
  {
    // Built on first request when setOptions has not yet chosen one; setOptions always replaces
    // it.
    if (m_codegenFactory == null)
      m_codegenFactory = new CodeGeneratorFactory(m_translationContext);
    return m_codegenFactory;
  }

  /**
   * Whether the name of a file must fit the public class it declares.
   */
  public boolean getCheckFilename()
  {
    return m_checkFilename;
  }

  /*
   * HasOptions interface
   */

  public void setOptions(PropertyList props, ErrorLog log)
    throws InvalidOptionException
  {
    String check = props.getProperty("checkfilename");
    // An absent property keeps the current value; a present one is parsed by the semantic
    // factory's boolean parser, which reports through log.
    if (check != null)
      m_checkFilename =
        SemanticAnalyzerFactory.getBooleanOption("checkfilename", check, log);

    // Semantic options are applied before the code generator factory is chosen, so a failure in
    // them stops setOptions before any factory is made.
    m_semanticFactory.setOptions(props, log);

    String codegen = props.getProperty("codegen");
    // A missing or blank codegen value falls back to the option's default, and the value is
    // trimmed before lookup.
    if (codegen == null || codegen.trim().equals(""))
      codegen = SemanticOptions.getOptionDefault("codegen");
    m_codegenFactory = newCodeGeneratorFactory(codegen.trim(), log);
    // The new factory receives the translation context before its options.
    m_codegenFactory.setTranslationContext(m_translationContext);
    m_codegenFactory.setOptions(props, log);
  }

  public String[][] getOptionInfo()
  {
    OptionInfoArray info = new OptionInfoArray();
    info.addInfo(m_semanticFactory.getOptionInfo());
    // Before setOptions has chosen a factory, only the semantic options are listed; this method
    // never creates the default factory.
    if (m_codegenFactory != null)
      info.addInfo(m_codegenFactory.getOptionInfo());
    return info.getInfo();
  }

  /*
   * The factory named by the codegen option: a short name of the defaults (codegen@name), or the
   * name of a class.
   */
  private sqlj.framework.codegen.CodeGeneratorFactory newCodeGeneratorFactory(
    String codegen, ErrorLog log)
    throws InvalidOptionException
  {
    String className;
    try {
      // A short name maps through its codegen@ option entry to a class name, the entry's third
      // field; when that field is null the option value itself is used as the class name.
      className = SemanticOptions.getOptionInfo("codegen@" + codegen)[2];
      if (className == null)
        className = codegen;
      // the constructor may be package private, as is the one of this package's factory
      java.lang.reflect.Constructor c =
        Class.forName(className).getDeclaredConstructor(new Class[0]);
      return (sqlj.framework.codegen.CodeGeneratorFactory) c.newInstance(new Object[0]);
    }
    catch (Throwable e) {
      log.addEntry(new JSError(TranslatorErrors.exceptionCaught(e.toString())));
      throw new InvalidOptionException();
    }
  }

  /*
   * ITERATOR FOR AN INTO LIST
   */

  /**
   * Makes the positional iterator class whose columns are the INTO list's host expressions:
   * getCol1() returns the type of the first, and so on.
   */
  public JSClass newIteratorClass(IntoBindExpr intoList)
    throws ClassNotFoundException
  {
    Vector types = new Vector();
    for (Enumeration e = intoList.getParselets(); e.hasMoreElements(); ) {
      Parselet p = (Parselet) e.nextElement();
      JSClass type = ((ExpressionDescriptor) p.getDescriptor()).getReflection();
      // An INTO item whose type is unresolved aborts the whole class with ClassNotFoundException,
      // which names the iterator class.
      if (type == null)
        throw new ClassNotFoundException(INTO_ITERATOR);
      types.addElement(type);
    }
    JSClass[] columnTypes = new JSClass[types.size()];
    types.copyInto(columnTypes);
    return new IntoIteratorClass(columnTypes);
  }

  private static class IntoIteratorClass
    extends JSClass
  {
    private JSMethod[] m_methods;

    IntoIteratorClass(JSClass[] columnTypes)
    {
      // A public class named INTO_ITERATOR; accessor N sits at array index N - 1, so its methods
      // are getCol1 to getColN in order.
      super(INTO_ITERATOR, Modifier.PUBLIC, null);
      m_methods = new JSMethod[columnTypes.length];
      for (int i = 0; i < columnTypes.length; i++)
        m_methods[i] = new ColumnMethod(this, i + 1, columnTypes[i]);
    }

    public JSClass getSuperclass() { return JSClass.Object_TYPE; }
    /**
     * PositionedIterator is the only interface, which makes the class positional for
     * IteratorMetaData; the superclass is Object.
     */
    public JSClass[] getInterfaces() { return new JSClass[] { JSClass.PositionedIterator_TYPE }; }
    public JSClass getDeclaringClass() { return null; }
    /**
     * Nested classes, fields and constructors are empty arrays, never null.
     */
    public JSClass[] getDeclaredClasses() { return new JSClass[0]; }
    public JSField[] getDeclaredFields() { return new JSField[0]; }
    public JSMethod[] getDeclaredMethods() { return m_methods; }
    public JSConstructor[] getDeclaredConstructors() { return new JSConstructor[0]; }
  }

  // the accessor getColN() of an INTO list iterator
  private static class ColumnMethod
    implements JSMethod
  {
    private JSClass m_declaringClass;
    private int m_column;
    private JSClass m_type;

    ColumnMethod(JSClass declaringClass, int column, JSClass type)
    {
      m_declaringClass = declaringClass;
      m_column = column;
      m_type = type;
    }

    /**
     * Built from the 1-based column, public and without parameters, matching what IteratorMetaData
     * accepts as a positional accessor.
     */
    public String getName() { return "getCol" + m_column; }
    public JSClass getDeclaringClass() { return m_declaringClass; }
    public int getModifiers() { return Modifier.PUBLIC; }
    public JSClass getReturnType() { return m_type; }
    public JSClass[] getParameterTypes() { return new JSClass[0]; }
  }
}
