// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzay {
    public void a(Context context, String url, boolean a, boolean b) {
    }
}
