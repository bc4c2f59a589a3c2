/*
 * Declares the token manager's copy of the source text; addParselet places a clause's parselet at
 * the given line and column.
 */
package sqlj.javac;

import sqlj.util.Parselet;

/**
 * The copy of the Java text that the token manager keeps: the parser stops it at a #sql clause,
 * adds the clause's parselet, and starts it again after the clause.
 */
public interface CopyOut
{
  void addParselet(Parselet p, int line, int col);

  void startCopying();

  void endCopying();

  /** The whole unit: the copied text runs and the #sql parselets in source order. */
  Parselet getParselet();
}
