/*
 * Second interstitial slot, used when the primary one in InterstitialAdManager has no ad ready or
 * fails to load. loadAd requests an ad for AppConfig.interstitialAdId and keeps the result in
 * static fields. showAd shows that ad if one is present. If none is present, and the network is up
 * and the last load failed, it starts a new load instead. ExtraInterstitialCallback reloads after
 * each show and clears the ad when showing fails.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.AppOpenManagerNew;

public class ExtraInterstitialAds {
    public static InterstitialAd interstitialAd;
    public static int showRequested = 0;
    /**
     * True after a load or show failure. showAd reloads only while it is set, so a missing ad with
     * no recorded failure, such as one still loading, triggers no new request.
     */
    public static boolean loadFailed = false;

    public static void loadAd(final Activity activity) {

        App.mFirebaseAnalytics.logEvent("Extra_ADS_init", new Bundle());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives later in one of the two callbacks; until then interstitialAd keeps
        // its previous value.
        InterstitialAd.load(activity, AppConfig.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                ExtraInterstitialAds.interstitialAd = null;
                ExtraInterstitialAds.loadFailed = true;
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, new StringBuilder("Extra_ADS_onAdFailed__").append(loadAdError.getCode()).toString());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ExtraInterstitialAds.loadFailed = false;
                ExtraInterstitialAds.interstitialAd = interstitialAd;
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_onAdLoaded");
                // The callback keeps the activity passed to loadAd and uses it for the next load
                // after a show.
                ExtraInterstitialAds.interstitialAd.setFullScreenContentCallback(new ExtraInterstitialCallback(activity));
            }
        });
    }

    public static void showAd(Activity activity) {
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_Req");
         showRequested = 1;
        if (ExtraInterstitialAds.interstitialAd != null) {
            ExtraInterstitialAds.interstitialAd.show(activity);
            // isShowingAd is set right after show is requested, before the content callback
            // confirms it.
            AppOpenManagerNew.isShowingAd = true;
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Extra_ADS_show");
        } else if (InterstitialAdManager.isNetworkConnected(activity) && loadFailed) {
            loadAd(activity);
        }
    }

}
