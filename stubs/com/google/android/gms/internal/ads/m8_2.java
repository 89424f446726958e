// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class m8_2 {
    public static void r(m8_2 client, e7_2 statement) {
    }
}
