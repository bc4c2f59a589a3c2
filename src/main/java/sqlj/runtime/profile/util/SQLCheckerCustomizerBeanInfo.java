/*
 * Describes the checker and warn properties of SQLCheckerCustomizer; Introspector finds it by the
 * BeanInfo suffix added to that class's name.
 */
package sqlj.runtime.profile.util;

import sqlj.mesg.SQLCheckerCustomizerErrors;

/**
 * The options of the -verify customizer with their descriptions.
 */
public class SQLCheckerCustomizerBeanInfo extends CustomizerPropertyInfo
{
  public SQLCheckerCustomizerBeanInfo()
  {
    super(SQLCheckerCustomizer.class, new String[][] {
      { "checker", SQLCheckerCustomizerErrors.setChecker() },
      { "warn", SQLCheckerCustomizerErrors.setSQLCheckerWarnFlags() } });
  }
}
