package oracle.sql;

import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.CustomDatumFactory: makes a CustomDatum from a
 * Datum read from the database.
 */
public interface CustomDatumFactory
{
  CustomDatum create(Datum d, int sqlType) throws SQLException;
}
