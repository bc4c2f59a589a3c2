package oracle.sql;

import java.math.BigDecimal;
import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.NUMBER: a number, held as a BigDecimal (PostgreSQL
 * numeric).
 */
public class NUMBER extends Datum
{
  public NUMBER(BigDecimal v)
  {
    super(v, Types.NUMERIC);
  }
}
