/*
 * Type properties that report OLD_BLOB_TYPECODE and OLD_CLOB_TYPECODE for BLOB and CLOB and
 * otherwise behave as Oracle8TypeProperties. The no-argument constructor passes a null connection.
 */
package oracle.sqlj.checker;

import java.sql.Connection;

/**
 * The type properties of the 8.0 JDBC drivers, which use the older
 * type codes for BLOB and CLOB.
 */
public class Oracle80TypeProperties extends Oracle8TypeProperties
{
  public Oracle80TypeProperties(Connection conn)
  {
    super(conn);
  }

  public Oracle80TypeProperties()
  {
    this(null);
  }

  protected int getBLOBCode()
  { return OLD_BLOB_TYPECODE; }

  protected int getCLOBCode()
  { return OLD_CLOB_TYPECODE; }
}
