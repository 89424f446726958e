// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.w50;

public class b1_2 {
    public android.content.Context b;
    public String c;
    public w50 d;
}
