// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class a3_2 {
    public Clock s;
    public long t;
    public long u;
    public boolean v;
    public java.util.concurrent.ScheduledFuture<?> w;
    public void A0(long delayMs) {
    }
    public interface Clock {
        long b();
    }
}
