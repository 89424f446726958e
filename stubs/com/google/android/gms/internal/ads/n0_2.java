// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class n0_2 {
    public InitializationStatus h;
}
