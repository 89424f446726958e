// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class b2_2 {
    public Object e;
    public Object f;
    public void e(Throwable error, String where) {
    }
}
