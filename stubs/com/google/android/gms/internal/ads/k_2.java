// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class k_2 {
    public int k;
    public k_2(int a, int b, int c, int d, int e, int f, int g, int h) {
    }
    public void b() {
    }
}
