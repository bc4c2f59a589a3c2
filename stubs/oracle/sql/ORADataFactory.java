package oracle.sql;

import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.ORADataFactory: makes an ORAData from a Datum read
 * from the database.
 */
public interface ORADataFactory
{
  ORAData create(Datum d, int sqlType) throws SQLException;
}
