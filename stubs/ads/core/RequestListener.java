// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import com.google.android.gms.internal.ads.s1_2;

public interface RequestListener {
    void onRequest(s1_2 request);
}
