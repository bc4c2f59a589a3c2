package oracle.sql;

/*
 * Stands in for the vendor driver's oracle.sql.BFILE, a locator of a file on the database server.
 * PostgreSQL has no such type: the stand-in driver reads and binds it as the value the server
 * gives (oracle.jdbc.OracleTypes.BFILE).
 */
public class BFILE extends Datum
{
  public BFILE(Object v)
  {
    super(v, oracle.jdbc.OracleTypes.BFILE);
  }
}
