// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.internal.ads;

public class m8_2 {
    public static void r(m8_2 client, e7_2 statement) {
    }
}
