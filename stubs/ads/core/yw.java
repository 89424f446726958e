// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.a1_2;

public class yw {
    public yw(a1_2 engine, ex listener) {
    }
}
