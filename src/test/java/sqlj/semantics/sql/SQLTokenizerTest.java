/*
 * Renders SQLTokenizer's output as type@offset[text] entries, so each test compares the whole
 * token stream at once; it also covers SQLUtil.removeWhere. Offsets count characters from 0 in the
 * SQL text. In the expected strings, comments have type 1, "?" has type 3, punctuation has type 0,
 * and words, literals and quoted names have type 2.
 */
package sqlj.semantics.sql;

import static org.junit.Assert.assertEquals;

import java.util.Enumeration;

import org.junit.Test;

import sqlj.framework.checker.SQLToken;
import sqlj.util.io.ErrorLogger;

public class SQLTokenizerTest
{
  private static String describe(Enumeration e)
  {
    StringBuffer sb = new StringBuffer();
    while (e.hasMoreElements())
    {
      SQLToken t = (SQLToken)e.nextElement();
      sb.append(t.tokenType()).append('@').append(t.tokenPosition())
        .append('[').append(t.tokenText()).append("] ");
    }
    return sb.toString().trim();
  }

  @Test
  public void tokenTypesAndPositions()
  {
    ErrorLogger log = new ErrorLogger();
    String sql = "SELECT a.x, 'it''s' FROM \"T b\" -- note\nWHERE y => ? /* c */;";
    // A doubled quote stays inside one literal ('it''s' runs from 12 to 19), "=>" splits into
    // tokens at 47 and 48, and the line comment keeps its newline.
    assertEquals("2@0[SELECT] 2@7[a] 0@8[.] 2@9[x] 0@10[,] 2@12['it''s'] 2@20[FROM] "
                 + "2@25[\"T b\"] 1@31[-- note\n] 2@39[WHERE] 2@45[y] 0@47[=] 0@48[>] "
                 + "3@50[?] 1@52[/* c */] 0@59[;]",
                 describe(new SQLTokenizer(log, sql)));
    assertEquals(0, log.errorCount());
  }

  @Test
  public void numbersAreOneToken()
  {
    assertEquals("2@0[1.5e-3] 0@6[+] 2@7[.25]", describe(new SQLTokenizer(null, "1.5e-3+.25")));
  }

  @Test
  public void unterminatedQuoteIsReportedOnce()
  {
    ErrorLogger log = new ErrorLogger();
    String sql = "UPDATE t SET s = 'open";
    // Two tokenizers with the same logger and text, both given true as third argument, count the
    // unterminated literal once between them.
    describe(new SQLTokenizer(log, sql, true));
    describe(new SQLTokenizer(log, sql, true));
    assertEquals(1, log.errorCount());
    SQLTokenizer.free();
  }

  @Test
  public void removeWhereKeepsTheRestOfTheQuery()
  {
    assertEquals("SELECT a FROM t ORDER BY a",
                 SQLUtil.removeWhere("SELECT a FROM t WHERE a = ? ORDER BY a"));
    // Both WHERE clauses go. The inner one is removed up to its closing parenthesis, with "(1)"
    // nested in it, and the outer one to the end of the text, which leaves the trailing space.
    assertEquals("SELECT a FROM (SELECT a FROM u ) v ",
                 SQLUtil.removeWhere("SELECT a FROM (SELECT a FROM u WHERE b > (1)) v WHERE c = ?"));
  }
}
