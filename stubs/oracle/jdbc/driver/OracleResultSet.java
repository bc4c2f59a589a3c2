package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleResultSet, the older name of its
 * result set type (the code names both). The stand-in driver's result sets implement it (see
 * OracleDriver).
 */
public interface OracleResultSet extends oracle.jdbc.OracleResultSet
{
}
