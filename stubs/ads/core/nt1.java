// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class nt1 {
    public java.util.concurrent.BlockingQueue<r0_2> r;
}
