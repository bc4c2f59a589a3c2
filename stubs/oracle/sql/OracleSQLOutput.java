package oracle.sql;

import java.sql.SQLException;
import java.sql.SQLOutput;

/*
 * Stands in for the vendor driver's oracle.sql.OracleSQLOutput: the stream a SQLData class
 * writes an object's attributes to (made by SQLDataStream), which also takes an oracle.sql value.
 */
public interface OracleSQLOutput extends SQLOutput
{
  void writeOracleObject(Datum d) throws SQLException;
}
