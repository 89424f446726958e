// Stand-in, not the vendor's code.
package ads.core;

public class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
