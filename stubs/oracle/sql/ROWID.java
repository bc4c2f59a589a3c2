package oracle.sql;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.ROWID: a row address. In PostgreSQL that is a
 * row's ctid, held in its text form and bound untyped so the server reads it as a tid.
 */
public class ROWID extends Datum
{
  public ROWID(String v)
  {
    super(v, Types.OTHER);
  }
}
