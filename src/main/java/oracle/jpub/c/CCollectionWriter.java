/*
 * Emits the C typedef that names a collection type as an OCIArray under its C name; the writer is
 * named after the type's AS (use) class.
 */
package oracle.jpub.c;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.reflect.SqlType;

/**
 * Writes the C declaration of a collection type: a typedef of the OCI collection. (For C++ a
 * CPPObjectWriter writes collections too.)
 */
public class CCollectionWriter extends CWriter
{
  public CCollectionWriter(SqlType sqlType)
    throws SQLException, JPubException
  {
    super(sqlType.getSqlName().getUseClass(), sqlType);
  }

  public String writeDeclaration()
  {
    return convert("\ntypedef OCIArray " + getCName() + ";\n");
  }
}
