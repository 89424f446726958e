// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import com.google.android.gms.internal.ads.p5_2;

public class StagePair {
    public StagePair(p5_2 first, p5_2 second) {
    }
}
