/*
 * Declares the contract a type customizer follows: customize one type or return null, log per-type
 * statistics, and report the compatibility of the types it handled; OraTypeCustomizerGroup chains
 * several customizers behind this same interface.
 */
package oracle.sqlj.runtime.util;

import oracle.sqlj.runtime.OraTypeInfo;

import sqlj.framework.error.ErrorLog;

/**
 * Turns the type at the top of a profile type descriptor into its customized form. A customizer
 * that does not handle the type returns null.
 */
public interface OraTypeCustomizer
{
  public OraTypeInfo
  customizeType(ProfileTypeDescriptor td);

  /**
   * Logs one line per handled type name, each prefixed by spaces. Returns true if a line was
   * logged.
   */
  public boolean
  logStats(ErrorLog log, String spaces);

  /**
   * The driver versions the types handled so far are compatible with.
   */
  OraCompatibility
  getCompatibility();
}
