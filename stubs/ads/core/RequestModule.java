// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class RequestModule {
    public RequestModule(com.google.android.gms.internal.ads.f4_2 factory) {
    }
}
