// Stand-in, not the vendor's code.
package ads.core;

public abstract class ForwardingExecutorBase extends java.util.concurrent.AbstractExecutorService implements ListenableExecutor {
}
