/*
 * Online checker that differs from Oracle8JdbcChecker only in defaulting to
 * Oracle80TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The online checker for the 8.0 drivers on 8 databases.
 */
public class Oracle80JdbcChecker extends Oracle8JdbcChecker
{
  public Oracle80JdbcChecker()
  {
    this(new Oracle80TypeProperties());
  }

  public Oracle80JdbcChecker(Oracle80TypeProperties tp)
  {
    super(tp);
  }
}
