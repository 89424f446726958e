// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public interface h2_2 {
}
