// Stand-in, not the vendor's code.
package ads.core;

public class CreationException extends Exception {
    public CreationException(Throwable cause) {
        super(cause);
    }
}
