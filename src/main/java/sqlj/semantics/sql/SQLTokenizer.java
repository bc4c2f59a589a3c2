/*
 * Turns SQL text into a Vector of typed tokens in one pass, then hands them out one by one through
 * the Enumeration methods. tokenize picks the kind of each token from its first character and
 * reports unterminated quotes or comments to the log once the scan ends. A static table keyed by
 * the whole text lets cached constructions share one token list until free() is called.
 */
package sqlj.semantics.sql;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import sqlj.framework.checker.SQLToken;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.SemanticErrors;

/**
 * Splits SQL text into SQLTokens: punctuation and operators (type 0,
 * one character each), comments (type 1, "--" comments keep their line
 * break), identifiers, keywords, numbers, string literals and quoted
 * identifiers (type 2), and host item markers "?" (type 3).
 *
 * The token lists of texts tokenized with caching on are kept, so that
 * the repeated tokenizing of one statement during its analysis happens
 * once, and errors in the text are reported once. free() drops them.
 */
public class SQLTokenizer implements Enumeration
{
  /**
   * Shared by all instances: maps the exact SQL text to the token list built the first time that
   * text was tokenized with caching on.
   */
  private static Hashtable cache = new Hashtable();

  private Vector m_tokens;
  /**
   * Index of the next token nextElement returns; each instance walks its list independently, even
   * when the list is shared from the cache.
   */
  private int m_index = 0;

  public SQLTokenizer(ErrorLog log, String sql)
  {
    this(log, sql, false);
  }

  public SQLTokenizer(ErrorLog log, String sql, boolean cached)
  {
    // A null text is treated as empty and yields no tokens.
    if (sql == null)
      sql = "";
    if (cached)
    {
      // A cache hit skips tokenize, so the log given here receives nothing; errors in that text
      // were logged only on the first tokenizing.
      m_tokens = (Vector)cache.get(sql);
      if (m_tokens == null)
      {
        m_tokens = tokenize(log, sql);
        cache.put(sql, m_tokens);
      }
    }
    else
      m_tokens = tokenize(log, sql);
  }

  /** Drops the token lists kept for cached texts. */
  public static void free()
  {
    // The table is replaced, not cleared, so instances already built keep their token lists.
    cache = new Hashtable();
  }

  public boolean hasMoreElements()
  {
    return m_index < m_tokens.size();
  }

  public Object nextElement()
  {
    if (m_index >= m_tokens.size())
      throw new NoSuchElementException();
    return m_tokens.elementAt(m_index++);
  }

  private static boolean isIdentifierStart(char c)
  {
    return Character.isLetter(c) || c == '_';
  }

  private static boolean isIdentifierPart(char c)
  {
    // An identifier may go on with $ and #, but it can only start with a letter or an underscore.
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
  }

  private static Vector tokenize(ErrorLog log, String sql)
  {
    Vector v = new Vector();
    int len = sql.length();
    int i = 0;
    boolean unterminated = false;
    while (i < len)
    {
      char c = sql.charAt(i);
      int start = i;
      int type;
      if (Character.isWhitespace(c))
      {
        i++;
        continue;
      }
      // A -- comment runs up to and including the next line break, or to the end of the text if no
      // line break follows.
      if (c == '-' && i + 1 < len && sql.charAt(i + 1) == '-')
      {
        int nl = sql.indexOf('\n', i);
        i = (nl < 0) ? len : nl + 1;
        type = 1;
      }
      else if (c == '/' && i + 1 < len && sql.charAt(i + 1) == '*')
      {
        // An unterminated block comment takes the rest of the text as one comment token, and the
        // error is logged after the scan.
        int end = sql.indexOf("*/", i + 2);
        if (end < 0)
        {
          unterminated = true;
          i = len;
        }
        else
          i = end + 2;
        type = 1;
      }
      else if (c == '\'' || c == '"')
      {
        // A doubled quote inside the literal stands for the quote itself.
        i++;
        while (true)
        {
          if (i >= len)
          {
            unterminated = true;
            break;
          }
          // A doubled quote continues the literal, so 'it''s' is a single token; a quote not
          // followed by another one closes it.
          if (sql.charAt(i) == c)
          {
            if (i + 1 < len && sql.charAt(i + 1) == c)
              i += 2;
            else
            {
              i++;
              break;
            }
          }
          else
            i++;
        }
        // Double-quoted identifiers share type 2 with string literals, and the quotes stay in the
        // token text.
        type = 2;
      }
      else if (isIdentifierStart(c))
      {
        while (i < len && isIdentifierPart(sql.charAt(i)))
          i++;
        type = 2;
      }
      else if (Character.isDigit(c)
               || (c == '.' && i + 1 < len && Character.isDigit(sql.charAt(i + 1))))
      {
        // A number takes in letters, digits and dots, and a sign only right after e or E, so
        // 1.5e-3 is one token while 1-2 gives 1, - and 2. The i - 1 look-back stays inside the
        // token, because a number never starts with a sign.
        while (i < len && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '.'
                           || ((sql.charAt(i) == '+' || sql.charAt(i) == '-')
                               && (sql.charAt(i - 1) == 'e' || sql.charAt(i - 1) == 'E'))))
          i++;
        type = 2;
      }
      else if (c == '?')
      {
        i++;
        type = 3;
      }
      else
      {
        i++;
        // Every other character is a token of its own, so <= becomes < followed by =.
        type = 0;
      }
      // The position is the offset of the token's first character in the SQL text.
      v.addElement(new Token(type, sql.substring(start, i), start));
    }
    // One error is logged per text, however many quotes or comments are left open, and none when
    // no log is given.
    if (unterminated && log != null)
      log.addEntry(new JSError(SemanticErrors.unterminatedQuote()));
    return v;
  }

  /**
   * Immutable token whose toString gives its text, so code that folds or joins tokens as plain
   * objects sees the SQL text.
   */
  static class Token implements SQLToken
  {
    private int m_type;
    private String m_text;
    private int m_pos;

    Token(int type, String text, int pos)
    {
      m_type = type;
      m_text = text;
      m_pos = pos;
    }

    public int tokenType()
    {
      return m_type;
    }

    public String tokenText()
    {
      return m_text;
    }

    public int tokenPosition()
    {
      return m_pos;
    }

    public String toString()
    {
      return m_text;
    }
  }
}
