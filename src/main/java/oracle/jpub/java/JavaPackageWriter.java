/*
 * Generates the Java wrapper class text for a SQL package. The constructor builds the method
 * declarations once through the MethodWriter, and getProlog joins the member fields with the
 * constructor text. With 8i compatibility the class keeps its own _ctx field; otherwise
 * JavaConnectionWriter supplies the connection handling. Constructor templates are MessageFormat
 * patterns in which {0} is the generated class name and the quoted '{' and '}' come out as literal
 * braces.
 */
package oracle.jpub.java;

import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlType;

/**
 * JavaPackageWriter publishes a package.
 */
public class JavaPackageWriter extends JavaWriter {

  public JavaPackageWriter(String generateType, SqlType sqlType, Map map,
                           MethodWriter methodWriter, boolean omitSchemaNames,
                           String oracleInterface)
    throws SQLException, JPubException {

    // No map is passed up; map is used only to build the method declarations.
    super(generateType, sqlType, null, omitSchemaNames, oracleInterface);
    // A package wrapper consists only of its methods, so publishing without a MethodWriter is
    // rejected.
    if (methodWriter == null) {
      throw new JPubException(((JPubMessages) Messages.getMessages()).methodsFalse(sqlType.toString()));
    }
    Method[] methods = m_sqlType.getDeclaredMethods();
    m_methodDeclarations = methodWriter.methodDeclarations(m_sqlName.getSimpleName(), methods, false, map);
  }

  public String getImports() {
     return "import java.sql.SQLException;\n"+
            "import sqlj.runtime.ref.DefaultContext;\n"+
            "import sqlj.runtime.ConnectionContext;\n"+
            "import java.sql.Connection;\n";
  }

  String getImplementsExtends() {
     return "\n";
  }

  public String getProlog() throws SQLException {
    return getMembers()+getConstructors();
  }

  String getMembers() throws SQLException {
    // The flag tells JavaConnectionWriter whether any method declarations were generated.
    return JavaPublisher.is8iCompatible() ? get8iMembers() :
      "\n" +
      JavaConnectionWriter.getConnectionManagement(m_methodDeclarations.length()>0);
  }

  private String get8iMembers() throws SQLException {
    // With no methods no context field is declared. Otherwise a generated context adds the #sql
    // static context _Ctx declaration before the protected _ctx field of the configured context
    // class.
    return (m_methodDeclarations.length()==0) ?
      "\n" :
      ("\n" +
       (JavaPublisher.getContext() ?
        "  #sql static context _Ctx;\n" :
        "") +
       "  protected "+JavaPublisher.getContextClass()+" _ctx;\n");
  }

  String getConstructors() {
    // With generated name MyPkg, public {0}() becomes public MyPkg() and '{' becomes {.
    return MessageFormat.format(getPackageConstructors(),
                                new Object[] {getGenerateName()});
  }

  String getCustomDatumConstructors() {
    return "";
  }

  public String getAttributeDeclarations() {
    return "";
  }

  static String getPackageConstructors() {
    return JavaPublisher.is8iCompatible() ?
      get8iPackageConstructors() :
      "\n" +
      "  /* constructors */\n"+
      "  public {0}() throws SQLException\n"+
      "  '{' "+JavaConnectionWriter.CONTEXT_FIELD()+" = "+
        JavaPublisher.getContextClass()+".getDefaultContext();\n"+
      " '}'\n" +
      "  public {0}("+JavaPublisher.getContextClass()+
        " c) throws SQLException\n"+
      "  '{' "+JavaConnectionWriter.CONTEXT_FIELD()+" = c;"+
      " '}'\n" +
      "  public {0}(Connection c) throws SQLException\n"+
      "  '{'"+JavaConnectionWriter.CONNECTION_FIELD()+" = c; "+
        JavaConnectionWriter.CONTEXT_FIELD()+" = new "+
        JavaPublisher.getContextClass()+"(c);"+
      " '}'\n";
  }

  private static String get8iPackageConstructors() {
    // The no-argument constructor wraps the default context in a new _Ctx only when the context is
    // generated; the other two always construct the configured context class from their argument.
    return
      "\n" +
      "  /* constructors */\n"+
      "  public {0}() throws SQLException\n"+
      "  '{'\n" +
      "    _ctx = "+
      (JavaPublisher.getContext() ?
        "new _Ctx(DefaultContext.getDefaultContext());\n" :
        "DefaultContext.getDefaultContext();\n") +
      "  '}'\n\n" +
      "  public {0}(ConnectionContext c) throws SQLException\n"+
      "  '{'\n" +
      "    _ctx = new "+JavaPublisher.getContextClass()+"(c);\n"+
      "  '}'\n" +
      "  public {0}(Connection c) throws SQLException\n"+
      "  '{'\n" +
      "    _ctx = new "+JavaPublisher.getContextClass()+"(c);\n"+
      "  '}'\n";
  }
}
