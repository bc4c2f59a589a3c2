package sqlj.semantics;

import java.sql.Connection;

import sqlj.framework.checker.SQLChecker;

/**
 * An SQL checker that also tells which Java types it accepts.
 */
public interface CheckerWithTypeProperties extends SQLChecker
{
  /** The type properties for checking on the connection (null when offline). */
  public TypeProperties getTypeProperties(Connection conn);
}
