/*
 * Offline checker that differs from Oracle8To7OfflineChecker only in defaulting to a new
 * Oracle8TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The offline checker for the 8.1 and later drivers.
 */
public class Oracle8OfflineChecker extends Oracle8To7OfflineChecker
{
  public Oracle8OfflineChecker()
  {
    this(new Oracle8TypeProperties());
  }

  public Oracle8OfflineChecker(Oracle8TypeProperties tp)
  {
    super(tp);
  }
}
