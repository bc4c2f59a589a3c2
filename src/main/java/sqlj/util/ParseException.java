/*
 * Checked exception signalling a failed parse, with or without a message.
 */
package sqlj.util;

/**
 * A unit or a clause could not be parsed. The details are in the error log.
 */
public class ParseException extends Exception {
  public ParseException() {
    super();
  }

  public ParseException(String message) {
    super(message);
  }
}
