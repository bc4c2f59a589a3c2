/*
 * Produces the Java source text of a class that maps one SQL object type, as a set of string
 * fragments rather than a compiled class. The constructor reads the SqlType once and caches what
 * later fragments need: the attribute accessors, the SQLJ method declarations, the factory getter
 * name and the constructor visibility. Two layouts are generated: the CustomDatum/ORAData one,
 * built on a MutableStruct with static _sqlType, _factory and _map tables, and the SQLData one,
 * with readSQL/writeSQL methods. Most generators check JavaPublisher.is8iCompatible() first and
 * hand off to an 8i variant that writes an older layout using an _ctx context field. Several
 * fragments are not complete methods on their own; they close or open method bodies that
 * neighbouring fragments continue, so they must be concatenated in the order the callers here use.
 */
package oracle.jpub.java;

import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.jpub.Accessor;
import oracle.jpub.JPubException;
import oracle.jpub.Map;
import oracle.jpub.MethodWriter;
import oracle.jpub.reflect.Field;
import oracle.jpub.reflect.Method;
import oracle.jpub.reflect.SqlType;
import oracle.jpub.reflect.Type;

/**
 * generate a class which implemented an SQL object type.
 */

public class JavaObjectWriter extends JavaWriter
{
  /**
   * The isSqlj argument is not read; SQLJ mode is decided only by whether a MethodWriter is
   * passed.
   */
  public JavaObjectWriter( String generateType, SqlType sqlType,
                           Map map, Accessor acc,
                           InterfaceWriter interfaceWriter,
                           MethodWriter methodWriter, boolean omitSchemaNames,
                           String oracleInterface, boolean isSqlj)
    throws SQLException, JPubException
  {
    super(generateType, sqlType,
          interfaceWriter, omitSchemaNames,
          oracleInterface);
    // m_map is stored before any generator runs, because every type name and member name in the
    // output goes through it.
    m_map=map;
    Field[] atts = getDeclaredFields();
    // The fourth argument is the count of inherited attributes: for example, 5 fields in total
    // with 3 declared here gives 2, so the accessors for this type's own attributes start at
    // position 2.
    acc.setAccessors(map, atts, m_accs, getFields().length - atts.length,
      m_sqlName);

    m_isSqlj = methodWriter != null;
    m_hasSupertype = sqlType.getSupertype() != null;

    // Get method declarations from the SqlType; none without a method writer.
    if(!m_isSqlj)
      m_methodDeclarations="";
    else
    {
      // Only methods declared on this type are written; with no method writer the declarations
      // stay empty.
      Method[] methods = m_sqlType.getDeclaredMethods();
      m_methodDeclarations =
        methodWriter.methodDeclarations( m_sqlName.getSimpleName(),
                                         methods, true, map);
    }
    // Any interface other than CustomDatum is treated as ORAData, so its generated factory
    // accessor is getORADataFactory.
    m_factoryGetter = oracleInterface.equals("CustomDatum")? "getFactory"
                                                           : "getORADataFactory";

    // For an abstract SQL type the generated constructors are protected, so only subclasses can
    // create instances.
    m_cModif = Modifier.isAbstract(m_sqlType.getModifiers()) ?
               "protected" : "public";
  }

  // Get class declaration string.
  String getPublicClass() throws SQLException, JPubException
  {
    // Without an interface writer the brace goes on a new line and no implements clause is
    // written.
    return new StringBuffer( "\npublic class ")
      .append( getGenerateName() )
      .append( getSupertypeDeclaration() )
      .append(m_interfaceWriter==null ?"\n"
        :m_interfaceWriter.getImplementsExtends())
      .append("{\n" ).toString();
  }

  String getSupertypeDeclaration() throws JPubException,SQLException
  {
    SqlType supertype = (SqlType) m_sqlType.getSupertype();
    // Root types get no extends clause; subtypes extend the Java class that the map names for the
    // SQL supertype.
    return supertype == null ? "" :
           new StringBuffer(" extends ")
             .append( m_map.writeTypeName(supertype)).toString();
  }

  // Get the code to register the mapping between sql_type and UDT class.
  String getMapInit() throws SQLException, JPubException
  {
    if( JavaPublisher.is8iCompatible())
      return get8iMapInit();

    Type supertype = m_sqlType.getSupertype();
    // A final type with no supertype can have no subtypes, so no runtime lookup table is needed
    // and nothing is emitted.
    if( (Modifier.isFinal(m_sqlType.getModifiers()) && supertype==null) )
      return "";
    StringBuffer result = new StringBuffer(200);
    // Only the root of a hierarchy declares _map; each subtype adds its own entry to the table it
    // inherits. For example, a subtype only emits the static block.
    if( supertype==null )
      result.append( "\n"
                   + "  protected static java.util.Hashtable _map = new java.util.Hashtable();\n");
    // The entry maps the quoted SQL name to the generated _<name>Factory field, so a lookup by SQL
    // type name finds this class's factory.
    result.append( "  static\n"
                 + "  { _map.put(" )
          .append( getQuotedSqlName() ).append( ", _" )
          .append( getGenerateName() ).append("Factory); }\n\n");
    return result.toString();
  }

