// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.s1_2;

public interface RequestListener {
    void onRequest(s1_2 request);
}
