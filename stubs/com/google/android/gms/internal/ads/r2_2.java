// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.BannerSessionBuilder;

public class r2_2 {
    public BannerSessionBuilder l() {
        return null;
    }
}
