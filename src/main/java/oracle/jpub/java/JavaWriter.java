/*
 * Supplies the shared text pieces for generated Java classes: the class header, imports, static
 * type strings, and the boilerplate for the CustomDatum or ORAData toDatum and factory methods.
 * Subclasses provide members and constructors, and writeDeclaration joins everything in a fixed
 * order. beginCustomDatum and the factory builders open a method body and leave it unclosed for
 * the caller to finish. Much of the output depends on JavaPublisher's static 8i-compatibility
 * flag.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.Writer;
import oracle.jpub.reflect.SqlType;

// This class is a Writer that is derived to implement Java
// publishing.  writeDeclaration assembles the output from:
//
// getImports (imports)
// getPublicClass (class declaration and opening curly brace)
// getProlog (static type strings, members, constructors)
// getAttributeDeclarations (accessors)
// getMethodDeclarations (methods)
//
// This abstract class is subclassed by the Java writers, such as
// JavaRefWriter.

public abstract class JavaWriter extends Writer
{
  /**
   * May be null; generated code then gets no interface imports and no implements clause.
   */
  InterfaceWriter m_interfaceWriter;
  boolean m_omitSchemaNames;
  String m_oracleInterface;

  JavaWriter(String generateType, SqlType sqlType,
             InterfaceWriter interfaceWriter,
             boolean omitSchemaNames,
             String oracleInterface)
    throws SQLException, JPubException
  {
    super(generateType, sqlType);
    m_interfaceWriter = interfaceWriter;
    m_omitSchemaNames = omitSchemaNames;
    m_oracleInterface = oracleInterface;
  }

  String
  getQuotedSqlName()
  {
    return m_sqlName.toQuotedString(m_omitSchemaNames);
  }



  String
  beginCustomDatum()
  {
    // ORAData's toDatum takes a Connection; any other interface name, such as CustomDatum, takes
    // an OracleConnection.
    String conn = m_oracleInterface.equals("ORAData") ? "Connection" : "OracleConnection"; 
    return "\n"
      + "  /* " + m_oracleInterface + " interface */\n"
      + "  public Datum toDatum(" + conn + " c) throws SQLException\n"
      + "  {\n"
      ;
  }



  String
  beginCustomDatumFactory()
  {
    return beginCustomDatumFactory(null, false);
  }



  String
  beginCustomDatumFactory(String atType, boolean isSqljObjectType)
  {

    // A null atType or 8i compatibility gives the one-method create; the two-level create(o, d,
    // sqlType) is emitted only when an atType is given.
    if ((atType == null) || JavaPublisher.is8iCompatible())
      return begin8iCustomDatumFactory();

    // SQLJ object types also get setFrom, which releases the current value and copies the struct,
    // context and connection fields, plus setValueFrom, which copies only the struct. Their
    // null-Datum path releases o before returning null.
    if (isSqljObjectType)
      return "\n"
        + "  /* " + m_oracleInterface + "Factory interface */\n"
        + "  public " + m_oracleInterface + " create(Datum d, int sqlType) "
        + "throws SQLException\n"
        + "  { return create(null, d, sqlType); }\n"
        + "  public void setFrom(" + atType + " o) throws SQLException\n"
        + "  { release(); _struct = o._struct; " + 
  JavaConnectionWriter.CONTEXT_FIELD() + " = o." + JavaConnectionWriter.CONTEXT_FIELD() + "; " +
  JavaConnectionWriter.CONNECTION_FIELD() + " = o." + JavaConnectionWriter.CONNECTION_FIELD() + "; }\n"
        + "  protected void setValueFrom(" + atType 
        + " o) { _struct = o._struct; }\n"
        + "  protected " + m_oracleInterface + " create(" + atType
        + " o, Datum d, int sqlType) "
        + "throws SQLException\n"
        + "  {\n"
        + "    if (d == null) { if (o!=null) { o.release(); }; return null; }\n"
        + "    ";

    return "\n"
      + "  /* " + m_oracleInterface + "Factory interface */\n"
      + "  public " + m_oracleInterface + " create(Datum d, int sqlType) "
      + "throws SQLException\n"
      + "  { return create(null, d, sqlType); }\n"
      + "  protected " + m_oracleInterface + " create(" + atType
      + " o, Datum d, int sqlType) "
      + "throws SQLException\n"
      + "  {\n"
      + "    if (d == null) return null; \n"
      + "    ";
  }


  private String
  begin8iCustomDatumFactory()
  {
    // Ends on an indent inside the open create body, so the caller appends the statements and the
    // closing brace.
    return "\n"
      + "  /* " + m_oracleInterface + "Factory interface */\n"
      + "  public " + m_oracleInterface + " create(Datum d, int sqlType) "
      + "throws SQLException\n"
      + "  {\n"
      + "    if (d == null) return null;\n"
      + "    ";
  }




  String
  getImports()
  {
    return
      "import java.sql.SQLException;\n" +
      (m_interfaceWriter == null ? "" :
       m_interfaceWriter.getImportsForInterface());
  }




  // Output the class declaration, extends and implements stuff.
  String
  getPublicClass()
    throws SQLException, JPubException
  {
    return
      "\n" +
      "public class " + getGenerateName() +
      getSupertypeDeclaration() +
      (m_interfaceWriter == null ? "\n" :
       m_interfaceWriter.getImplementsExtends()) +
      "{" + "\n";
  }


  String
  getStaticTypeStrings()
  {
    // Leaves the typecode line unfinished after "OracleTypes."; subclasses either append the code
    // name or override this method, as JavaRefWriter does.
    return
      "  public static final String _SQL_NAME = " +
                                      getQuotedSqlName() + ";\n" +
      "  public static final int _SQL_TYPECODE = OracleTypes.";
  }



  public String
  writeDeclaration()
    throws SQLException, JPubException
  {
    return
      getImports() +
      getPublicClass() + // class declaration
      getProlog() + // static type strings, members, constructors
      getAttributeDeclarations() + 
      getMethodDeclarations() +
      "}" + "\n";
  }



  // Static type strings, members and constructors.
  String
  getProlog()
    throws SQLException, JPubException
  {
    return
      getStaticTypeStrings() + 
      getMembers() + 
      getConstructors();
  }


  abstract String getMembers() throws SQLException, JPubException;

  String
  getSupertypeDeclaration()
    throws JPubException, SQLException
  {
    return "";
  }

  String
  getCustomDatumMembers()
    throws SQLException, JPubException
  {
    return getCustomDatumMembers(false);
  }

  String
  getCustomDatumMembers(boolean isSqlj)
    throws SQLException, JPubException
  {
    // In 8i mode a package-private factory built with the no-argument constructor is emitted
    // instead.
    if (JavaPublisher.is8iCompatible())
      return get8iCustomDatumMembers();

    String generateName = getGenerateName();
    // For generateName "Foo" with isSqlj true, this emits "private static final Foo _FooFactory =
    // new Foo(false);", so SQLJ classes need a matching boolean constructor.
    return
      "  private static final " + generateName +
      " _" + generateName + "Factory = new " + generateName +
      "(" + (isSqlj ? "false" : "") + ");\n\n" +
      "  public static " + m_oracleInterface + "Factory "
      +  (m_oracleInterface.equals("CustomDatum") ? "getFactory" : "getORADataFactory") + "()\n" +
      "  { return _" + generateName + "Factory; }\n";
  }

  private String
  get8iCustomDatumMembers()
    throws SQLException, JPubException
  {
    String generateName = getGenerateName();
    return
      "  static final " + generateName +
      " _" + generateName + "Factory = new " + generateName + "();\n" +
      "  public static " + m_oracleInterface + "Factory " + 
      (m_oracleInterface.equals("CustomDatum") ? "getFactory" : "getORADataFactory") + "()\n" +
      "  {\n" +
      "    return _" + generateName + "Factory;\n" +
      "  }\n\n";
  }

  /**
   * These SQLData hooks default to empty text; SqlInterfaceWriter calls them when building members
   * and constructors.
   */
  String
  getSqlDataMembers()
  {
    return "";
  }


  abstract String getConstructors() throws SQLException, JPubException;
  abstract String getCustomDatumConstructors() throws SQLException, JPubException;
  String getSqlDataConstructors()
  {
    return "";
  }

}
