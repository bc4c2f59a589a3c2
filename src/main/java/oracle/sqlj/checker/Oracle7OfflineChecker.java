/*
 * Offline checker built on a simple checker that uses one set of type properties for both the
 * Oracle and SQL type views. It then gives that checker this builder's options.
 */
package oracle.sqlj.checker;

import sqlj.semantics.OfflineCheckerBuilder;

/**
 * The offline checker for the 7 drivers. Its statements also go
 * through the vendor's offline SQL checks.
 */
public class Oracle7OfflineChecker extends OfflineCheckerBuilder
{
  public Oracle7OfflineChecker()
  {
    this(new Oracle7TypeProperties());
  }

  public Oracle7OfflineChecker(Oracle7TypeProperties tp)
  {
    // The options can only be passed after super has run, since setCheckerOptions is called on the
    // inherited m_simple_checker and given this builder.
    super(tp, simpleChecker(tp));
    ((OracleSimpleCheckerImpl)m_simple_checker).setCheckerOptions(this);
  }

  /** The vendor's simple checker, working with the type properties. */
  static OracleSimpleCheckerImpl simpleChecker(Oracle7TypeProperties tp)
  {
    OracleSimpleCheckerImpl sc = new OracleSimpleCheckerImpl();
    sc.setOracleTypeProperties(tp);
    sc.setSQLTypeProperties(tp);
    return sc;
  }
}
