/*
 * Marks a message as an error; it carries only its text.
 */
package sqlj.framework.error;

/**
 * An error: it makes the translation fail.
 */
public class JSError extends LogEntry {
  public JSError(String message) {
    super(message);
  }
}