  String get8iMapInit() throws SQLException, JPubException
  {
    Type supertype = m_sqlType.getSupertype();
    if( (Modifier.isFinal(m_sqlType.getModifiers()) && supertype==null) )
      return "";
    StringBuffer result = new StringBuffer(200);
    // The 8i table is package-private and has no leading blank line, unlike the newer layout.
    if( supertype==null )
      result.append(
        "  static java.util.Hashtable _map = new java.util.Hashtable();\n\n");
    result.append( "  static\n"
                 + "  {\n"
                 + "    _map.put(")
          .append( getQuotedSqlName() ).append( ", _" )
          .append( getGenerateName() ).append("Factory);\n"
                 + "  }\n\n");
    return result.toString();
  }

  // Get all members for CustomDatum class.
  String getCustomDatumMembers(boolean isSqlj) throws SQLException, JPubException
  {
    if( JavaPublisher.is8iCompatible())
      return get8iCustomDatumMembers( isSqlj );

    // Subtypes inherit _struct. The _factory array is sized by all fields, inherited ones
    // included, so its indexes line up with _sqlType. Java runs static initializers in text order,
    // so the map registration, which reads _<name>Factory, is appended after the other members.
    return new StringBuffer(m_hasSupertype ? ""
             : "  protected MutableStruct _struct;\n\n")
      .append( getSqlTypeInit() )
      .append( "  private static ")
      .append( m_oracleInterface).append( "Factory[] _factory = new ")
      .append( m_oracleInterface ).append("Factory[")
      .append( getFields().length ).append("];\n" )
      .append( getFactoryInit() )
      .append( super.getCustomDatumMembers(m_isSqlj) )
      .append( getMapInit()).toString();
  }

  String get8iCustomDatumMembers(boolean isSqlj) throws SQLException, JPubException
  {
    // Same member order as the newer layout, but the arrays are package-private and separated by
    // extra blank lines.
    return new StringBuffer(m_hasSupertype ? ""
             : "  protected MutableStruct _struct;\n\n")
      .append( getSqlTypeInit() ).append( "\n"
             + "  static ")
      .append( m_oracleInterface).append( "Factory[] _factory = new ")
      .append( m_oracleInterface ).append("Factory[")
      .append( getFields().length ).append("];\n" )
      .append( getFactoryInit() ).append( "\n")
      .append( super.getCustomDatumMembers(m_isSqlj) )
      .append( getMapInit()).toString();
  }

  String getSqlDataMembers()
  {
    Field[] atts = getDeclaredFields();
    StringBuffer decl = new StringBuffer(40*m_accs.length);
    // The loop runs over m_accs and indexes the declared fields with the same i, so each accessor
    // pairs with the declared attribute at that position. Example: attribute ENAME of type
    // VARCHAR2 becomes a private field named m_ plus its mapped member name, typed by the map.
    for( int i = 0; i < m_accs.length; i++ )
    {
      decl.append( "  private " );
      decl.append( m_map.writeTypeName(
                                     (SqlType) atts[i].getType()));
      decl.append( " m_" );
      decl.append( m_map.getMemberName(atts[i].getName()));
      decl.append( ";\n" );
    }
    decl.append( "\n" );
    return decl.toString();
  }

  // Get necessary imports for sql files.
  public String getImports()
  {
    // SQLJ classes also need the context and connection types used by the generated constructors.
    return new StringBuffer( String.valueOf(super.getImports()) )
      .append("import oracle.sql.STRUCT;\n"
             + "import oracle.jpub.runtime.MutableStruct;\n"
             + (m_isSqlj ? "import sqlj.runtime.ref.DefaultContext;\n"
                          +"import sqlj.runtime.ConnectionContext;\n"
                          +"import java.sql.Connection;\n":""
               ))
      .toString();
  }

  // Get declarations of static Java type strings.
  public String getStaticTypeStrings()
  {
    // The text STRUCT; and a newline are appended directly after the superclass's own declaration
    // text.
    return new StringBuffer(String.valueOf(super.getStaticTypeStrings()))
      .append("STRUCT;\n").toString();
  }

