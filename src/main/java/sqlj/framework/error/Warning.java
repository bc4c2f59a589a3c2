/*
 * Marks a message as a warning; it carries only its text.
 */
package sqlj.framework.error;

/**
 * A warning: reported, but the translation goes on.
 */
public class Warning extends LogEntry {
  public Warning(String message) {
    super(message);
  }
}
