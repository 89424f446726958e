// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class i2_2 implements h2_2 {
    public void h(String what, String message) {
    }
}
