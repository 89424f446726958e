// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zza(String message) {
    }
    public static void zzb(String message, Throwable t) {
    }
}
