package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OraclePreparedStatement, the older name of
 * its prepared statement type (the code names both). The stand-in driver's prepared statements
 * implement it (see OracleDriver).
 */
public interface OraclePreparedStatement extends oracle.jdbc.OraclePreparedStatement, OracleStatement
{
}
