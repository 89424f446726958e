// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class f2_2<T> {
    public void a(T value) {
    }
    public void b(Throwable error) {
    }
}
