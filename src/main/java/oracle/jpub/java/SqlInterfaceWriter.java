/*
 * Interface writer for SQLData classes: it adds the java.sql SQLData imports and the implements
 * clause. Member and constructor text is delegated to the JavaWriter's SQLData hooks.
 */
package oracle.jpub.java;

public class
SqlInterfaceWriter extends InterfaceWriter
{
  SqlInterfaceWriter()
  {
  }
  
  int
  getImplements()
  {
    return 2;
  }

  String
  getImportsForInterface()
  {
    return "import oracle.jdbc.OracleConnection;\n" +
           "import oracle.jdbc.OracleTypes;\n" +
          "import java.sql.SQLData;\n" +
          "import java.sql.SQLInput;\n" +
          "import java.sql.SQLOutput;\n";
  }

  String
  getImplementsExtends()
  {
    return " implements SQLData\n";
  }

  String
  getMembersForInterface(JavaWriter j)
  {
    return j.getSqlDataMembers();
  }

  String
  getConstructorsForInterface(JavaWriter j)
  {
    return j.getSqlDataConstructors();
  }
}
