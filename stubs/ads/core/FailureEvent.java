// Stand-in, not the vendor's code.
package ads.core;

public class FailureEvent {
    public FailureEvent(LoadError error, int kind) {
    }
}
