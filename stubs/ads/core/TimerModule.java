// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class TimerModule {
    public TimerModule(com.google.android.gms.internal.ads.a3_2 timer) {
    }
}
