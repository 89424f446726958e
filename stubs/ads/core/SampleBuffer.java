// Stand-in, not the vendor's code.
package ads.core;

public class SampleBuffer {
    public Object session;
    public Object sessionFormat;
    public void reset() {
    }
}
