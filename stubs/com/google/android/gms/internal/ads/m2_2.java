// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.ea0;

public interface m2_2 {
    ea0 v0();
    void zzK();
    void t();
    q2_2 zzh();
    void X(String path, Object handler);
    void loadData(String data, String mimeType, String encoding);
}
