// Stand-in, not the vendor's code.
package com.google.android.gms.ads.internal.util;

public class zzau {
    public Object a;
    public Object d;
    public Object e;
}
