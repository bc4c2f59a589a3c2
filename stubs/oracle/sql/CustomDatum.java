package oracle.sql;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;

/*
 * Stands in for the vendor driver's oracle.sql.CustomDatum: a Java class that turns itself into a
 * Datum to be bound (implemented by published classes).
 */
public interface CustomDatum
{
  Datum toDatum(OracleConnection c) throws SQLException;
}
