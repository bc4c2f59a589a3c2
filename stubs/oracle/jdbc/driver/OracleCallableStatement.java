package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleCallableStatement, the older name of
 * its callable statement type (the code names both). The stand-in driver's callable statements
 * implement it (see OracleDriver).
 */
public interface OracleCallableStatement extends oracle.jdbc.OracleCallableStatement, OraclePreparedStatement
{
}
