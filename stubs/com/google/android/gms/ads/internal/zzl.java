// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal;

public interface zzl {
}
