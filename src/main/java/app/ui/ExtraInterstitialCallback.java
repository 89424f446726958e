/*
 * Full-screen callback for the extra interstitial. It keeps the shared ad flags in step with what
 * is on screen and starts a new load as soon as an ad is shown. After the ad is dismissed, it
 * starts the cooldown that holds back the next counted primary ad.
 */
package app.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.AppOpenManagerNew;

public class ExtraInterstitialCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ExtraInterstitialCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Marks that an ad has been shown, which moves InterstitialAdManager.showAd onto its
        // counted path.
        InterstitialAdManager.hasShownAd = true;
        AppOpenManagerNew.isShowingAd = true;
        ExtraInterstitialAds.loadAd(this.activity);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_onAdShowed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing the ad and setting loadFailed lets the next showAd start a fresh load.
        ExtraInterstitialAds.interstitialAd = null;
        ExtraInterstitialAds.loadFailed = true;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_onAdFailedToShow");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = false;
        // cooldownActive stays true until an AdCooldownTimer of adShowIntervalMs, which is 5000 ms
        // unless changed, finishes, ticking every 1000 ms.
        InterstitialAdManager.cooldownActive = true;

        final AdCooldownTimer adCooldownTimer = new AdCooldownTimer(InterstitialAdManager.adShowIntervalMs, 1000);
        adCooldownTimer.start();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_onAdDismissed");

    }
}
