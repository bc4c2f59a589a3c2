/*
 * Holds one token of the Java parser, with its position and the chain of white space and comment
 * tokens in front of it. getText and getTextTo rebuild the source text, and getType maps a
 * literal's kind and suffix to its JSClass.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

/**
 * A token of the Java parser. Besides the image it keeps the special tokens (white space and
 * comments) in front of it, so the text of an expression can be given back as the user wrote it.
 */
public class Token implements JavaParserImplConstants {

  /** The kind of this token, one of the constants in JavaParserImplConstants. */
  public int kind;

  public int beginLine, beginColumn, endLine, endColumn;

  public String image;

  /** The next regular token, once it has been read. */
  public Token next;

  /** The special token just before this one, linked backwards. */
  public Token specialToken;

  public Token() {
  }

  public Token(int kind, String image) {
    this.kind = kind;
    this.image = image;
  }

  public String toString() {
    return image;
  }

  public static Token newToken(int ofKind, String image) {
    return new Token(ofKind, image);
  }

  /**
   * The special tokens in front of this token, then its image.
   */
  public String getText() {
    StringBuffer b = new StringBuffer();
    getTextTo(b);
    return b.toString();
  }

  public void getTextTo(StringBuffer b) {
    // specialToken links point backwards, so the code first walks back to the earliest special
    // token and then appends forward along next. This relies on the last special token's next
    // being null.
    Token t = specialToken;
    if (t != null) {
      while (t.specialToken != null)
        t = t.specialToken;
      for (; t != null; t = t.next)
        b.append(t.image);
    }
    b.append(image);
  }

  /**
   * The type of a literal token; null for any other token.
   */
  public JSClass getType() {
    switch (kind) {
    case INTEGER_LITERAL:
      // Only the suffix decides: 10L is long and 10 is int. A hex digit F in 0x1F does not count,
      // because only l and L are checked for integers.
      return image.endsWith("l") || image.endsWith("L") ? JSClass.long_TYPE : JSClass.int_TYPE;
    case FLOATING_POINT_LITERAL:
      // 1.5f is float; 1.5 and 1.5d are double.
      return image.endsWith("f") || image.endsWith("F") ? JSClass.float_TYPE : JSClass.double_TYPE;
    case CHARACTER_LITERAL:
      return JSClass.char_TYPE;
    case STRING_LITERAL:
      return JSClass.String_TYPE;
    case TRUE:
    case FALSE:
      return JSClass.boolean_TYPE;
    case NULL:
      return JSClass.null_TYPE;
    default:
      return null;
    }
  }
}
