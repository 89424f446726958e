/*
 * NullPointerException subtype, so any handler catching NullPointerException also catches it.
 */
package app.result;

public class NullValueException extends NullPointerException {

    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }

}
