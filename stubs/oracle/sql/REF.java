package oracle.sql;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.REF, a reference to an object. PostgreSQL has no
 * object references: the value is what the standard JDBC driver reads for the column.
 */
public class REF extends Datum
{
  public REF(Object v)
  {
    super(v, Types.REF);
  }
}
