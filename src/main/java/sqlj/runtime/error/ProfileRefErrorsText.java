/*
 * Gives ListResourceBundle a fixed table of PRF texts and SQLStates, returning the same array each
 * time.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Errors of the reference profile runtime, in English: the default bundle of ProfileRefErrors.
 * Each code has its text and, under code@sqlstate, the SQLState of the exception raised.
 */
public class ProfileRefErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * In PRF-0007 the database type is {1} and the client type {0}, matching the argument order of
   * ProfileRefErrors.raise_INCOMPATIBLE_TYPE.
   */
  static final Object[][] contents = {
    { "PRF-0007",          "unable to convert database {1} to client {0}" },
    { "PRF-0007@sqlstate", "22005" },
    { "PRF-0015",          "SQL operation currently in use" },
    { "PRF-0015@sqlstate", "46000" },
  };
}
