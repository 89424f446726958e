// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.b2_2;

public class zzs {
    public static void zzc() {
    }
    public static Cache zzm() {
        return null;
    }
    public static Host zzf() {
        return null;
    }
    public static b2_2 zzg() {
        return null;
    }
    public static class Cache {
        public boolean zze(Object a, Object d, Object e) {
            return false;
        }
        public void zzf(Object a, Object d, Object e) {
        }
    }
    public static class Host {
        public Context e() {
            return null;
        }
    }
}
