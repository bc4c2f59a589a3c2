package oracle.sqlj.codegen.engine;

import sqlj.framework.JSClass;

/**
 * An Unparser generates the code to handle SQLJ specific parameter
 * operations: setting, retrieving, returning and registering values.
 */
public interface Unparser {
  /** 
   * Generate the code to set a JDBC parameter with a value
   */
  public String setter(CGExpr stmt, CGExpr argn, CGExpr arg);

  /**
   * Generate the code to retrieve a value from a JDBC parameter or return value
   * @param stmt the statement (CallableStatementl or PreparedStatement) from which
   *        the value is retrieved.
   * @param argn the argument number
   * @param type the type of the argument. This depends on the usage, e.g.,
   *        after call or after 
   *        effect, using the same type as the setter's value
   * @param typemap a reference to the typemap. WARNING: if this parameter
   *        is null, then a typemap need not have been created in the 
   *        hierarchy
   */
  public String getter(CGExpr stmt, CGExpr argn, CGExpr type, CGExpr typemap);

  /**
   * Generate expression to return value from a JDBC return value
   * @param stmt the statement (CallableStatementl or PreparedStatement) from which
   *        the value is retrieved.
   * @param argn the argument number
   * @param type the type of the argument. This depends on the usage, e.g.,
   *        after call or after 
   *        effect, using the same type as the setter's value
   * @param typemap a reference to the typemap. WARNING: if this parameter
   *        is null, then a typemap need not have been created in the 
   *        hierarchy
   */
  public String returner(CGExpr stmt, CGExpr argn, JSClass type, CGExpr typemap);

  /**
   * Register an OUT parameters
   * @param stmt the statement (CallableStatementl or PreparedStatement) from which
   * the value is retrieved.
   * @param argn the argument number
   * @param type the type of the argument. This depends on the usage, e.g.,
   *        after call or after 
   *        effect, using the same type as the setter's value
   * @param size the intended or previous size. -1 == object types
   */
  public String registerer(CGExpr stmt, CGExpr argn, JSClass type, int size, 
			   String sql);
  /**
   * A variant of registerer without a size or an SQL type name. registerer receives the type-map
   * SQL name of the parameter's class, or null when that class is unmapped. CGParam uses this
   * variant for unconditional registration.
   */
  public String alwaysRegisterer(CGExpr stmt, CGExpr argn, JSClass type);
}
