// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b1_2;

public class cx implements Runnable {
    public cx(b1_2 factory, gx callback, a1_2 engine, int kind) {
    }
    public void run() {
    }
}
