/*
 * Answers lookups in both directions between Java class names and SQL type names for one
 * connection context, along with the java.sql.Types kind of each mapped class.
 */
package sqlj.framework.checker;

import sqlj.framework.JSClass;

/**
 * The mapping between Java classes and SQL user-defined types declared
 * for a connection context.
 */
public interface TypeMap
{
  /** The name of the connection context class the map belongs to. */
  public String getContextName();

  /** The name of the type map resource. */
  public String getMapName();

  /** The Java class name mapped to the SQL type, or null. */
  public String getJavaType(String sqlTypeName);

  /** The java.sql.Types kind of the class, or null if not mapped. */
  public Integer getSQLKind(String className);
  /**
   * Does the same lookup, keyed by a JSClass instead of a class name.
   */
  public Integer getSQLKind(JSClass cl);

  /** The SQL type name of the class, or null if not mapped. */
  public String getSQLType(String className);
  public String getSQLType(JSClass cl);
}
