// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public interface x_2 {
    void a(y_2 reason);
}
