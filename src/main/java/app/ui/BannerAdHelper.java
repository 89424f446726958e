/*
 * Loads one medium-rectangle banner into a container; on load it shows the container and hides the
 * loading view. On the first failure the broken view is removed and destroyed, and one retry is
 * made with AppConfig.bannerAdId instead of the id passed in. The view lives in the static
 * bannerAdView, so each call replaces the earlier reference.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.calvirex.freevpn.App;

public class BannerAdHelper extends Activity {

    public static AdView bannerAdView;
    public static boolean bannerRetried;

    public static void loadBannerAd(Activity activity, FrameLayout bannerContainer, FrameLayout bannerLoadingLayout, String bannerId) {
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(bannerId);
        // The view is added before loading; a failed one is taken out again before the retry.
        bannerContainer.addView(bannerAdView);

        AdRequest request = new AdRequest.Builder().build();

        bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerContainer.setVisibility(View.VISIBLE);
                bannerLoadingLayout.setVisibility(View.GONE);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ConnectedActi_Banner_onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                int code = adError.getCode();
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ConnectedActi_Banner_onAdFailed__" + code);
                // The failed view is removed before it is destroyed, so the retry's new view does
                // not sit beside a dead one in the container.
                bannerContainer.removeView(bannerAdView);
                bannerAdView.destroy();

                // bannerRetried is set before recursing, so a second failure stops here instead of
                // looping. Nothing in this class clears it.
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadBannerAd(activity, bannerContainer, bannerLoadingLayout, AppConfig.bannerAdId);
                }
            }
        });
        bannerAdView.loadAd(request);
    }
}
