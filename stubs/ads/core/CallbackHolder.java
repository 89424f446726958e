// Stand-in, not the vendor's code.
package ads.core;

public class CallbackHolder implements ListenerAction {
    public final Object value;
    public CallbackHolder(Object value) {
        this.value = value;
    }
    public void invoke() {
    }
    public void run(Object listener) {
    }
}
