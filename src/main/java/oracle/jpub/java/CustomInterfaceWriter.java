/*
 * Supplies the pieces of a generated class that implements the Oracle interface named at
 * construction together with its Factory interface: imports, the implements clause, and members
 * and constructors taken from the JavaWriter's custom datum methods.
 */
package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;

public class CustomInterfaceWriter extends InterfaceWriter
{
  private String
    m_oracleInterface,
    m_jdbcPackage,
    m_jdbcConnection;

  CustomInterfaceWriter (String oracleInterface)
  {
    m_oracleInterface = oracleInterface;
    // "ORAData" picks java.sql.Connection and oracle.jdbc.OracleTypes; any other name, such as
    // "CustomDatum", picks oracle.jdbc.driver.OracleConnection and oracle.jdbc.driver.OracleTypes.
    // A null name throws NullPointerException here.
    if ( oracleInterface.equals("ORAData") ) {
      m_jdbcConnection = "java.sql.Connection";
      m_jdbcPackage = "oracle.jdbc";
    } else {
      m_jdbcConnection = "oracle.jdbc.driver.OracleConnection";
      m_jdbcPackage = "oracle.jdbc.driver";
    }
  }

  int getImplements ()
  {
    return 1;
  }

  String getImportsForInterface()
  {
    return
      "import "+m_jdbcConnection+";\n" +
      "import "+m_jdbcPackage+".OracleTypes;\n" +
      "import oracle.sql."+m_oracleInterface+";\n" +
      "import oracle.sql."+m_oracleInterface+"Factory;\n" +
      "import oracle.sql.Datum;\n";
  }

  String getImplementsExtends ()
  {
    // For "ORAData" this yields " implements ORAData, ORADataFactory" and a newline.
    return
      " implements "+m_oracleInterface+", "+m_oracleInterface+"Factory\n";
  }

  String getMembersForInterface (JavaWriter withMembers)
    throws SQLException, JPubException
  {
    return withMembers.getCustomDatumMembers();
  }

  String getConstructorsForInterface (JavaWriter withMembers)
    throws SQLException, JPubException
  {
    return withMembers.getCustomDatumConstructors();
  }
}
