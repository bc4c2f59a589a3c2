/*
 * Produces C++ OCCI code for one object or collection type in three pieces: the declaration, the
 * method definitions and one line of the map function. A collection yields only a vector typedef
 * and no methods. For an object, the class derives from the supertype's class or from PObject. The
 * generated readSQL and writeSQL first delegate to the base class and then stream each declared
 * attribute in order, so inherited attributes are read and written before the type's own. The
 * writer is named after the GENERATE class, while the map entry uses the AS class.
 */
package oracle.jpub.c;

import java.sql.SQLException;
import java.sql.Types;

import oracle.jpub.JPubException;
import oracle.jpub.Options;
import oracle.jpub.Publisher;
import oracle.jpub.reflect.SqlType;

/**
 * Writes the C++ declaration of a collection type, a typedef of a vector of its elements, or
 * the C++ class of an object type: the GENERATE class, derived from its supertype's
 * class or from oracle::occi::PObject, with one member per attribute, the methods that read and
 * write it from and to a stream, and its entry in the map function. The AS class (the one the
 * map and other classes name) is the user's, derived from the GENERATE class when they differ.
 */
public class CPPObjectWriter extends ObjectWriter
{
  public CPPObjectWriter(SqlType sqlType)
    throws SQLException, JPubException
  {
    // Named after the GENERATE (declaration) class, unlike the C writers, which use the AS class.
    super(sqlType.getSqlName().getDeclClass(), sqlType, new CMap(sqlType), new CPPFieldAccessor());
  }

  private String getBaseName()
  {
    String sup = getSupertypeName();
    // An empty supertype name means a root type, whose class derives from PObject.
    return (sup.length() > 0) ? sup : "oracle::occi::PObject";
  }

  public String getTypeDeclaration()
  {
    String cls = getGenerateName();
    if (m_sqlType.isCollection())
    {
      SqlType elem = (SqlType) Publisher.getComponentTypeAndCatch(m_sqlType);
      // The element type comes from CMap, so elements with a numeric type code give typedef
      // OCCI_STD_NAMESPACE::vector< oracle::occi::Number > followed by the C name.
      return "\ntypedef OCCI_STD_NAMESPACE::vector< " + new CMap(m_sqlType).writeTypeName(elem)
           + " > " + getCName() + ";\n";
    }
    // Attributes are private under ACCESS_PRIVATE and protected otherwise, so a user's AS subclass
    // can reach them unless access is private.
    return "\nclass " + cls + " : public " + getBaseName() + "\n{\n"
         + ((CPublisher.getAttrAccess() == Options.ACCESS_PRIVATE) ? "private:\n" : "protected:\n")
         + getAttributeDeclarations()
         + "\n\npublic:\n"
         + "   void *operator new(size_t size);\n"
         + "   void *operator new(size_t size, const oracle::occi::Connection *sess,\n"
         + "      const OCCI_STD_NAMESPACE::string &table);\n"
         + "   void *operator new(size_t size, void *ctxOCCI_);\n"
         + "   OCCI_STD_NAMESPACE::string getSQLTypeName() const;\n"
         + "   " + cls + "();\n"
         + "   " + cls + "(void *ctxOCCI_) : " + getBaseName() + "(ctxOCCI_) { };\n"
         + "   static void *readSQL(void *ctxOCCI_);\n"
         + "   virtual void readSQL(oracle::occi::AnyData &streamOCCI_);\n"
         + "   static void writeSQL(void *objOCCI_, void *ctxOCCI_);\n"
         + "   virtual void writeSQL(oracle::occi::AnyData &streamOCCI_);\n"
         + "};\n";
  }

  public String writeDeclaration()
  {
    return convert(getTypeDeclaration());
  }

