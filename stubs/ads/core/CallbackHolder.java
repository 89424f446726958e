// Stand-in, not the vendor's code: only what the carried SDK pieces use.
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
