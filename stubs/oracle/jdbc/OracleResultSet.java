package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NCHAR;
import oracle.sql.NCLOB;
import oracle.sql.NUMBER;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/*
 * Stands in for the vendor driver's oracle.jdbc.OracleResultSet: columns read as the oracle.sql
 * value classes, as CustomDatum and ORAData objects and as cursors (a PostgreSQL refcursor column).
 * The stand-in driver reads each through the standard getter of the value it holds.
 */
public interface OracleResultSet extends ResultSet
{
  ResultSet getCursor(int i) throws SQLException;

  Datum getOracleObject(int i) throws SQLException;

  NUMBER getNUMBER(int i) throws SQLException;

  CHAR getCHAR(int i) throws SQLException;

  NCHAR getNCHAR(int i) throws SQLException;

  DATE getDATE(int i) throws SQLException;

  RAW getRAW(int i) throws SQLException;

  BLOB getBLOB(int i) throws SQLException;

  CLOB getCLOB(int i) throws SQLException;

  NCLOB getNCLOB(int i) throws SQLException;

  ARRAY getARRAY(int i) throws SQLException;

  STRUCT getSTRUCT(int i) throws SQLException;

  REF getREF(int i) throws SQLException;

  ROWID getROWID(int i) throws SQLException;

  BFILE getBFILE(int i) throws SQLException;

  CustomDatum getCustomDatum(int i, CustomDatumFactory f) throws SQLException;

  ORAData getORAData(int i, ORADataFactory f) throws SQLException;
}
