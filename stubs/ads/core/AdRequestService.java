// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.s1_2;

public interface AdRequestService {
    FutureResult requestAd(s1_2 request, int uid);
}
