// Stand-in, not the vendor's code.
package ads.core;

public class nt1 {
    public java.util.concurrent.BlockingQueue<r0_2> r;
}
