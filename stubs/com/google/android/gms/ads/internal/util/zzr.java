// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

public class zzr {
    public static Handler zza;
    public final Object d = new Object();
    public String e;
    public static String g() {
        return null;
    }
    public static boolean zzI(Context context) {
        return false;
    }
    public static void zzX(Context context, Uri uri) {
    }
}
