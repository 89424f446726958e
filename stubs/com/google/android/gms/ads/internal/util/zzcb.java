// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

public class zzcb<T> {
    public void zzb(Object listener) {
    }
}
