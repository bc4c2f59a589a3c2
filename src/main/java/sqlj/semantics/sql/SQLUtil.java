/*
 * Builds the texts a query is described under: first the statement as written, then, if it
 * contains any WHERE, a copy with each WHERE clause cut out. removeWhere tokenizes the text
 * without logging and copies it piece by piece, jumping from each WHERE keyword to the token that
 * ends its clause.
 */
package sqlj.semantics.sql;

import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.checker.SQLToken;
import sqlj.framework.error.ErrorLog;

/**
 * Prepares the texts under which a query is described on a database:
 * first the query itself, then the query without its WHERE clauses, so
 * that the columns can still be described when only a condition fails.
 */
public class SQLUtil
{
  /** Keywords that end a WHERE clause at its own parenthesis level. */
  private static final String[] whereEnds =
    { "group", "order", "having", "union", "intersect", "minus", "except",
      "connect", "start", "for", "limit", "offset", "fetch", "window" };

  private String m_sql;

  public SQLUtil(ErrorLog log, String sql)
  {
    m_sql = sql;
  }

  /**
   * The texts to try, in order. Empty if the statement is blank.
   */
  public Enumeration queryText()
  {
    Vector v = new Vector();
    // Null or whitespace-only text gives an empty enumeration.
    if (m_sql == null || m_sql.trim().length() == 0)
      return v.elements();
    v.addElement(m_sql);
    String noWhere = removeWhere(m_sql);
    // The stripped text is offered only when it differs, so a query without WHERE is tried once.
    if (!noWhere.equals(m_sql))
      v.addElement(noWhere);
    return v.elements();
  }

  /**
   * The text with every WHERE clause removed, up to the keyword or the
   * closing parenthesis that ends it.
   */
  public static String removeWhere(String sql)
  {
    Vector tokens = new Vector();
    for (Enumeration e = new SQLTokenizer(null, sql); e.hasMoreElements(); )
      tokens.addElement(e.nextElement());

    StringBuffer sb = new StringBuffer();
    int copied = 0;
    for (int i = 0; i < tokens.size(); i++)
    {
      SQLToken t = (SQLToken)tokens.elementAt(i);
      // Only a type 2 token whose whole text is where, in any case, counts; a string literal
      // 'where' keeps its quotes in its text, so it never matches.
      if (t.tokenType() != 2 || !t.tokenText().equalsIgnoreCase("where"))
        continue;
      // skip to the end of the clause
      int depth = 0;
      int j = i + 1;
      for (; j < tokens.size(); j++)
      {
        SQLToken u = (SQLToken)tokens.elementAt(j);
        String text = u.tokenText();
        if (u.tokenType() == 0 && text.equals("("))
          depth++;
        else if (u.tokenType() == 0 && text.equals(")"))
        {
          // A closing parenthesis at depth zero belongs to an enclosing subquery. It ends the
          // clause and is kept in the text.
          if (depth == 0) break;
          depth--;
        }
        else if (depth == 0 && u.tokenType() == 0 && text.equals(";"))
          break;
        else if (depth == 0 && u.tokenType() == 2 && isWhereEnd(text))
          break;
      }
      // The text from WHERE up to the first token after the clause is dropped: SELECT a FROM t
      // WHERE x = 1 ORDER BY a becomes SELECT a FROM t ORDER BY a. If no token ends the clause,
      // the rest of the text is dropped.
      int end = (j < tokens.size()) ? ((SQLToken)tokens.elementAt(j)).tokenPosition()
                                    : sql.length();
      sb.append(sql.substring(copied, t.tokenPosition()));
      copied = end;
      // Scanning resumes at the ending token, so a WHERE inside the removed clause, for example in
      // a subquery, is not handled a second time.
      i = j - 1;
    }
    sb.append(sql.substring(copied));
    return sb.toString();
  }

  private static boolean isWhereEnd(String s)
  {
    for (int i = 0; i < whereEnds.length; i++)
      if (whereEnds[i].equalsIgnoreCase(s))
        return true;
    return false;
  }
}
