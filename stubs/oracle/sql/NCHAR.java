package oracle.sql;

/*
 * Stands in for the vendor driver's oracle.sql.NCHAR: national character data. PostgreSQL has one
 * character set per database, so it is a CHAR; generated code builds it from a CHAR read with
 * getCHAR (null for SQL NULL).
 */
public class NCHAR extends CHAR
{
  public NCHAR(CHAR c)
  {
    super(c == null ? null : (String)c.jdbcValue());
  }
}
