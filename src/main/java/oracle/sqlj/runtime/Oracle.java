/*
 * Closes the default connection context, if there is one, through a static helper.
 */
package oracle.sqlj.runtime;

import java.sql.SQLException;

import sqlj.runtime.ref.DefaultContext;

/**
 * Helper of programs run on the vendor runtime, for the default
 * connection context.
 */
public class Oracle
{
  /**
   * Closes the default connection context, with its connection, if there
   * is one.
   */
  public static void close() throws SQLException
  {
    DefaultContext ctx = DefaultContext.getDefaultContext();
    if (ctx != null)
    {
      // The default is cleared before closing, so a close that throws still leaves no default
      // context set.
      DefaultContext.setDefaultContext(null);
      ctx.close();
    }
  }
}
