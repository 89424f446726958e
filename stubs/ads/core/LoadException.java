// Stand-in, not the vendor's code.
package ads.core;

public class LoadException extends Exception {
    public LoadException(int code, String message) {
        super(message);
    }
}
