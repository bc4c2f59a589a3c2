/*
 * Reports the embedding interface version, taken from the default of the "ide-version" semantic
 * option.
 */
package sqlj.framework.ide;

import sqlj.mesg.SemanticOptions;

/**
 * The translator as an environment embeds it.
 */
public class Translator {
  /**
   * The version of this interface.
   */
  public static String getVersion() {
    return SemanticOptions.getOptionDefault("ide-version");
  }
}
