// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package tasks;

import ads.core.TaskQueue;

public class PingTask implements Runnable {
    public PingTask(TaskQueue queue, String url) {
    }
    public void run() {
    }
}
