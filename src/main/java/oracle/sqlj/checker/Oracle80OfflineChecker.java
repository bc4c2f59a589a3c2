/*
 * Offline checker that differs from Oracle8OfflineChecker only in defaulting to
 * Oracle80TypeProperties.
 */
package oracle.sqlj.checker;

/**
 * The offline checker for the 8.0 drivers.
 */
public class Oracle80OfflineChecker extends Oracle8OfflineChecker
{
  public Oracle80OfflineChecker()
  {
    this(new Oracle80TypeProperties());
  }

  public Oracle80OfflineChecker(Oracle80TypeProperties tp)
  {
    super(tp);
  }
}
