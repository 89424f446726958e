// Stand-in, not the vendor's code.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
