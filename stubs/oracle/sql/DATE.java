package oracle.sql;

import java.sql.Timestamp;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.DATE: a date with a time of day, held as a Timestamp
 * (PostgreSQL timestamp).
 */
public class DATE extends Datum
{
  public DATE(Timestamp v)
  {
    super(v, Types.TIMESTAMP);
  }
}
