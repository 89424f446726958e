// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.po;

public interface q2_2 {
    void K2(po overlay);
}
