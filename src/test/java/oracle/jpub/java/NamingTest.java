/*
 * Unit tests that call the publisher's naming and mapping helpers directly, with no database.
 * JavaMap turns built-in SQL types into Java type names under a mapping code. SqlName turns SQL
 * identifiers into Java names under a static case setting and a default package set through
 * JavaName. IntypeParser reports grammar errors with their place. Tests that change the static
 * case or package put the default back at the end.
 */
package oracle.jpub.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;

import oracle.jpub.JpubErrorLog;
import oracle.jpub.Options;
import oracle.jpub.reflect.SqlName;
import oracle.jpub.reflect.SqlType;

import sqlj.util.io.UCode_CharStream;

/**
 * The rules the publisher rests on: SQL to Java type mapping per option, Java names per -case
 * and package, and the errors of the input grammar.
 */
public class NamingTest
{
  private static String javaType(int mapping, String sqlType)
  {
    // JavaMap.mapInit is static, so the mapping is set again for every lookup, and the asserts do
    // not depend on the order they run in.
    SqlType t = SqlType.getBuiltinType(sqlType);
    JavaMap.mapInit(mapping);
    return new JavaMap(t).writeTypeName(t);
  }

  @Test
  public void typeMappingPerOption()
  {
    // objectjdbc (the default, 10): numbers as objects, built-ins as JDBC types
    assertEquals("java.math.BigDecimal", javaType(10, "NUMBER"));
    assertEquals("Integer", javaType(10, "INTEGER"));
    assertEquals("Double", javaType(10, "DOUBLE PRECISION"));
    assertEquals("String", javaType(10, "VARCHAR2"));
    assertEquals("java.sql.Timestamp", javaType(10, "DATE"));
    assertEquals("oracle.sql.BLOB", javaType(10, "BLOB"));
    // -mapping=oracle (0): the oracle.sql classes
    assertEquals("oracle.sql.NUMBER", javaType(0, "INTEGER"));
    assertEquals("oracle.sql.CHAR", javaType(0, "VARCHAR2"));
    assertEquals("oracle.sql.DATE", javaType(0, "DATE"));
    // -numbertypes=jdbc (1) gives primitives, -lobtypes=jdbc (4) java.sql LOBs
    assertEquals("int", javaType(1, "INTEGER"));
    assertEquals("short", javaType(1, "SMALLINT"));
    assertEquals("java.sql.Clob", javaType(4, "CLOB"));
    assertEquals("byte[]", javaType(8, "RAW"));
  }

  @Test
  public void javaNamesPerCase()
  {
    SqlName.setCase(Options.CASE_MIXED);
    // Mixed case drops underscores and capitalises each word after one; true also capitalises the
    // first letter.
    assertEquals("firstName", SqlName.sqlIdToJavaId("FIRST_NAME", false));
    assertEquals("FirstName", SqlName.sqlIdToJavaId("FIRST_NAME", true));
    // A capital already inside a word is kept: my_ownType gives myOwnType.
    assertEquals("myOwnType", SqlName.sqlIdToJavaId("my_ownType", false));
    SqlName.setCase(Options.CASE_LOWER);
    // Lower case keeps underscores and lower-cases everything, even when a capital first letter is
    // asked for.
    assertEquals("first_name", SqlName.sqlIdToJavaId("FIRST_NAME", true));
    SqlName.setCase(Options.CASE_SAME);
    // Same case returns the identifier unchanged.
    assertEquals("First_Name", SqlName.sqlIdToJavaId("First_Name", false));
    // Mixed case is put back for the other tests that share this static setting.
    SqlName.setCase(Options.CASE_MIXED);
  }

  @Test
  public void classNamesAndPackages()
  {
    JavaName.setDefaultPackage("dflt");
    // With no Java name set, the class comes from the SQL name in mixed case, and the package
    // comes from the default package.
    SqlName n = new SqlName("SCOTT", "ADDRESS_T", false);
    assertEquals("AddressT", n.getDeclClass());
    assertEquals("dflt", n.getDeclPackage());
    // The declared class and package come from the first name, AddressBase in gen, and the class
    // used is the second, Address in use.
    n.setLangName("gen.AddressBase", "use.Address", null, null);
    assertEquals("AddressBase", n.getDeclClass());
    assertEquals("gen", n.getDeclPackage());
    // From its own package the use class is written short; from gen it needs its package.
    assertEquals("Address", n.getUseClass("use"));
    assertEquals("use.Address", n.getUseClass("gen"));
    // The quoted SQL name includes the schema unless true asks to leave it out.
    assertEquals("\"SCOTT.ADDRESS_T\"", n.toQuotedString(false));
    assertEquals("\"ADDRESS_T\"", n.toQuotedString(true));
    // Puts back the empty default package for the other tests.
    JavaName.setDefaultPackage("");
  }

  private static String parseError(String input) throws Exception
  {
    // The parser reads the string through a UCode_CharStream with a fresh error log; initParser
    // and CompilationUnit are both given null.
    IntypeParser p = new IntypeParser(new UCode_CharStream(new StringReader(input), new JpubErrorLog()));
    p.initParser(null);
    try
    {
      p.CompilationUnit(null);
    }
    catch (ParseException e)
    {
      // The first grammar error ends the parse, and its message is returned.
      return e.getMessage();
    }
    // fail throws, so the return below is never reached.
    fail("no error in " + input);
    return null;
  }

  /** Errors come with their place, a character that fits no token too (no lexical error). */
  @Test
  public void grammarErrors() throws Exception
  {
    assertTrue(parseError("SQL\n  @x").contains("at line 2, column 3."));
    // Input that begins with GENERATE gets its error at the very first character.
    assertTrue(parseError("GENERATE x").contains("at line 1, column 1."));
    // Input that ends right after the dot gives a message naming <EOF>.
    assertTrue(parseError("SQL a.").contains("<EOF>"));
  }
}
