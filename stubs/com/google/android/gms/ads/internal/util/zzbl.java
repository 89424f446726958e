// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

public interface zzbl<T> {
    void zza_4();
}
