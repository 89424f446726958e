// Stand-in, not the vendor's code.
package ads.core;

public class ItemTask implements ListenerAction {
    public ItemTask(AdItem item, String name, String data, int kind) {
    }
    public void run(Object listener) {
    }
}
