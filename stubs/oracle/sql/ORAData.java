package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/*
 * Stands in for the vendor driver's oracle.sql.ORAData: a Java class that turns itself into a
 * Datum to be bound (implemented by published classes).
 */
public interface ORAData
{
  Datum toDatum(Connection c) throws SQLException;
}
