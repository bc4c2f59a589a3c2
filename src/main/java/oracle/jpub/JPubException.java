/*
 * Exception for publishing failures; it carries a finished message passed straight to Exception.
 */
package oracle.jpub;

/**
 * A publishing failure whose message is already a complete, formatted message (usually one from
 * the message bundles).
 */
public class JPubException extends Exception
{
  public JPubException(String message)
  {
    super(message);
  }
}