  // Get long declarations of accessor methods.
  public String getAttributeDeclarations()
  {
    return new StringBuffer("  /* accessor methods */")
      .append( super.getAttributeDeclarations() )
      .toString();
  }

  // Get array of int type-codes for the MutableStruct constructor.
  String getSqlTypeInit() throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
      return get8iSqlTypeInit();

    // Codes come from every field of the SQL type, inherited ones included, in field order; this
    // must match the order MutableStruct reads attributes in.
    Field[] atts = m_sqlType.getFields();
    StringBuffer decl = new StringBuffer(40+7*atts.length);
    decl.append( "  private static int[] _sqlType = " )
      .append( " { " );
    for( int i = 0; i < atts.length; i++ )
    {
      decl.append( atts[i].getType().getJdbcTypecode() );
      // A comma goes between codes but not after the last: codes 2, 12 and 91 give " { 2,12,91
      // };".
      if( i+1 < atts.length )
        decl.append( "," );
    }
    decl.append( " };\n" );
    return decl.toString();
  }

  String get8iSqlTypeInit() throws SQLException, JPubException
  {
    Field[] atts = m_sqlType.getFields();
    // The capacity is only an estimate of about seven characters per code; the buffer grows if
    // needed.
    StringBuffer decl = new StringBuffer(40+7*atts.length);
    decl.append( "  static int[] _sqlType =\n  {\n"
                  + "    " );
    for( int i = 0; i < atts.length; i++ )
    {
      decl.append( atts[i].getType().getJdbcTypecode() );
      if( i+1 < atts.length )
      {
        decl.append(',');
        // i%10 == 9 is true after the 10th, 20th and later codes, so the 8i array prints ten codes
        // per line, each line indented by four spaces.
        decl.append( i%10 == 9 ? "\n    ": " ");  /* 10 per line */
      }
    }
    decl.append( "\n  };\n" );
    return decl.toString();
  }

  // Get the factory array initialization.
  String getFactoryInit() throws SQLException
  {
    String decl = "";
    Field[] atts = getFields();

    // The index i is the attribute's position among all fields, so _factory[i] matches
    // _sqlType[i]; primitive attributes are skipped and their slot stays null.
    for( int i = 0; i < atts.length; i++ )
    {
      Type attType = atts[i].getType();
      if( attType.isPrimitive() ) continue;

      // Example: an ADDRESS_T attribute at position 1 under ORAData gives "_factory[1] =
      // Address.getORADataFactory();", where Address is whatever name the map writes.
      decl += new StringBuffer("    _factory[").append( i ).append( "] = " )
        .append( m_map.writeTypeName((SqlType) attType) ).append( "." )
        .append( m_factoryGetter).append( "();\n").toString();
    }

    // The static block is written only when at least one attribute is not primitive; otherwise an
    // empty string is returned.
    if( decl.length() > 0 )
      decl =
        new StringBuffer(
          "  static\n"
        + "  {\n").append( decl ).append( "  }\n" ).toString();
    return decl;
  }

  // Get members for UTD class.
  String getMembers() throws SQLException, JPubException
  {
    if( JavaPublisher.is8iCompatible() )
      return get8iMembers();
    
    // Connection management is emitted only in a root SQLJ class; a subclass inherits those fields
    // from its Java superclass.
    return new StringBuffer(

      m_isSqlj && !m_hasSupertype ?
        // if is a subclass the connection field declared in the superclass
        "\n"
        + JavaConnectionWriter.getConnectionManagement(m_isSqlj)
       : "\n")
      .append(m_interfaceWriter.getMembersForInterface(this))
      .toString();
  }

  private String get8iMembers() throws SQLException, JPubException
  {
    // In the 8i layout a root SQLJ class gets an optional #sql context declaration when
    // JavaPublisher.getContext() is set, plus a protected _ctx field of the context class.
    return new StringBuffer(

      m_isSqlj && !m_hasSupertype ?
          "\n"
        + (JavaPublisher.getContext()
           ? "  #sql static context _Ctx;\n" : "")
        + "  protected " + JavaPublisher.getContextClass() + " _ctx;\n\n"
        // if is a subclass the connection field declared in the superclass
       : "\n")
    .append(m_interfaceWriter.getMembersForInterface(this)).toString();
  }

  // Get constructors for UTD class.
  String getConstructors() throws SQLException, JPubException
  {
    // Constructors come entirely from the interface writer, which is given this writer to read
    // type details from.
    return m_interfaceWriter.getConstructorsForInterface(this);
  }

  String getCreateAuxiliaries() throws SQLException, JPubException
  {
    boolean isFinal = Modifier.isFinal(m_sqlType.getModifiers());
    StringBuffer s = new StringBuffer();
    // A final root type needs neither createExact nor createFromFactory, because the create path
    // builds it directly.
    if( (isFinal && m_sqlType.getSupertype()==null ) )
      return s.toString();

    s.append( "  protected ")
     .append( m_oracleInterface).append( " createExact(Datum d, int sqlType) throws SQLException\n");
    // A final subtype cannot be subclassed, so its createExact just calls create with a null
    // object.
    if( isFinal )
      s.append( "  { return create(null, d, sqlType); }\n");
    else
    {
      s.append( "  {\n");
      // The (false) constructor skips allocating a fresh struct, because the STRUCT read from the
      // database is wrapped right after.
      s.append( new StringBuffer("    ").append(getGenerateName())
              .append(" o = new ")
              .append( getGenerateName()).append("(false);\n" ).toString());
      s.append( "    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n");
      if( m_isSqlj )
      {
        // The STRUCT's getJavaSqlConnection is used only when the publisher reports it available
        // and the interface is not CustomDatum; otherwise getConnection.
        String connGetter =
          JavaPublisher.hasGetJavaSqlConnection()?"getJavaSqlConnection":"getConnection";
        if( m_factoryGetter.equals("getFactory")) connGetter="getConnection";
        s.append(
          new StringBuffer("    o.")
            .append(  JavaConnectionWriter.CONNECTION_FIELD()).append(" = ((STRUCT) d).")
            .append( connGetter).append( "();\n" ).toString());
      }
      s.append( "    return o;\n"
                  + "  }\n");
    }

    // createFromFactory is written only in the root class; subclasses inherit it along with _map.
    if (m_sqlType.getSupertype()==null)
    {
      s.append( "  protected ")
        .append( m_oracleInterface).append( " createFromFactory(String s, Datum d, int sqlType) throws SQLException\n");
      s.append( "  {\n"
              + "    String sql = ((STRUCT) d).getSQLTypeName();\n");
      s.append( new StringBuffer("    ").append( getGenerateName() )
              .append( " factory = (").append( getGenerateName() )
              .append( ")_map.get(sql);\n").toString());
      // The generated lookup first tries the full SQL name, then the part after the first dot, and
      // caches a hit under the full name. Example: "SCOTT.EMP_T" missing from _map is retried as
      // "EMP_T". The found factory's createExact then builds the exact subtype.
      s.append( "    if (factory == null) {\n"
              + "       int p;\n"
              + "       if ((p=sql.indexOf(\".\")) >= 0) {\n"
              + "          factory = (");
      s.append( getGenerateName() );
      s.append( ")_map.get(sql.substring(p+1));\n"
              + "          if (factory!=null) _map.put(sql,factory); }\n");
      s.append( "       if (factory == null) throw new SQLException\n"
              + "          (\"Unable to convert a \"+sql+\" to a \"+s+\" or a subclass of \"+s);\n"
              + "    }\n"
              + "    return factory.createExact(d,sqlType);\n"
              + "  }\n");
    }
    s.append( "\n" );
    return s.toString();
  }

  // Get method to create the object out of an Oracle instance.
  String getCreateExact() throws SQLException, JPubException
  {
    // The newer layout dispatches through createFromFactory instead, so only the 8i layout needs
    // this text.
    if( JavaPublisher.is8iCompatible() )
      return get8iCreateExact();
    return "";
  }

  String get8iCreateExact() throws SQLException, JPubException
  {
    boolean isFinal = Modifier.isFinal(m_sqlType.getModifiers());
    // An empty result makes the 8i create body build the object directly, which fits a final root
    // type.
    if( (isFinal && m_sqlType.getSupertype()==null ) )
      return "";

    StringBuffer s = new StringBuffer(200);
    String generateName = getGenerateName();
    // This fragment starts in the middle of the 8i create method: it finishes that body with a
    // dispatch, then opens createExact, whose body the caller writes next.
    if( isFinal )
    {
      // A final subtype dispatches straight to its own registered factory without a lookup.
      s.append("return _");
      s.append( generateName );
      s.append( "Factory");
    }
    else
    {
      // A non-final type looks up the factory by the STRUCT's SQL type name, retrying without the
      // schema prefix, and fails with an SQLException naming both types.
      s.append( "    String sql = ((STRUCT) d).getSQLTypeName(); int p;\n"
              + "    ");
      s.append( generateName );
      s.append( " factory = (");
      s.append( generateName );
      s.append( ")_map.get(sql);\n"
              + "    if (factory == null && (p=sql.indexOf(\".\"))>=0)\n"
              + "    { factory = (");
      s.append( generateName );
      s.append( ")_map.get(sql.substring(p+1));\n"
              + "      if (factory!=null) _map.put(sql,factory); }\n"
              + "    if (factory == null)\n"
              + "    throw new SQLException(\n"
              + "      \"Unable to convert a \" + ((STRUCT) d).getSQLTypeName() +");
      s.append( "\" to a ");
      s.append( generateName );
      s.append( " or a subclass of ");
      s.append( generateName );
      s.append( "\");\n"
              + "    return factory");
    }
    // After the dispatch call the create method is closed and the createExact header opened,
    // leaving the text indented for its first statement.
    s.append( new StringBuffer(".createExact(d, sqlType);\n" +
                               "  }\n\n" +
                               "  ")
                    .append(m_oracleInterface)
                    .append( " createExact(Datum d, int sqlType) ").append( "throws SQLException\n")
                    .append( "  {\n")
                    .append( "    ").toString());

    return s.toString();
  }


  // Get constructors for the public class.
  String getCustomDatumConstructors() throws SQLException, JPubException
  {
    if( JavaPublisher.is8iCompatible())
      return get8iCustomDatumConstructors();

    // {0} is the class name and {1} the number of all fields, inherited ones included, used as the
    // MutableStruct array size.
    Object[] args = new Object[] {
      getGenerateName()
    , new Integer( getFields().length ) };
    // The templates quote literal braces as '{' and '}' because MessageFormat reads unquoted
    // braces as placeholders.
    String decl = MessageFormat.format(
      ( m_isSqlj ?
        customSqljConstructors() : customJavaConstructors() ), args );
    // In toDatum a SQLJ object releases its held context when it is bound to a different
    // connection, then keeps c, so later SQLJ calls use the connection it was last written to.
    decl += beginCustomDatum() +

      // Release a held context whose connection differs from c, then keep c.
    (!m_isSqlj ? ""
                : "    if (" + JavaConnectionWriter.CONTEXT_FIELD() + "!=null && "
                  + JavaConnectionWriter.CONNECTION_FIELD() + "!=c) release();\n"
                  +"    " + JavaConnectionWriter.CONNECTION_FIELD()+" = c;\n")
    + "    return _struct.toDatum(c, _SQL_NAME);\n"
    + "  }\n"
    + beginCustomDatumFactory( getGenerateName(), m_isSqlj) +
    getCreateExact() +
    (
     java.lang.reflect.Modifier.isFinal(m_sqlType.getModifiers()) ?
         new StringBuffer("if (o == null) o = new ").append( getGenerateName() ).append("(false);\n").toString()
       :
         new StringBuffer("if (o == null) return createFromFactory(\"")
                                       .append(getGenerateName()).append("\", d, sqlType);\n").toString()
    )

    + "    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n";
    // The new object keeps the connection of the STRUCT it was read from; the getter choice
    // follows the same rule as in createExact.
    if( m_isSqlj )
    {
      String connGetter =
        JavaPublisher.hasGetJavaSqlConnection()?"getJavaSqlConnection":"getConnection";
      if( m_factoryGetter.equals("getFactory")) connGetter="getConnection";
      decl+="    o." + JavaConnectionWriter.CONNECTION_FIELD() + " = ((STRUCT) d)."
          + connGetter+"();\n";
    }
    decl+="    return o;\n"
        + "  }\n";
    // createExact and createFromFactory are appended after the create method they support.
    decl += getCreateAuxiliaries();
    return decl;
  }

  private String get8iCustomDatumConstructors() throws SQLException, JPubException
  {
    String generateName = getGenerateName();
    Object[] args = new Object[] { generateName, new Integer( getFields().length ) };
    String decl = MessageFormat.format(
      ( m_isSqlj ?
        customSqljConstructors() : customJavaConstructors() ), args );
    // The 8i toDatum always builds a new context on c instead of comparing connections.
    decl += beginCustomDatum() +
    (!m_isSqlj ? ""
                : "    _ctx = new " + JavaPublisher.getContextClass() + "(c);\n")
    + "    return _struct.toDatum(c, _SQL_NAME);\n"
    + "  }\n"
    + beginCustomDatumFactory() +
    get8iCreateExact() +
    generateName + " o = new " + generateName + "();\n"
    + "    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n";
    if( m_isSqlj )
    {
      String connGetter =
        JavaPublisher.hasGetJavaSqlConnection()?"getJavaSqlConnection":"getConnection";
      if( m_factoryGetter.equals("getFactory")) connGetter="getConnection";
      // In the 8i layout the object gets a new context built on the STRUCT's connection.
      decl+="    o._ctx = new " + JavaPublisher.getContextClass() + "(((STRUCT) d)."
          + connGetter+"());\n";
    }
    decl+="    return o;\n"
        + "  }\n\n";
    return decl;
  }

  // Read/write method name suffixes, indexed by Java type code.
  final static String methodNames[] = { "<unsupported type>",
    "Bytes",
    "Double",
    "Float",
    "Int",
    "Short",
    "Object",
    "Object",
    "Object",
    "Object",
    "Object",
    "Object",
    "Object",
    "Object",
    "Object",
    "Double",
    "Float",
    "Int",
    "String",
    "BigDecimal",
    "Array",
    "Blob",
    "Clob",
    "Ref",
    "ResultSet",
    "Object",
    "Timestamp" };

  // Get sql methods.
  String getSqlDataConstructors()
  {
    Field[] atts = getDeclaredFields();
    Object[] args = new Object[] {
    getGenerateName()
  , new Integer( atts.length ) };
    // SQLData classes use only declared fields for {1}; SQLJ subtypes get constructors that
    // delegate to the superclass.
    String decl = MessageFormat.format(
      ( m_isSqlj ? m_hasSupertype ?  sqlSqljSubtypeConstructors()
                                  : sqlSqljConstructors()
                 : sqlJavaConstructors() ), args );

    StringBuffer  readCalls = new StringBuffer( 40*m_accs.length );
    StringBuffer writeCalls = new StringBuffer( 40*m_accs.length );
    // A subtype reads and writes its inherited attributes first through the superclass, then its
    // own, matching the attribute order of the SQL stream.
    if (m_hasSupertype)
    {
      readCalls.append ("      super.readSQL(stream, type);\n");
      writeCalls.append("      super.writeSQL(stream);\n");
    }

    for( int i = 0; i < m_accs.length; i++ )
    {
      String attName = m_map.getMemberNameAsSuffix(atts[i].getName());
      SqlType attType = (SqlType) atts[i].getType();
      // The Java type code picks both the read/write method suffix in methodNames and the branch
      // below.
      int javaTypeCode = m_map.getJavaTypecode(attType.getJdbcTypecode());

      String r1=null;

      // Nullable wrapper types need a wasNull() check on read and a null check on write.
      if( javaTypeCode == 15 ||
          javaTypeCode == 16 ||
          javaTypeCode == 17 )
      {
        // Codes 15, 16 and 17 are the Double, Float and Integer wrapper types, read through the
        // primitive readers.
        String w1 = null;
        String w2 = null;
        switch (javaTypeCode)
        {
          // Example for attribute Salary with code 15: the read becomes "setSalary(new
          // Double(stream.readDouble())); if (stream.wasNull()) setSalary(null);", since the
          // primitive reader cannot return SQL NULL itself.
          case 15 :
            r1  = "(new Double(stream.readDouble()));\n"
                + "      if (stream.wasNull()) set";
            w1  = "Double(get";
            w2  = "().doubleValue());\n";
            break;
          case 16 :
            r1  =  "(new Float(stream.readFloat()));\n"
                 + "      if (stream.wasNull()) set";
            w1  = "Float(get";
            w2  = "().floatValue());\n";
           break;
          case 17 :
            r1 = "(new Integer(stream.readInt()));\n"
                + "      if (stream.wasNull()) set";
            w1  = "Int(get";
            w2  = "().intValue());\n";
            break;
        }

        readCalls.append( "      set" );  /* fill the structure  */
        readCalls.append( attName);
        readCalls.append( r1);
        readCalls.append( attName);
        readCalls.append( "(null);\n");
        // Writing a null wrapper calls writeBigDecimal(null), which writes an SQL NULL; a non-null
        // value is unwrapped, as in "stream.writeDouble(getSalary().doubleValue());".
        writeCalls.append( "      if (get" );
        writeCalls.append( attName);
        writeCalls.append( "() == null)\n        stream.writeBigDecimal(null);\n"
                      + "      else\n        stream.write");
        writeCalls.append( w1);
        writeCalls.append( attName);
        writeCalls.append( w2);
      }
      else
      {
        readCalls.append( "      set" );  /* fill the structure  */
        readCalls.append( attName);

        // Codes 6 to 14 and 25 all read as Object, so the result is cast to the Java type that the
        // map writes for the attribute.
        if ( javaTypeCode >= 6 && javaTypeCode <= 14 ||
             javaTypeCode == 25 )
        {
          readCalls.append( "((");
          readCalls.append( m_map.writeTypeName(attType));
          readCalls.append( ") ");
        }
        else
        {
          readCalls.append( "(");
        }
        // Codes 6 to 14 go through the Oracle stream extensions readOracleObject and
        // writeOracleObject; code 25 uses the standard readObject.
        readCalls.append( ( javaTypeCode >= 6 &&
                            javaTypeCode <= 14 )? "((oracle.sql.OracleJdbc2SQLInput)stream).readOracle" :
                          "stream.read" );
        readCalls.append( methodNames[javaTypeCode]);
        // Example with code 18: attribute Name reads as "setName(stream.readString());" and writes
        // as "stream.writeString(getName());".
        readCalls.append( "());\n");

        writeCalls.append( ( javaTypeCode >= 6 &&
                             javaTypeCode <= 14 )? "      ((oracle.sql.OracleSQLOutput)stream).writeOracle" :
                           "      stream.write" );
        writeCalls.append( methodNames[javaTypeCode]);
        writeCalls.append( "(get");
        writeCalls.append( attName);
        writeCalls.append( "());\n");
      }
    }

    // The constructors come first, then readSQL and writeSQL, each closed by the same
    // endReadOrWriteSQL text, then getSQLTypeName.
    return new StringBuffer(decl)
      .append(beginReadSQL)
      .append(readCalls)
      .append(endReadOrWriteSQL)
      .append(beginWriteSQL)
      .append(writeCalls)
      .append(endReadOrWriteSQL)
      .append(getSQLTypeName)
      .toString();
  }

  String customSqljConstructors()
  {
    if( JavaPublisher.is8iCompatible())
      return custom8iSqljConstructors();

    // The protected (boolean init) constructor lets the create path skip allocating an empty
    // struct; the public constructors pass true. The no-arg form takes the context class's default
    // context, and the others keep the context or connection they are given.
    return
        "  /* constructors */\n"
      + "  protected {0}(boolean init)\n"
      + "  '{' if (init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n"
      + "  "+m_cModif+" {0}()\n"
      + "  '{' this(true); "
      + JavaConnectionWriter.CONTEXT_FIELD()+" = " + JavaPublisher.getContextClass() + ".getDefaultContext();"
      + " '}'\n"
      + "  "+m_cModif+" {0}(" + JavaPublisher.getContextClass() + " c) throws SQLException\n"
      + "  '{' this(true); "
      + JavaConnectionWriter.CONTEXT_FIELD()+" = c; '}'\n"
      + "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{' this(true); "
      + JavaConnectionWriter.CONNECTION_FIELD()+" = c; '}'\n";
   }

  private String custom8iSqljConstructors()
  {
    // Each 8i constructor allocates its own struct. If getting the default context throws, _ctx is
    // left null instead of failing construction.
    return
        "  /* constructors */\n"
      + "  "+m_cModif+" {0}()\n"
      + "  '{'\n"
      + "    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n"
      + "    try\n"
      + "    '{'\n"
      + "      _ctx = " + ( JavaPublisher.getContext()
                             ? "new _Ctx(DefaultContext.getDefaultContext())"
                             : "DefaultContext.getDefaultContext()" ) + ";\n"
      + "    '}'\n"
      + "    catch (Exception e)\n"
      + "    '{'\n"
      + "      _ctx = null;\n"
      + "    '}'\n"
      + "  '}'\n\n"
      + "  "+m_cModif+" {0}(ConnectionContext c) throws SQLException\n"
      + "  '{'\n"
      + "    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n"
      + "    _ctx = " +
               ( JavaPublisher.getContext() ?
                     "new _Ctx(c == null ? DefaultContext.getDefaultContext()\n"+
                     "                              : c);\n"
                : "DefaultContext.getDefaultContext();\n" ) +
      "  '}'\n"
      + "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{'\n"
      + "    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n"
      + "    _ctx = new " + JavaPublisher.getContextClass() + "(c);\n"
      + "  '}'\n";
   }

  String customJavaConstructors()
  {
    if( JavaPublisher.is8iCompatible())
      return custom8iJavaConstructors();

    // Plain Java classes have no connection state, so only the struct-allocating constructors are
    // written.
    return
        "  /* constructor */\n"
      + "  protected {0}(boolean init)\n"
      + "  '{' if(init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n"
      + "  "+m_cModif+" {0}()\n"
      + "  '{' this(true); '}'\n";
  }

  String custom8iJavaConstructors()
  {
    return
        "  /* constructor */\n"
      + "  "+m_cModif+" {0}()\n"
      + "  '{'\n"
      + "    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n"
      + "  '}'\n";
   }

  String sqlSqljConstructors()
  {
    if( JavaPublisher.is8iCompatible())
      return sql8iSqljConstructors();

    // SQLData root classes keep no struct, so the constructors only set the context or connection
    // field.
    return new StringBuffer("  /* constructors */\n")
      .append( "  public {0}()\n"
      +"  '{' " + JavaConnectionWriter.CONTEXT_FIELD()+" = " +
        JavaPublisher.getContextClass() + ".getDefaultContext();"
      + " '}'\n")
      .append( "  "+m_cModif+" {0}(" + JavaPublisher.getContextClass() + " c) throws SQLException\n"
      + "  '{' " + JavaConnectionWriter.CONTEXT_FIELD()+" = c;"
      + " '}'\n")
      .append( "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{' " + JavaConnectionWriter.CONNECTION_FIELD()+" = c;"
      + "  '}'\n\n").toString();
  }

  private String sql8iSqljConstructors()
  {
    return new StringBuffer("  /* constructors */\n")
      .append( "  "+m_cModif+" {0}() throws SQLException\n"
      + "  '{'\n"
      + "    _ctx = " + ( JavaPublisher.getContext() ? "new _Ctx(DefaultContext.getDefaultContext());\n"
                                                     :  "DefaultContext.getDefaultContext();\n" ) +
      "  '}'\n\n")
      .append( "  "+m_cModif+" {0}(ConnectionContext c) throws SQLException\n"
      + "  '{'\n"
      + "    _ctx = " + ( JavaPublisher.getContext() ?
        "new _Ctx(c == null ? DefaultContext.getDefaultContext()\n"+
        "                              : c);\n" : "DefaultContext.getDefaultContext();\n" ) +
      "  '}'\n")
      .append( "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{'\n"
      + "    _ctx = new " + JavaPublisher.getContextClass() + "(c);\n"
      + "  '}'\n\n").toString();
  }

  String sqlSqljSubtypeConstructors()
  {
    if( JavaPublisher.is8iCompatible())
      return sql8iSqljSubtypeConstructors();

    // Subtype constructors only pass through to the superclass, which owns the context and
    // connection fields.
    return new StringBuffer("  /* constructors */\n")
      .append( "  "+m_cModif+" {0}() throws SQLException\n"
      + "  '{' super(); '}'\n")
      .append( "  "+m_cModif+" {0}(" + JavaPublisher.getContextClass() +" c) throws SQLException\n"
      + "  '{' super(c); '}'\n")
      .append( "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{' super(c); '}'\n\n").toString();
  }

  String sql8iSqljSubtypeConstructors()
  {
    return new StringBuffer("  /* constructors */\n")
      .append( "  "+m_cModif+" {0}() throws SQLException\n"
      + "  '{'\n"
      + "    super();\n"
      + "  '}'\n\n")
      .append( "  "+m_cModif+" {0}(ConnectionContext c) throws SQLException\n"
      + "  '{'\n"
      + "    super(c);\n"
      + "  '}'\n")
      .append( "  "+m_cModif+" {0}(Connection c) throws SQLException\n"
      + "  '{'\n"
      + "    super(c);\n"
      + "  '}'\n\n").toString();
  }

  String sqlJavaConstructors()
  {
    // A plain SQLData class has no state to set up, so its constructor body is empty.
    return
        "  /* constructor */\n"
      + "  "+m_cModif+" {0}()\n"
      + "  '{'\n"
      + "  '}'\n\n";
  }

  /**
   * Header text of the generated readSQL method; the body is built in getSqlDataConstructors.
   */
  String beginReadSQL =
      "  public void readSQL(SQLInput stream, String type)\n"
    + "  throws SQLException\n"
    + "  {\n";

  /**
   * Closing text shared by readSQL and writeSQL.
   */
  String endReadOrWriteSQL =
      "  }\n\n";

  String beginWriteSQL =
      "  public void writeSQL(SQLOutput stream)\n"
    + "  throws SQLException\n"
    + "  {\n";

  /**
   * The generated getSQLTypeName returns the generated _SQL_NAME constant.
   */
  String getSQLTypeName =
    "  public String getSQLTypeName() throws SQLException\n"
  + "  {\n"
  + "    return _SQL_NAME;\n"
  + "  }\n\n";

  /**
   * Set when a MethodWriter was passed; it switches on SQLJ imports, connection fields and
   * connection-taking constructors.
   */
  boolean m_isSqlj;
  /**
   * True when the SQL type has a supertype; a subclass then inherits _struct, _map,
   * createFromFactory and connection fields.
   */
  boolean m_hasSupertype;
  /**
   * Type and member name mapping used for every name written.
   */
  Map m_map;
  /**
   * Either getFactory or getORADataFactory, and it also decides which STRUCT connection getter the
   * generated code calls.
   */
  private String m_factoryGetter;
  /**
   * Either public or protected, applied to most generated constructors.
   */
  private String m_cModif;
}
