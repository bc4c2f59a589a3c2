package oracle.jpub.reflect;

/**
 * A SQL type as the writers see it.
 */
public abstract class Type
{
  /**
   * The JDBC (or vendor) type code; 1997 for a type that is not supported.
   */
  public abstract int getJdbcTypecode();

  /**
   * True for a built-in SQL type, which needs no generated class.
   */
  public abstract boolean isPrimitive();
}
