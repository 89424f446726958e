// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.hk;

public class e5_2 {
    public Delegate d;
    public interface Delegate {
        void o0(hk config);
    }
}
