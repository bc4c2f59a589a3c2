package sqlj.semantics;

/**
 * Analyses one SQLJ element before code is generated for it.
 */
public interface SemanticAnalyzer
{
  /**
   * Analyses the element, reporting problems in its error log.
   * Returns false if no code can be generated for it.
   */
  public boolean prepare();
}
