package oracle.sql;

import java.sql.Array;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.ARRAY, a collection value; over PostgreSQL an array,
 * held as a java.sql.Array.
 */
public class ARRAY extends Datum
{
  public ARRAY(Array v)
  {
    super(v, Types.ARRAY);
  }
}
