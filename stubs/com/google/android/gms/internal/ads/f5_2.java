// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.LoadedAd;

public class f5_2 {
    public LoadedAd w;
}
