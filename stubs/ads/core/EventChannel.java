// Stand-in, not the vendor's code.
package ads.core;

public class EventChannel {
    public <T> void dispatch(ListenerAction<T> action) {
    }
    public void fire() {
    }
}
