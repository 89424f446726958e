// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class l2_2 {
    public static void n(l2_2 target, Map event) {
    }
}
