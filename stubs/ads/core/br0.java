// Stand-in, not the vendor's code.
package ads.core;

public class br0 {
    public Receiver c;
    public interface Receiver {
        void a(String url);
    }
}
