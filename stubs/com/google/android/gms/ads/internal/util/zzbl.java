// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.ads.internal.util;

public interface zzbl<T> {
    void zza_4();
}
