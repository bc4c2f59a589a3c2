package sqlj.codegen;

import oracle.sqlj.codegen.engine.CGUnparser;

import sqlj.framework.JSClass;

/*
 * Maps Java types to the SQL type codes they are bound and fetched as.
 */

public class JavaToSQLMap
{
  /**
   * The JSClass of a class of the running system.
   */
  public JSClass toJSClass(Class c)
  {
    return JSClass.reflectSystemClass(c);
  }

  /**
   * The type code of java.sql.Types, or of the driver's type class for the types only it knows,
   * that values of the given class map to; Types.OTHER where there is none.
   */
  public int mapType(Class c)
  {
    String name = CGUnparser.typeCode2(toJSClass(c));
    String[] typeClasses = { "java.sql.Types", "oracle.jdbc.OracleTypes" };
    for (int i = 0; i < typeClasses.length; i++) {
      try {
        return Class.forName(typeClasses[i]).getField(name).getInt(null);
      }
      catch (Exception e) {
        // not a code of this class
      }
    }
    return java.sql.Types.OTHER;
  }
}
