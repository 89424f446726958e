// Stand-in, not the vendor's code.
package ads.core;

public class AdListenerDispatcher {
    public void dispatch(FailureEvent event) {
    }
}