  /**
   * The definitions of the methods getTypeDeclaration declares, for the C++ file.
   */
  public String writeMethods()
  {
    // Collections have no class, so nothing is defined for them.
    if (m_sqlType.isCollection())
      return "";
    String cls = getGenerateName();
    String sqlName = getSqlTypeName();
    String base = getBaseName();
    StringBuffer read = new StringBuffer();
    StringBuffer write = new StringBuffer();
    // Only a subtype calls its base class's readSQL and writeSQL first, so inherited attributes go
    // through the stream before the type's own.
    if (!base.equals("oracle::occi::PObject"))
    {
      read.append("\n   ").append(base).append("::readSQL(streamOCCI_);");
      write.append("\n   ").append(base).append("::writeSQL(streamOCCI_);");
    }
    for (int i = 0; i < m_accs.length; i++)
    {
      CPPFieldAccessor a = (CPPFieldAccessor) m_accs[i];
      // Each accessor supplies its type code, its C++ type and its member name (getDeclaration2);
      // these become one read statement and one write statement.
      String[] call = streamCall(a.getTypecode(), a.getJavaTypeName(), a.getDeclaration2());
      read.append("\n   ").append(call[0]);
      write.append("\n   ").append(call[1]);
    }
    // The static readSQL builds the object in the context with the ctx form of operator new and
    // marks it null when the stream is null; the static writeSQL writes a null stream for a null
    // object; otherwise each delegates to the virtual per-attribute method.
    return convert(
        "\nvoid *" + cls + "::operator new(size_t size)\n{\n"
      + "   return oracle::occi::PObject::operator new(size);\n}\n"
      + "\nvoid *" + cls + "::operator new(size_t size, const oracle::occi::Connection *sess,\n"
      + "   const OCCI_STD_NAMESPACE::string &table)\n{\n"
      + "   return oracle::occi::PObject::operator new(size, sess, table, (char *) \""
      + sqlName + "\");\n}\n"
      + "\nvoid *" + cls + "::operator new(size_t size, void *ctxOCCI_)\n{\n"
      + "   return oracle::occi::PObject::operator new(size, ctxOCCI_);\n}\n"
      + "\nOCCI_STD_NAMESPACE::string " + cls + "::getSQLTypeName() const\n{\n"
      + "   return OCCI_STD_NAMESPACE::string(\"" + sqlName + "\");\n}\n"
      + "\n" + cls + "::" + cls + "()\n{\n}\n"
      + "\nvoid *" + cls + "::readSQL(void *ctxOCCI_)\n{\n"
      + "   " + cls + " *objOCCI_ = new(ctxOCCI_) " + cls + "(ctxOCCI_);\n"
      + "   oracle::occi::AnyData streamOCCI_(ctxOCCI_);\n"
      + "   if (streamOCCI_.isNull())\n      objOCCI_->setNull();\n"
      + "   else\n      objOCCI_->readSQL(streamOCCI_);\n"
      + "   return (void *) objOCCI_;\n}\n"
      + "\nvoid " + cls + "::readSQL(oracle::occi::AnyData &streamOCCI_)\n{" + read + "\n}\n"
      + "\nvoid " + cls + "::writeSQL(void *objectOCCI_, void *ctxOCCI_)\n{\n"
      + "   " + cls + " *objOCCI_ = (" + cls + " *) objectOCCI_;\n"
      + "   oracle::occi::AnyData streamOCCI_(ctxOCCI_);\n"
      + "   if (objOCCI_->isNull())\n      streamOCCI_.setNull();\n"
      + "   else\n      objOCCI_->writeSQL(streamOCCI_);\n}\n"
      + "\nvoid " + cls + "::writeSQL(oracle::occi::AnyData &streamOCCI_)\n{" + write + "\n}\n");
  }

  /**
   * The map function's entry that has the database build objects of the type as instances of
   * the AS class.
   */
  public String writeMapStmt()
  {
    String use = getCName();
    // For example, SQL type name EMP_T and AS class Emp give mapOCCI_->put("EMP_T", &Emp::readSQL,
    // &Emp::writeSQL);
    return convert("\n  mapOCCI_->put(\"" + getSqlTypeName() + "\", &" + use + "::readSQL, &"
                   + use + "::writeSQL);");
  }

  /**
   * The statements that read the member f of the given type code and C++ type from streamOCCI_
   * and write it to streamOCCI_.
   */
  private static String[] streamCall(int typecode, String cppType, String f)
  {
    String kind;
    switch (typecode)
    {
      case Types.CHAR:
      case Types.VARCHAR:
        // Wide strings, recognised by a C++ type that ends in wstring, use the UString calls.
        kind = cppType.endsWith("wstring") ? "UString" : "String";
        break;
      case Types.DATE:          kind = "Date"; break;
      case Types.TIMESTAMP:     kind = "Timestamp"; break;
      case Types.VARBINARY:
      case Types.LONGVARBINARY: kind = "Bytes"; break;
      case Types.BLOB:          kind = "Blob"; break;
      case Types.CLOB:          kind = "Clob"; break;
      case SqlType.BFILE:       kind = "Bfile"; break;
      case Types.REF:           kind = "Ref"; break;
      case Types.STRUCT:
        // Drops the trailing " *" that CMap puts on object types, so Emp * gives the class Emp,
        // whose static readSQL builds the object.
        String cls = cppType.substring(0, cppType.length() - 2);
        return new String[] { f + " = (" + cppType + ") streamOCCI_.getObject(&" + cls
                              + "::readSQL);", "streamOCCI_.setObject(" + f + ");" };
      case Types.ARRAY:
        // Collections go through the OCCI vector helpers instead of get and set calls.
        return new String[] { "oracle::occi::getVector(streamOCCI_, " + f + ");",
                              "oracle::occi::setVector(streamOCCI_, " + f + ");" };
      // Every other code, the numeric ones included, uses Number.
      default:                  kind = "Number"; break;
    }
    // For example, a VARCHAR member name gives name = streamOCCI_.getString(); and
    // streamOCCI_.setString(name);
    return new String[] { f + " = streamOCCI_.get" + kind + "();",
                          "streamOCCI_.set" + kind + "(" + f + ");" };
  }
}
