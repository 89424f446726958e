// Stand-in, not the vendor's code.
package tasks;

import com.google.android.gms.internal.ads.c_2;

public class ReleaseTask implements Runnable {
    public ReleaseTask(c_2 period) {
    }
    public void run() {
    }
}
