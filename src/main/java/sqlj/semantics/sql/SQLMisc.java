/*
 * Folds SQL names to the case the database stores them in, and quotes text as Java string literals
 * for messages. The case rule is a static flag: setLowerCase sets it, and every later sqlCasing
 * call reads it.
 */
package sqlj.semantics.sql;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sqlj.codegen.engine.CGExpr;

import sqlj.framework.checker.SQLToken;

/**
 * Helpers for SQL names and for quoting SQL text in messages.
 */
public class SQLMisc
{
  /**
   * Whether the database stores unquoted identifiers in lower case
   * rather than in upper case. The online checker sets this from the
   * metadata of its connection.
   */
  static boolean lowerCase = false;

  public static void setLowerCase(boolean lower)
  {
    lowerCase = lower;
  }

  /**
   * The name as the database stores it: a quoted identifier loses its
   * quotes and keeps its case, an unquoted one is case-folded.
   */
  public static String sqlCasing(String s)
  {
    if (s == null)
      return null;
    // Only a name that both starts and ends with a double quote, and is at least two characters
    // long, loses its quotes: "Emp" gives Emp, while a lone quote character is case-folded like
    // any other name.
    if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
      return s.substring(1, s.length() - 1);
    // With upper-case folding emp gives EMP; when lowerCase is set, EMP gives emp.
    return lowerCase ? s.toLowerCase() : s.toUpperCase();
  }

  /** The texts of the SQLTokens, each case-folded, joined. */
  public static String sqlCasing(Enumeration tokens)
  {
    StringBuffer sb = new StringBuffer();
    while (tokens.hasMoreElements())
    {
      Object o = tokens.nextElement();
      // Tokens are joined with no separator, so a, . and b give A.B under upper-case folding;
      // elements that are not SQLTokens are folded by their toString text.
      sb.append(sqlCasing(o instanceof SQLToken ? ((SQLToken)o).tokenText() : o.toString()));
    }
    return sb.toString();
  }

  public static String sqlCasing(Vector tokens)
  {
    return sqlCasing(tokens.elements());
  }

  /** The text as a double-quoted Java string literal. */
  public static String stringify(String s)
  {
    return CGExpr.stringify(s);
  }
}
