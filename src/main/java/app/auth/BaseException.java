package app.auth;

/**
 * Base of the exceptions that carry a message.
 */
public class BaseException extends Exception {
  /**
   * Passes the message to Exception, so getMessage() returns it unchanged.
   */
  public BaseException(String message) {
    super(message);
  }
}
