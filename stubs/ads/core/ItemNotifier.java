// Stand-in, not the vendor's code.
package ads.core;

public class ItemNotifier implements ListenerAction {
    public ItemNotifier(AdItem item) {
    }
    public void run(Object listener) {
    }
}
