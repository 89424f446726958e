// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.a1_2;

public class xw implements Runnable {
    public xw(a1_2 engine, String source, int kind) {
    }
    public void run() {
    }
}
