package sqlj.framework.ide;

/**
 * Lets the environment that runs the translator supply options it is asked for.
 */
public interface TranslationOptionsQuery {
  /**
   * The URL of the database to check the clauses of a connection context class against, or
   * null. The empty name stands for the default context.
   */
  public String getURL(String contextName);
}
