// Stand-in, not the vendor's code.
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public class ExecutorFactories {
    public static final ExecutorFactories shared = new ExecutorFactories();
    public ExecutorService newThreadPool(int threads, ThreadFactory factory, int priority) {
        return null;
    }
}
