package oracle.jpub.java;

import java.sql.SQLException;
import java.sql.Types;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.reflect.SqlType;

/**
 * Writes a single SQL ARRAY type as a Java type that includes accessor
 * methods, factory methods, and instance data. The accessor methods
 * are produced by {@link ArrayAccessor} and include methods to get or set the whole
 * array, a slice of the array, or a single element. The constructors,
 * factory methods and array metadata methods are produced by
 * {@link #getCustomDatumConstructors}, and the instance data by
 * {@link #getMembers}.
 */
public class JavaArrayWriter extends JavaWriter
{

  /**
   * Used for all accessor methods
   */
  Accessor m_accessor;

  /**
   * String expression for the element factory passed to MutableArray
   */
  String m_factory;

  /**
   * Value of JDBC SQL type for base type of elements
   */
  int m_baseTypecode;

  /**
   * The interface name; newMutableArray checks it to choose the argument order.
   */
  protected String m_oracleInterface;

  /**
   * Sets up SQL ARRAY type to be translated to Java
   * @see JavaWriter#JavaWriter
   * @exception SQLException if error in getting array metadata
   */
  public JavaArrayWriter(String generateType, SqlType sqlType,
                         Map map, InterfaceWriter interfaceWriter, boolean omitSchemaNames, String oracleInterface)
    throws SQLException, JPubException
  {
    super(generateType, sqlType, interfaceWriter, omitSchemaNames, oracleInterface);
    SqlType componentType = (SqlType) sqlType.getComponentType();

    m_oracleInterface = oracleInterface;

    m_accessor =
      new ArrayAccessor(map.writeTypeName(componentType),
                        map.getJavaTypecode(componentType.getJdbcTypecode()),
                        map.getMapping());

    if (componentType.isPrimitive())
    {
      String cast;

      // A primitive base type has no element factory, so null is passed. Without the reordered
      // MutableArray signature, the null is cast to the factory type of the interface to select
      // the constructor, for example "(oracle.sql.ORADataFactory)null".
      if( JavaPublisher.hasReorderedMutableArraySig() )
        cast = "";
      else
        cast = oracleInterface.equals("CustomDatum") ? "(oracle.sql.CustomDatumFactory)" : "(oracle.sql.ORADataFactory)";

      m_factory = cast+"null" ;
    }
    else
      m_factory = getBaseTypeName() +
        (oracleInterface.equals("CustomDatum")  ? ".getFactory()" : ".getORADataFactory()");

    m_baseTypecode = m_sqlType.getComponentType().getJdbcTypecode();
    int javaTypecode = map.getJavaTypecode(m_baseTypecode);
    // Base types whose Java typecode is 19 are reported as Types.NUMERIC, unless they are already
    // Types.DECIMAL.
    if ((javaTypecode == 19) &&
        (m_baseTypecode != Types.DECIMAL))
      m_baseTypecode = Types.NUMERIC;
  }

  /**
   * Returns the Java type name of the array elements.
   */
  String getBaseTypeName()
  {
    return m_accessor.getJavaTypeName();
  }

  /**
   * Factory expression used for both constructors. If the base type is
   * primitive it is a (possibly cast) <code>null</code>; otherwise it is the
   * factory of the base type. It is the last argument of the generated
   * MutableArray constructor call.
   */
  String getFactoryName()
  {
    return m_factory;
  }

  String getImports()
  {
    return
      super.getImports() +
      "import oracle.sql.ARRAY;\n" +
      "import oracle.sql.ArrayDescriptor;\n" +
      "import oracle.jpub.runtime.MutableArray;\n";
  }

  String getStaticTypeStrings()
  {
    return super.getStaticTypeStrings()+"ARRAY;\n";
  }

  public String getAttributeDeclarations()
  {
    return
      "\n  /* array accessor methods */\n" + m_accessor.getDeclaration();
  }

  /**
   * Returns instance data declarations: the <code>_array</code> field of
   * type MutableArray followed by the custom datum members.
   */

  String getMembers() throws SQLException, JPubException
  {
    // The field name must stay "_array", because every accessor produced by ArrayAccessor refers
    // to it.
    return"\n  MutableArray _array;\n\n"+ getCustomDatumMembers();
  }

  /**
   * Returns constructors and factory methods for a custom array class
   */
  String getConstructors() throws SQLException, JPubException
  {
    return getCustomDatumConstructors();
  }

  /**
   * Returns the constructors, the toDatum and factory methods, and the
   * array metadata methods of a custom array class.
   */
  String getCustomDatumConstructors() throws SQLException, JPubException
  {
    // The constructor body passes the parameter name "a" to newMutableArray, so it must match the
    // parameter declared in the generated constructor. The no-argument constructor casts null to
    // the element array type to pick that constructor.
    String
    t = getGenerateName(),
    abt = getBaseTypeName(),
    a = "a",
    v;

    // default constructors
    v =
        "  /* constructors */\n"
      + "  public " + t + "()\n"
      + "  {\n"
      + "    this((" + abt + "[])null);\n"
      + "  }\n"
      + "\n"
      + "  public " + t + "(" + abt + "[] a)\n"
      + "  {\n"
      + "    _array = " + newMutableArray(a)
      + "  }\n"

      // toDatum() method
      + (beginCustomDatum())
      + "    return _array.toDatum(c, _SQL_NAME);\n"
      + "  }\n"

      // factory method(s)
       + (beginCustomDatumFactory())
     + t + " a = new " + t + "();\n"
      + "    a._array = " + newMutableArray("(ARRAY) d")
      + "    return a;\n"
      + "  }\n\n"
      + "  public int length() throws SQLException\n"
      + "  {\n    return _array.length();\n"
      + "  }\n\n"
      + "  public int getBaseType() throws SQLException\n"
      + "  {\n    return _array.getBaseType();\n"
      + "  }\n\n"
      + "  public String getBaseTypeName() throws SQLException\n"
      + "  {\n    return _array.getBaseTypeName();\n"
      + "  }\n\n"
      + "  public ArrayDescriptor getDescriptor() throws SQLException\n"
      + "  {\n    return _array.getDescriptor();\n"
      + "  }\n";

    return v;
  }

  /**
   * Returns an expression creating a new MutableArray
   * @param array expression for the array contents
   */

  String newMutableArray(String array) throws SQLException, JPubException
  {
    // the type code comes first only with the reordered signature and ORAData
    if (!JavaPublisher.hasReorderedMutableArraySig() ||
        !m_oracleInterface.equals("ORAData"))
      return "new MutableArray("+array+", "+ m_baseTypecode+
        ", "+getFactoryName()+");\n";
    else
      return "new MutableArray("+m_baseTypecode+", "+array+", "+
      getFactoryName()+");\n";
  }
}
