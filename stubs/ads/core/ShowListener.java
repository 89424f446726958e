// Stand-in, not the vendor's code.
package ads.core;

public interface ShowListener {
    void onAppEvent(AdItem item, String name, String data);
    void onAdClicked();
    void onAdOpened();
    void onAdImpression();
    void onAdLeftApplication();
}
