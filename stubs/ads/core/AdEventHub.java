// Stand-in, not the vendor's code.
package ads.core;

public class AdEventHub {
    public EventChannel clickEvents() {
        return null;
    }
    public EventChannel impressionEvents() {
        return null;
    }
    public EventChannel viewEvents() {
        return null;
    }
}
