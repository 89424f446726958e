// Stand-in, not the vendor's code.
package ads.core;

public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
