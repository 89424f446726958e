// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.LoadError;

public class y6_2 {
    public static LoadError f(Throwable error, Object mappings) {
        return null;
    }
}
