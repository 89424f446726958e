// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public enum p5_2 {
    SIGNALS, RENDERER
}
