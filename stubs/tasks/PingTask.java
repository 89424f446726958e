// Stand-in, not the vendor's code.
package tasks;

import ads.core.TaskQueue;

public class PingTask implements Runnable {
    public PingTask(TaskQueue queue, String url) {
    }
    public void run() {
    }
}
