/*
 * Sets up the plain JDBC generator: initGenerator passes the inherited error log to
 * Generator.initJdbc, so generation reports through it.
 */
package oracle.sqlj.codegen;

/**
 * The code generator factory for -codegen=jdbc: code written against the
 * java.sql statement classes only.
 */
public class JDBCCodeGenFactory extends CodeGenFactory
{
  void initGenerator()
  {
    Generator.initJdbc(m_errorLog);
  }
}
