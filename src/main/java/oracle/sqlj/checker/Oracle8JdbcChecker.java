/*
 * Online checker that differs from Oracle8To7JdbcChecker only in defaulting to a new
 * Oracle8TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The online checker for the 8.1 and later drivers on 8 and later databases.
 */
public class Oracle8JdbcChecker extends Oracle8To7JdbcChecker
{
  public Oracle8JdbcChecker()
  {
    this(new Oracle8TypeProperties());
  }

  public Oracle8JdbcChecker(Oracle8TypeProperties tp)
  {
    super(tp);
  }
}
