package oracle.sql;

import java.sql.Types;

/*
 * Stands in for the vendor driver's oracle.sql.CHAR: character data, held as a String (PostgreSQL
 * text, varchar or char).
 */
public class CHAR extends Datum
{
  public CHAR(String v)
  {
    super(v, Types.VARCHAR);
  }
}
