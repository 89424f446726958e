// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class i_2 {
    public static void c(boolean condition) {
    }
}
