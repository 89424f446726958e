// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ItemNotifier implements ListenerAction {
    public ItemNotifier(AdItem item) {
    }
    public void run(Object listener) {
    }
}
