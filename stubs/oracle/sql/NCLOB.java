package oracle.sql;

/*
 * Stands in for the vendor driver's oracle.sql.NCLOB: a national character large object, a CLOB
 * here (one character set per database); generated code builds it from a CLOB read with getCLOB.
 */
public class NCLOB extends CLOB
{
  public NCLOB(CLOB c)
  {
    super(c == null ? null : (String)c.jdbcValue());
  }
}
