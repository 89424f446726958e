/*
 * Presents either a plain Executor or a full ExecutorService through the forwarding executor base,
 * with kind choosing the behaviour of each method. Running tasks always reaches the delegate.
 * Lifecycle calls reach it only when it is an ExecutorService. A plain Executor has no lifecycle,
 * so it reports not shut down and not terminated, and refuses shutdown requests.
 */
package ads.core;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorServiceWrapper extends ForwardingExecutorBase {
    // 0 wraps a plain Executor, 1 wraps a full ExecutorService
    public final int kind;
    /**
     * Cast to Executor when kind is 0 and to ExecutorService otherwise; the constructor that sets
     * kind also fixes which cast is valid.
     */
    public final Object delegate;

    public ExecutorServiceWrapper(Executor executor) {
        this.kind = 0;
        this.delegate = executor;
    }

    /**
     * A plain Executor cannot be waited on, so kind 0 throws UnsupportedOperationException instead
     * of returning a result.
     */
    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).awaitTermination(j, timeUnit);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Executor) this.delegate).execute(runnable);
                return;
            default:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
        }
    }

    /**
     * For kind 0 this is false on every call, since there is no way to stop a plain Executor
     * through this wrapper.
     */
    @Override
    public final boolean isShutdown() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isShutdown();
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.delegate).isTerminated();
        }
    }

    @Override
    public final void shutdown() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ((ExecutorService) this.delegate).shutdown();
                return;
        }
    }

    @Override
    public final List shutdownNow() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.delegate).shutdownNow();
        }
    }

    /**
     * Only this constructor rejects a null delegate, throwing NullPointerException before the
     * field is set.
     */
    public ExecutorServiceWrapper(ExecutorService executorService) {
        this.kind = 1;
        Objects.requireNonNull(executorService);
        this.delegate = executorService;
    }
}
