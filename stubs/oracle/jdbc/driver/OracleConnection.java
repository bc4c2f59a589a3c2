package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleConnection, the older name of its
 * connection type (the code names both). The stand-in driver's connections implement it (see
 * OracleDriver).
 */
public interface OracleConnection extends oracle.jdbc.OracleConnection
{
}
