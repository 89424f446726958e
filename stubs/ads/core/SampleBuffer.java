// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class SampleBuffer {
    public Object session;
    public Object sessionFormat;
    public void reset() {
    }
}
