/*
 * Turns one #sql clause into a parselet, or throws ParseException.
 */
package sqlj.util;

/**
 * Parses one #sql clause, reading it from the context's character stream.
 */
public interface SQLJParser {
  public Parselet parseSQLJ(ParseContext ctx) throws ParseException;
}
