// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.p5_2;

public class StagePair {
    public StagePair(p5_2 first, p5_2 second) {
    }
}
