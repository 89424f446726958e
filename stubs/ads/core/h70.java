// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.h2_2;

public class h70 {
    public h2_2 v;
}
