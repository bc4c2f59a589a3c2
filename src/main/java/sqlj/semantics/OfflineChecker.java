/*
 * Wires type properties, by default a TypeProperties without a connection, and a new
 * SimpleCheckerImpl into the OfflineCheckerBuilder constructor.
 */
package sqlj.semantics;

import sqlj.semantics.sql.SimpleCheckerImpl;

/**
 * The offline SQL checker: categorizes statements and checks host item
 * modes and types without a database connection.
 */
public class OfflineChecker extends OfflineCheckerBuilder
{
  public OfflineChecker()
  {
    this(new TypeProperties());
  }

  public OfflineChecker(TypeProperties tp)
  {
    super(tp, new SimpleCheckerImpl());
  }
}
