// Stand-in, not the vendor's code.
package app.ads.internal;

import com.google.android.gms.ads.internal.util.zzau;

public class IndexedTask implements Runnable {
    public IndexedTask(zzau request, int index) {
    }
    public void run() {
    }
}
