/*
 * Full-screen callback for the app-open ad. It keeps AppOpenManagerNew's static ad and its
 * isShowingAd flag in step with what is on screen, and logs each outcome.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.AppOpenManagerNew;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManagerNew appOpenManager;

    public AppOpenAdCallback(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An app-open ad is single-use, so the shown one is dropped and the flag cleared before a
        // fresh ad is requested.
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        appOpenManager.loadAd();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_onAdDismissed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only logs; the ad and isShowingAd are left unchanged.
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_onAdFailedToShow");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = true;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_onAdShowed");
    }
}
