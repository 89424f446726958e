/*
 * Exception that carries only a message, passed up to BaseException.
 */
package app.auth;

public class MessageException extends BaseException {
  public MessageException(String message) {
    super(message);
  }
}
