/*
 * Online checker that differs from Oracle7JdbcChecker only in defaulting to a new
 * Oracle8To7TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The online checker for the 8.1 drivers on 7 databases.
 */
public class Oracle8To7JdbcChecker extends Oracle7JdbcChecker
{
  public Oracle8To7JdbcChecker()
  {
    this(new Oracle8To7TypeProperties());
  }

  public Oracle8To7JdbcChecker(Oracle8To7TypeProperties tp)
  {
    super(tp);
  }
}
