/*
 * Argument checks that return the value they accept, so they can wrap an expression inline.
 */
package app.util;

public class Preconditions {

    public static s4.b_2 instance;

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }

        return value;
    }

    public static <T> T requireNonNull(T obj, Object error) {
        if (obj == null) {
            // String.valueOf turns a null error into the message "null".
            throw new NullPointerException(String.valueOf(error));
        }

        return obj;
    }
}
