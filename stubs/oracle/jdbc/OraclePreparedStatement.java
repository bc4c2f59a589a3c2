package oracle.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.NCHAR;
import oracle.sql.NCLOB;
import oracle.sql.NUMBER;
import oracle.sql.ORAData;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/*
 * Stands in for the vendor driver's oracle.jdbc.OraclePreparedStatement: binds of the oracle.sql
 * value classes, of CustomDatum and ORAData objects and of cursors, and the national-character
 * form of a bind. The stand-in driver binds each value as the standard value it holds.
 */
public interface OraclePreparedStatement extends PreparedStatement, OracleStatement
{
  void setCursor(int i, ResultSet v) throws SQLException;

  void setNUMBER(int i, NUMBER v) throws SQLException;

  void setCHAR(int i, CHAR v) throws SQLException;

  void setNCHAR(int i, NCHAR v) throws SQLException;

  void setDATE(int i, DATE v) throws SQLException;

  void setRAW(int i, RAW v) throws SQLException;

  void setBLOB(int i, BLOB v) throws SQLException;

  void setCLOB(int i, CLOB v) throws SQLException;

  void setNCLOB(int i, NCLOB v) throws SQLException;

  void setARRAY(int i, ARRAY v) throws SQLException;

  void setSTRUCT(int i, STRUCT v) throws SQLException;

  void setREF(int i, REF v) throws SQLException;

  void setROWID(int i, ROWID v) throws SQLException;

  void setBFILE(int i, BFILE v) throws SQLException;

  void setCustomDatum(int i, CustomDatum v) throws SQLException;

  void setORAData(int i, ORAData v) throws SQLException;

  void setFormOfUse(int i, short form);
}
