/*
 * Builds a SQLException whose message and SQLState both come from RuntimeErrors for the
 * NULL_PRIMITIVE code, with nothing chained to it.
 */
package sqlj.runtime;

import java.sql.SQLException;

import sqlj.runtime.error.RuntimeErrors;

/**
 * Raised when a SQL NULL is fetched into a Java primitive type.
 */
public class SQLNullException extends SQLException
{
  public SQLNullException()
  {
    super(RuntimeErrors.getText(RuntimeErrors.NULL_PRIMITIVE),
          RuntimeErrors.getSQLState(RuntimeErrors.NULL_PRIMITIVE));
  }
}
