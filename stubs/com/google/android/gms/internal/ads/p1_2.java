// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class p1_2 {
    public static p1_2 c(Object context, Object versionInfo) {
        return null;
    }
    public void a(Throwable error, String where) {
    }
}
