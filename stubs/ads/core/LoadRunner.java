// Stand-in, not the vendor's code.
package ads.core;

public class LoadRunner {
    public LoadTask currentTask;
    public java.util.concurrent.ExecutorService executor;
}
