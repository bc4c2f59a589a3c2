/*
 * Holds the fixed text of a log message; toString returns that same text, so an entry prints as
 * its message.
 */
package sqlj.framework.error;

/**
 * One message of an ErrorLog. The subclass tells its kind: JSError, Warning or Info.
 */
public abstract class LogEntry {
  protected LogEntry(String message) {
    m_message = message;
  }

  public String getMessage() {
    return m_message;
  }

  public String toString() {
    return m_message;
  }

  private String m_message;
}
