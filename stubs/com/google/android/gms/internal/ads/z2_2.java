// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public interface z2_2 {
    void onAdFailedToLoadForwarded(i0_2 error);
}
