// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package tasks;

import com.google.android.gms.internal.ads.c_2;

public class ReleaseTask implements Runnable {
    public ReleaseTask(c_2 period) {
    }
    public void run() {
    }
}
