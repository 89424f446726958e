/*
 * Checked exception that carries only a message string.
 */
package ads.core;

public final class AdException extends Exception {
    public AdException(String str) {
        super(str);
    }
}
