// Stand-in, not the vendor's code.
package ads.core;

public class LoadCompletionHandler {
    public Listener listener;
    public interface Listener {
        void notifyComplete();
    }
}
