package app.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.AppOpenManagerNew;

/**
 * Interstitial full-screen callback; it updates the shared state in InterstitialAdManager and
 * AppOpenManagerNew.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {

    public final Activity owner;

    public InterstitialAdCallback(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // Ad closed by user
        AppOpenManagerNew.isShowingAd = false;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_onAdDismissed");

        // Start cooldown after ad dismiss
        InterstitialAdManager.cooldownActive = true;

        // Cooldown timer
        new AdCooldownTimer(InterstitialAdManager.adShowIntervalMs, 1000L).start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // Reset ad so next load can work
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adFailed = true;

        AnalyticsLogger.logEvent(
                App.mFirebaseAnalytics,
                "ADS_onAdFailedToShow"
        );
    }

    @Override
    public void onAdShowedFullScreenContent() {

        // Ad successfully shown
        InterstitialAdManager.hasShownAd = true;

        // Increase ad show counter
        InterstitialAdManager.adShowCount++;

        // Mark ad as visible
        AppOpenManagerNew.isShowingAd = true;

        // Preload next interstitial
        InterstitialAdManager.loadAd(owner);

        // Analytics
        AnalyticsLogger.logEvent(
                App.mFirebaseAnalytics,
                "ADS_onAdShowed"
        );
    }
}
