// Stand-in, not the vendor's code.
package t3;

import ads.core.sr0;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.f2_2;

public class c_2 implements Runnable {
    public c_2(a1_2 engine, String html) {
    }
    public c_2(sr0 loader, f2_2 future) {
    }
    public void run() {
    }
}
