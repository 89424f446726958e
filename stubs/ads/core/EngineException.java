// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
