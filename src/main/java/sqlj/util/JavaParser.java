/*
 * Parses Java units, expressions and left-hand sides into parselets; #sql clauses inside the Java
 * text go to the SQLJ parser that was set.
 */
package sqlj.util;

/**
 * Parses Java: whole units, and the Java expressions embedded in #sql clauses.
 */
public interface JavaParser {
  public Parselet parseSQLJUnit(ParseContext ctx) throws ParseException;

  public Parselet parseExpression(ParseContext ctx) throws ParseException;

  public Parselet parseLeftHandSide(ParseContext ctx) throws ParseException;

  /**
   * The parser the #sql clauses met in Java text are handed to.
   */
  public void setSQLJParser(SQLJParser p);
}
