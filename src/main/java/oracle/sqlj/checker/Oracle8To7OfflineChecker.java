/*
 * Offline checker that differs from Oracle7OfflineChecker only in defaulting to a new
 * Oracle8To7TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The offline checker for the 8.1 drivers that checks for 7 databases.
 */
public class Oracle8To7OfflineChecker extends Oracle7OfflineChecker
{
  public Oracle8To7OfflineChecker()
  {
    this(new Oracle8To7TypeProperties());
  }

  public Oracle8To7OfflineChecker(Oracle8To7TypeProperties tp)
  {
    super(tp);
  }
}
