// Stand-in, not the vendor's code.
package ads.core;

public interface hc1 extends java.util.concurrent.ExecutorService {
}
