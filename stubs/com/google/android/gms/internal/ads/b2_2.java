// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.internal.ads;

public class b2_2 {
    public Object e;
    public Object f;
    public void e(Throwable error, String where) {
    }
}
