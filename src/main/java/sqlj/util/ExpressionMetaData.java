package sqlj.util;

/**
 * What is known of an expression apart from its type.
 */
public interface ExpressionMetaData {
  /** Whether the expression may be assigned to. */
  public boolean isAssignable();

  /** Whether the expression has a value known at translation time. */
  public boolean isConstant();

  /** That value. */
  public Object getValue() throws IllegalAccessException;
}
