/*
 * Thrown by setOptions when an option value is unusable, with or without a message.
 */
package sqlj.framework.options;

/**
 * An option has a value that cannot be used.
 */
public class InvalidOptionException extends Exception {
  public InvalidOptionException() {
    super();
  }

  public InvalidOptionException(String message) {
    super(message);
  }
}
