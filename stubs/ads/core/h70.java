// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import com.google.android.gms.internal.ads.h2_2;

public class h70 {
    public h2_2 v;
}
