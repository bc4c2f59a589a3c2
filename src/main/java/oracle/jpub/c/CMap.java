/*
 * Supplies the C and C++ side of name mapping: declaration types for attributes and elements,
 * member names, and legal identifiers. Its only static state is the mapping, set through mapInit,
 * which the CPublisher constructor calls before any writer is built; isCPP and writeTypeName read
 * it. Member names come from the type's TRANSLATE table. Failing that, they come from the SQL name
 * passed through legalName. legalName also serves CPublisher for type names and depends on the
 * compiler character set that CPublisher holds.
 */
package oracle.jpub.c;

import java.sql.Types;

import oracle.jpub.Map;
import oracle.jpub.Publisher;
import oracle.jpub.mesg.Messages;
import oracle.jpub.mesg.OTTMessages;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

/**
 * Maps the SQL types and member names of one SqlType to C (OCI) or C++ (OCCI) names. The
 * mapping is 32 for C, 64 for C++ and 128 for C++ with wide strings (unicode=true).
 */
public class CMap extends Map
{
  public CMap(SqlType sqlType)
  {
    super(sqlType);
  }

  public static void mapInit(int mapping)
  {
    m_mapping = mapping;
  }

  static boolean isCPP()
  {
    // Any mapping other than 32 counts as C++, so both 64 and 128 get the OCCI types.
    return m_mapping != 32;
  }

  /**
   * The C declaration type of an attribute or element of type t: an object type is embedded by
   * value (C) or by pointer (C++), a collection is its own typedef.
   */
  public String writeTypeName(SqlType t)
  {
    boolean cpp = isCPP();
    switch (t.getTypecode())
    {
      case Types.CHAR:
      case Types.VARCHAR:
        // Strings are pointers in C and std strings in C++, and they are wide only under mapping
        // 128.
        return !cpp ? "OCIString *" :
               (m_mapping == 128) ? "OCCI_STD_NAMESPACE::wstring" : "OCCI_STD_NAMESPACE::string";
      case Types.NUMERIC:
      case Types.DECIMAL:
      case Types.INTEGER:
      case Types.SMALLINT:
      case Types.FLOAT:
      case Types.REAL:
      case Types.DOUBLE:
        // Every numeric kind shares one type, so a SMALLINT attribute and a DOUBLE attribute are
        // declared alike.
        return cpp ? "oracle::occi::Number" : "OCINumber";
      case Types.DATE:
        return cpp ? "oracle::occi::Date" : "OCIDate";
      case Types.TIMESTAMP:
        return cpp ? "oracle::occi::Timestamp" : "OCIDateTime *";
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
        return cpp ? "oracle::occi::Bytes" : "OCIRaw *";
      case Types.BLOB:
        return cpp ? "oracle::occi::Blob" : "OCIBlobLocator *";
      case Types.CLOB:
        return cpp ? "oracle::occi::Clob" : "OCIClobLocator *";
      case SqlType.BFILE:
        return cpp ? "oracle::occi::Bfile" : "OCIBFileLocator *";
      case Types.REF:
        if (!cpp)
          return "OCIRef *";
        // In C++ a REF names its target's AS class, as in oracle::occi::Ref< Emp > for a REF to a
        // type whose AS class is Emp.
        SqlType target = (SqlType) Publisher.getComponentTypeAndCatch(t);
        return "oracle::occi::Ref< " + target.getSqlName().getUseClass() + " >";
      case Types.STRUCT:
        // An object attribute is held by pointer in C++ but embedded as a struct in C.
        return cpp ? t.getSqlName().getUseClass() + " *"
                   : "struct " + t.getSqlName().getUseClass();
      case Types.ARRAY:
        // In C++ a collection's typedef is already a vector and is used by value, while in C its
        // OCIArray typedef is used through a pointer.
        return cpp ? t.getSqlName().getUseClass() : t.getSqlName().getUseClass() + " *";
      default:
        // The type is reported, yet a placeholder is still returned, so writing goes on.
        Messages.getMessages().printError(Messages.getMessages().unsupportedType(t.toString()));
        return "void *";
    }
  }

  /**
   * The stream calls and accessors of C++ switch on the SQL type code itself.
   */
  public int getJavaTypecode(int jdbcTypecode)
  {
    // No remapping: the SQL type code itself is returned, and CPPObjectWriter.streamCall switches
    // on it directly.
    return jdbcTypecode;
  }

  /**
   * The C name of a member: its TRANSLATE name, else its SQL name in the chosen case.
   */
  public String getMemberName(String sqlName, boolean wordBoundary, boolean onlyIfRegistered,
                              SqlName sqlname)
  {
    // A TRANSLATE entry is used as given and is not passed through legalName.
    String name = (String) m_field_map.get(sqlName);
    if (name == null)
      name = legalName(SqlName.sqlIdToJavaId(sqlName, false), true);
    return name;
  }

  /**
   * name with each character that may not stand in an identifier of the compiler's character
   * set (ott.compcharset; US7ASCII allows ASCII only) turned into '_'; reports the change.
   */
  static String legalName(String name, boolean isAttribute)
  {
    // Under US7ASCII only ASCII letters, digits and '_' pass; other character sets also accept
    // non-ASCII letters and digits.
    boolean ascii = CPublisher.getCompilerCharset().equalsIgnoreCase("US7ASCII");
    StringBuffer legal = new StringBuffer(name.length());
    int bad = 0;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      // For example, A$B becomes A_B, with bad counted as 1.
      if ((c == '_' || Character.isLetterOrDigit(c)) && (!ascii || c < 128))
        legal.append(c);
      else
      {
        legal.append('_');
        bad++;
      }
    }
    // Attributes always get illegalAttrChars; other names get illegalId when every character was
    // replaced and illegalChars otherwise, and each message shows the name as given.
    if (bad > 0)
    {
      OTTMessages m = (OTTMessages) Messages.getMessages();
      m.printError(isAttribute ? m.illegalAttrChars(name)
                   : (bad == name.length()) ? m.illegalId(name) : m.illegalChars(name));
    }
    return legal.toString();
  }
}
