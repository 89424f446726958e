// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.ListenerAction;
import java.util.concurrent.atomic.AtomicReference;

public class e2_2 {
    public static <T> void d(AtomicReference<T> ref, ListenerAction<T> action) {
    }
    public static Object a(k3.a_2 wrapper) {
        return null;
    }
}
