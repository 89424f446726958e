// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.bc0;
import ads.core.ea0;

public class n2_2 implements ea0 {
    public final Object t = new Object();
    public int N;
    public x_2 r;
    public boolean M;
    public android.webkit.WebView q;
    public bc0 x;
    public void z() {
    }
}
