package oracle.jpub.java;

import java.sql.SQLException;

import oracle.jpub.JPubException;

// Interface writer to separate facilities for handling code in content of generated class for different implement clauses

public abstract class InterfaceWriter
{
  public static InterfaceWriter createInterfaceWriter
        (int userTypes, String oracleInterface)
  {
    // userTypes 0 selects the custom interface writer. Any other value selects SqlInterfaceWriter,
    // and oracleInterface is then ignored.
    return (userTypes == 0 ?
      (InterfaceWriter)new CustomInterfaceWriter(oracleInterface) :
    new SqlInterfaceWriter());
  }

  abstract int getImplements();

  abstract String getImportsForInterface();

  abstract String getImplementsExtends();

  abstract String getMembersForInterface(JavaWriter j)
    throws SQLException, JPubException;

  abstract String getConstructorsForInterface(JavaWriter j)
    throws SQLException, JPubException;
}
