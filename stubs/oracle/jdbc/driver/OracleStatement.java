package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleStatement, the older name of its
 * statement type (the code names both). The stand-in driver's statements implement it (see
 * OracleDriver).
 */
public interface OracleStatement extends oracle.jdbc.OracleStatement
{
}
