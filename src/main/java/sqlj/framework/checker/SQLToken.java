package sqlj.framework.checker;

/**
 * A token of SQL text. The token types are 0 for punctuation and
 * operators, 1 for comments, 2 for identifiers, keywords and literals,
 * and 3 for host item markers.
 */
public interface SQLToken
{
  /** The type of the token. */
  public int tokenType();

  /** The text of the token. */
  public String tokenText();

  /** The offset of the token in the SQL text, counting from 0. */
  public int tokenPosition();
}
