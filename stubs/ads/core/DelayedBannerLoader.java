// Stand-in, not the vendor's code.
package ads.core;

public class DelayedBannerLoader {
    public AdSettings adConfig;
    public Object listener;
}
