/*
 * Sets up the vendor JDBC generator: initGenerator passes the inherited error log to
 * Generator.initOracleJdbc, in the same way the plain JDBC factory does.
 */
package oracle.sqlj.codegen;

/**
 * The code generator factory for -codegen=oraclejdbc: code written against
 * the oracle.jdbc.driver statement classes.
 */
public class OracleJDBCCodeGenFactory extends CodeGenFactory
{
  void initGenerator()
  {
    Generator.initOracleJdbc(m_errorLog);
  }
}
