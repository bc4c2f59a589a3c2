package oracle.sql;

import java.sql.SQLException;
import java.sql.SQLInput;

/*
 * Stands in for the vendor driver's oracle.sql.OracleJdbc2SQLInput: the stream a SQLData class
 * reads an object's attributes from (made by SQLDataStream), which also reads an attribute as
 * its oracle.sql value.
 */
public interface OracleJdbc2SQLInput extends SQLInput
{
  Datum readOracleObject() throws SQLException;
}
