// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public enum z_2 {
    AD_LOADER
}
