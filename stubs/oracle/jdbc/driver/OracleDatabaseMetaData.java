package oracle.jdbc.driver;

import java.sql.DatabaseMetaData;

/*
 * Stands in for the vendor driver's oracle.jdbc.driver.OracleDatabaseMetaData: the metadata of the
 * stand-in driver's connections (see OracleDriver), which answer from the PostgreSQL metadata except
 * for the driver's own name and version (also read without a connection, through the static
 * methods below, by oracle.sqlj.checker.JdbcVersion), the database banner, and the case of
 * unquoted names: the dictionary views (stubs/dictionary.sql) give them in upper case.
 *
 * The stand-in takes on the vendor's 8.1 driver and, in its banner, an 8 database (no type
 * inheritance: its object types are PostgreSQL's composite types); the translator's checker
 * selection (oracle.sqlj.checker.OracleChecker) reads both.
 */
public interface OracleDatabaseMetaData extends DatabaseMetaData
{
  static String getDriverNameInfo()
  {
    return "JDBC driver stand-in over PostgreSQL";
  }

  static String getDriverVersionInfo()
  {
    return "8.1.7";
  }

  static int getDriverMajorVersionInfo()
  {
    return 8;
  }

  static int getDriverMinorVersionInfo()
  {
    return 1;
  }

  /** The product name of the database: the vendor's name (its package's) */
  static String productName()
  {
    String vendor = OracleDriver.class.getName();
    return vendor.substring(0, vendor.indexOf('.'));
  }

  /** The banner of the database: the vendor's name and 8, then PostgreSQL's */
  static String banner(DatabaseMetaData postgres) throws java.sql.SQLException
  {
    return productName() + "8 stand-in over "
           + postgres.getDatabaseProductName() + " " + postgres.getDatabaseProductVersion();
  }
}
