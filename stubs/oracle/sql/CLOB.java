package oracle.sql;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.CLOB: a character large object. PostgreSQL keeps
 * such data in text columns, so it holds the String.
 */
public class CLOB extends Datum
{
  public CLOB(String v)
  {
    super(v, Types.VARCHAR);
  }
}
