/*
 * Returns a different object from provide() for each providerId given at construction. Id 2
 * returns a shared constant. Every other id builds a new object on each call, and id 0 builds a
 * new single-thread executor.
 */
package ads.core;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements ValueProvider {
    public final int providerId;

    public ServiceProvider(int i) {
        this.providerId = i;
    }

    @Override
    public final Object provide() {
        switch (this.providerId) {
            case 0: {
                ExecutorService service = ExecutorFactories.shared.newThreadPool(1, Executors.defaultThreadFactory(), 2);
                ListenableExecutor executor;
                // An executor that is already listenable is returned as is; a scheduled one is
                // wrapped in a ScheduledExecutorAdapter, and any other in an
                // ExecutorServiceWrapper, whose constructor throws on null.
                if (service instanceof ListenableExecutor) {
                    executor = (ListenableExecutor) service;
                } else {
                    executor = service instanceof ScheduledExecutorService ? new ScheduledExecutorAdapter((ScheduledExecutorService) service)
                            : new ExecutorServiceWrapper(service);
                }
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return executor;
            }
            case 1:
                return new SequenceHolder(1);
            case 2:
                return com.google.android.gms.internal.ads.z_2.AD_LOADER;
            case 3:
                return new LoadTracker();
            case 4:
                return new StagePair(com.google.android.gms.internal.ads.p5_2.SIGNALS,
                        com.google.android.gms.internal.ads.p5_2.RENDERER);
            // Every id other than 0 to 4, negatives included, yields a new DefaultEntry.
            default:
                return new DefaultEntry();
        }
    }
}
