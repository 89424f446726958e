// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class n0_2 {
    public InitializationStatus h;
}
