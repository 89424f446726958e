// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.gx;

public class l1_2 {
    public Object t;
    public l1_2(b1_2 factory, gx callback, a1_2 engine) {
    }
    public void d() {
    }
}
