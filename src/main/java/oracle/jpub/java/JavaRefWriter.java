/*
 * Produces the source of a Ref wrapper class for an object type: the class holds an oracle.sql.REF
 * in field _ref. toDatum returns _ref, the factory create wraps a Datum in a new instance, and
 * getValue and setValue read or update the referenced object. JavaWriter.writeDeclaration joins
 * the pieces overridden here. The constructor fixes the factory getter, connection getter and cast
 * that appear in the generated code, choosing them from the interface name and from
 * JavaPublisher's JDBC probes, so a JavaPublisher must already exist.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.SqlType;

public class JavaRefWriter extends JavaWriter
{
  private String m_refUseClass;
  private String m_objectUseClass;
  private String m_factoryGetter;
  private String m_cast;
  private String m_connectionGetter;

  public
  JavaRefWriter(String useClass, SqlType sqlType, Map map,
                Accessor acc, InterfaceWriter interfaceWriter,
                MethodWriter methodWriter,
                boolean omitSchemaNames, String oracleInterface)
    throws SQLException, JPubException
  {
    super(useClass, sqlType, interfaceWriter, omitSchemaNames, oracleInterface);
    Field[] atts = sqlType.getDeclaredFields();
    m_objectUseClass = useClass;
    m_refUseClass = useClass + "Ref";
    // The offset passed is getFields().length minus the declared-field count, e.g. 5 fields with 3
    // declared give 2.
    acc.setAccessors(map, atts, m_accs, getFields().length - atts.length,
                     m_sqlName);

    if (oracleInterface.equals("CustomDatum")) {
      m_factoryGetter = "getFactory";
      m_connectionGetter = "getConnection";
      // The cast is omitted when REF.getConnection already returns OracleConnection; otherwise
      // toDatum would receive the wrong static type.
      m_cast = JavaPublisher.getConnectionReturnsType().equals("oracle.jdbc.driver.OracleConnection") ? "" : "(oracle.jdbc.driver.OracleConnection)";
    }
    else {
      m_factoryGetter = "getORADataFactory";
      m_connectionGetter = "getJavaSqlConnection";
      // This is used when the JDBC REF class has no getJavaSqlConnection.
      if (!JavaPublisher.hasGetJavaSqlConnection())
        m_connectionGetter = "getConnection";
      m_cast = "";
    }
  }


  String getRefUseClass()
  {
    return m_refUseClass;
  }


  public String
  getGenerateName()
  {
    // For example, a base generate name "Person" becomes "PersonRef".
    return super.getGenerateName() + "Ref";
  }

  String getBaseTypeName()
  {
    return m_objectUseClass;
  }

  public String
  getImports()
  {
    return
      super.getImports() +
      "import oracle.sql.REF;\n" +
      "import oracle.sql.STRUCT;\n";
  }


  String
  getStaticTypeStrings()
  {
    // Uses _SQL_BASETYPE rather than JavaWriter's _SQL_NAME and writes the typecode line complete
    // with REF.
    return
      "  public static final String _SQL_BASETYPE = " + getQuotedSqlName() + ";\n" +
      "  public static final int _SQL_TYPECODE = OracleTypes.REF;\n";
  }




  String
  getConstructors()
  {
    return getCustomDatumConstructors();
  }


  String
  getCustomDatumConstructors()
  {
    // The factory fragment leaves create's body open after its indent; this text adds the body
    // that wraps the Datum into a new Ref and closes the method.
    String decl =
      "  /* constructor */\n" +
      "  public " + getRefUseClass() + "()\n" +
      "  {\n" +
      "  }\n" +
      beginCustomDatum() +
      "    return _ref;\n" +
      "  }\n" +
      beginCustomDatumFactory() +
      getRefUseClass() + " r = new " + 
      getRefUseClass() + "();\n" + 
      "    r._ref = (REF) d;\n" + 
      "    return r;\n" +
      "  }\n\n";
    return decl;
  }


  public String
  getAttributeDeclarations()
  {
    // For base "Person" with ORAData, getValue emits "return (Person)
    // Person.getORADataFactory().create(_ref.getSTRUCT(), OracleTypes.REF);".
    return
      "  public " + getBaseTypeName() + " getValue()"
      + " throws SQLException\n"
      + "  {\n"
      + "     return (" + getBaseTypeName()
                        + ") " + getBaseTypeName() + "." + m_factoryGetter + "().create(\n" 
      + "       _ref.getSTRUCT(), OracleTypes.REF);\n"
      + "  }\n\n"
      + "  public void setValue" + "(" + getBaseTypeName() + " c)"
      + " throws SQLException\n"
      + "  {\n"
      + "    _ref.setValue((STRUCT) c.toDatum(" + m_cast + "_ref." + m_connectionGetter + "()));\n"
      + "  }\n"
      ;
  }


  String
  getMembers()
    throws SQLException, JPubException
  {
    return "\n  REF _ref;\n\n" +
             getCustomDatumMembers();
  }



}
