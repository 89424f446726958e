// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ScheduledExecutorAdapter extends ExecutorServiceWrapper {
    public ScheduledExecutorAdapter(java.util.concurrent.ScheduledExecutorService service) {
        super(service);
    }
}
