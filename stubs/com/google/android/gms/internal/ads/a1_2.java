// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.w50;

public class a1_2 {
    public m2_2 q;
    public a1_2(android.content.Context context, w50 versionInfo) {
    }
    public static void c(Runnable task) {
    }
}
