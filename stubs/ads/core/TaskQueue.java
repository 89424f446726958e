// Stand-in, not the vendor's code.
package ads.core;

public class TaskQueue {
    public java.util.concurrent.Executor executor;
}
