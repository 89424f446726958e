// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.ads.internal.util;

public class zzcb<T> {
    public void zzb(Object listener) {
    }
}
