// Stand-in, not the vendor's code.
package ads.core;

public interface ListenableExecutor extends java.util.concurrent.ExecutorService {
}
