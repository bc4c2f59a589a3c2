package oracle.sql;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.STRUCT, a value of an object type. Over PostgreSQL
 * that is a composite value, held as the standard JDBC driver returns it.
 */
public class STRUCT extends Datum
{
  public STRUCT(Object v)
  {
    super(v, Types.STRUCT);
  }
}
