// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.l1_2;

public class bc0 {
    public bc0(l1_2 notifier) {
    }
}
