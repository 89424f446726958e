// Stand-in, not the vendor's code.
package ads.core;

public class ItemDispatch implements ListenerAction {
    public ItemDispatch(AdItem item, String name, String data, int kind) {
    }
    public void run(Object listener) {
    }
}
