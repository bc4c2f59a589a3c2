/*
 * Online checker that builds its simple checker with Oracle7OfflineChecker.simpleChecker, on the
 * same type properties it passes to JdbcChecker.
 */
package oracle.sqlj.checker;

import sqlj.semantics.JdbcChecker;

/**
 * The online checker for the 7 drivers. Statements are parsed, and
 * stored procedures looked up, in the database's dictionary.
 */
public class Oracle7JdbcChecker extends JdbcChecker
{
  public Oracle7JdbcChecker()
  {
    this(new Oracle7TypeProperties());
  }

  public Oracle7JdbcChecker(Oracle7TypeProperties tp)
  {
    super(tp, Oracle7OfflineChecker.simpleChecker(tp));
  }
}
