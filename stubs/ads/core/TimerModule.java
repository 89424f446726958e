// Stand-in, not the vendor's code.
package ads.core;

public class TimerModule {
    public TimerModule(com.google.android.gms.internal.ads.a3_2 timer) {
    }
}
