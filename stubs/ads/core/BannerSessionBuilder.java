// Stand-in, not the vendor's code.
package ads.core;

public class BannerSessionBuilder {
    public RequestModule requestModule;
    public AdCallbacks eventListener;
    public DispatchHolder dispatchHolder;
    public com.google.android.gms.internal.ads.i3_2 tokenProvider;
    public TimerModule timerModule;
    public ContainerModule containerModule;
    public BannerSessionBuilder build() {
        return this;
    }
    public ResultLoader<BannerAd> loader() {
        return null;
    }
}
