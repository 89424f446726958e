// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class EventChannel {
    public <T> void dispatch(ListenerAction<T> action) {
    }
    public void fire() {
    }
}
