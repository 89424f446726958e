// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class l_2 {
    public final Object r = new Object();
    public Object t;
    public void k(k_2 content) {
    }
}
