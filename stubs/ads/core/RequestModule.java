// Stand-in, not the vendor's code.
package ads.core;

public class RequestModule {
    public RequestModule(com.google.android.gms.internal.ads.f4_2 factory) {
    }
}
