// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.FutureResult;

public class f_2 {
    public static int o(int expectedSize) {
        return expectedSize;
    }
    public static FutureResult b(Object value) {
        return null;
    }
    public static void k(String message, Throwable error) {
    }
}
