// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.internal.ads;

public enum z_2 {
    AD_LOADER
}
