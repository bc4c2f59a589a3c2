package oracle.jdbc.driver;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleTypes, the older name of
 * oracle.jdbc.OracleTypes (the code generator names either, by mode).
 */
public class OracleTypes extends oracle.jdbc.OracleTypes
{
}
