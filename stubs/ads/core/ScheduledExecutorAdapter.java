// Stand-in, not the vendor's code.
package ads.core;

public class ScheduledExecutorAdapter extends ExecutorServiceWrapper {
    public ScheduledExecutorAdapter(java.util.concurrent.ScheduledExecutorService service) {
        super(service);
    }
}
